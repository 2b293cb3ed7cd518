/*
 * JSON-object form of the text-share options; text is lateinit and must be set before it is read,
 * while the callbacks start as null.
 */
package uts.sdk.modules.ttWechatWork

import io.dcloud.uts.UTSCallback
import io.dcloud.uts.UTSJSONObject

@Suppress("UNCHECKED_CAST")
open class TTWeChatWorkShareTextOptionsJSONObject : UTSJSONObject() {
    lateinit var text:String
    var success:UTSCallback? = null
    var fail:UTSCallback? = null
    var complete:UTSCallback? = null
}
