/*
 * JSON-object form of the video-share options, in which filename and path are lateinit strings and
 * success, fail and complete are nullable UTSCallback values.
 */
package uts.sdk.modules.ttWechatWork

import io.dcloud.uts.UTSCallback
import io.dcloud.uts.UTSJSONObject

@Suppress("UNCHECKED_CAST")
open class TTWeChatWorkShareVideoOptionsJSONObject : UTSJSONObject() {
    lateinit var filename:String
    lateinit var path:String
    var success:UTSCallback? = null
    var fail:UTSCallback? = null
    var complete:UTSCallback? = null
}
