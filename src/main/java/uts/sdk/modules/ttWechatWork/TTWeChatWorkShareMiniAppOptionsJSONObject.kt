/*
 * JSON-object form of the mini-app share options: userName, path and title are lateinit and must
 * be set before they are read.
 */
package uts.sdk.modules.ttWechatWork

import io.dcloud.uts.UTSCallback
import io.dcloud.uts.UTSJSONObject

@Suppress("UNCHECKED_CAST")
open class TTWeChatWorkShareMiniAppOptionsJSONObject : UTSJSONObject() {
    lateinit var userName:String
    lateinit var path:String
    lateinit var title:String
    /**
     * Optional fields here start as null rather than lateinit.
     */
    var hdImagePath:String? = null
    var success:UTSCallback? = null
    var fail:UTSCallback? = null
    var complete:UTSCallback? = null
}
