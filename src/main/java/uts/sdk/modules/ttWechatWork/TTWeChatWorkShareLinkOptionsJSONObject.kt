/*
 * JSON-object counterpart of the link-share options, keeping title, summary and url as lateinit
 * strings and the callbacks as untyped UTSCallback values.
 */
package uts.sdk.modules.ttWechatWork

import io.dcloud.uts.UTSCallback
import io.dcloud.uts.UTSJSONObject

@Suppress("UNCHECKED_CAST")
open class TTWeChatWorkShareLinkOptionsJSONObject : UTSJSONObject() {
    /**
     * These three fields must be assigned before use, since a lateinit read that comes first
     * throws.
     */
    lateinit var title:String
    lateinit var summary:String
    lateinit var url:String
    var iconPath:String? = null
    var success:UTSCallback? = null
    var fail:UTSCallback? = null
    var complete:UTSCallback? = null
}
