/*
 * Typed video-share options with required filename and path strings and optional callbacks,
 * mirrored untyped by the JSON-object variant.
 */
package uts.sdk.modules.ttWechatWork

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

open class TTWeChatWorkShareVideoOptions(
    @JsonNotNull
    var filename:String,
    @JsonNotNull
    var path:String,
    var success:((TTWeChatWorkShareSuccess)->Unit)?=null,
    var fail:((TTWeChatWorkShareFail)->Unit)?=null,
    var complete:((Any)->Unit)?=null
): UTSObject() {
}
