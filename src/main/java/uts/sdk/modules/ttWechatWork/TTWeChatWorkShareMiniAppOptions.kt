/*
 * Typed mini-app share options in which userName, path and title are required constructor
 * parameters, while hdImagePath and the three callbacks are optional and default to null.
 */
package uts.sdk.modules.ttWechatWork

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

open class TTWeChatWorkShareMiniAppOptions(
    @JsonNotNull
    var userName:String,
    @JsonNotNull
    var path:String,
    @JsonNotNull
    var title:String,
    var hdImagePath:String? = null,
    var success:((TTWeChatWorkShareSuccess)->Unit)?=null,
    var fail:((TTWeChatWorkShareFail)->Unit)?=null,
    var complete:((Any)->Unit)?=null
): UTSObject() {
}
