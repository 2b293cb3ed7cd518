/*
 * Typed link-share options where title, summary and url are required, while the icon path and the
 * success, fail and complete callbacks default to null.
 */
package uts.sdk.modules.ttWechatWork

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

open class TTWeChatWorkShareLinkOptions (
    @JsonNotNull
    var title:String,
    @JsonNotNull
    var summary:String,
    @JsonNotNull
    var url:String,
    var iconPath:String? = null,
    var success:((TTWeChatWorkShareSuccess)->Unit)?=null,
    var fail:((TTWeChatWorkShareFail)->Unit)?=null,
    var complete:((Any)->Unit)?=null
): UTSObject() {
}
