/*
 * Typed text-share options carrying one required text string and optional success, fail and
 * complete callbacks, each defaulting to null.
 */
package uts.sdk.modules.ttWechatWork

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

open class TTWeChatWorkShareTextOptions(
    @JsonNotNull
    var text:String,
    var success:((TTWeChatWorkShareSuccess)->Unit)?=null,
    var fail:((TTWeChatWorkShareFail)->Unit)?=null,
    var complete:((Any)->Unit)?=null
): UTSObject() {
}
