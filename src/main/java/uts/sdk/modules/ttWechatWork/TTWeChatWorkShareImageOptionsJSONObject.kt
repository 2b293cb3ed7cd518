/*
 * Holds image-share options as a JSON-backed object, with a required path and filename plus three
 * optional result callbacks that start as null.
 */
package uts.sdk.modules.ttWechatWork

import io.dcloud.uts.UTSCallback
import io.dcloud.uts.UTSJSONObject

@Suppress("UNCHECKED_CAST")
open class TTWeChatWorkShareImageOptionsJSONObject : UTSJSONObject() {
    /**
     * Reading a lateinit field before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var path:String
    lateinit var filename:String
    var success:UTSCallback? = null
    var fail:UTSCallback? = null
    var complete:UTSCallback? = null
}
