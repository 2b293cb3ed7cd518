/*
 * Builds login errors tagged with the module's error subject.
 */
package uts.sdk.modules.ttWechatWork

import io.dcloud.uniapp.SourceError
import io.dcloud.uniapp.UniError

open class TTWeChatWorkLoginFailImpl: UniError, TTWeChatWorkLoginFail {
	constructor(errCode: Number, errMsg: String ?= null, cause: SourceError ?= null) {
        val sdkMessage = TTWeChatWorkSDKErrors.get(errCode)
        
        this.errSubject = UniErrorSubject
        this.errCode = errCode
        // The table text wins over errMsg: code 204 ignores any errMsg given, while an unlisted
        // code with a null errMsg gives an empty string.
        this.errMsg = sdkMessage ?: errMsg ?: ""
        if (cause != null) {
        	this.cause = cause
        }
    }
}
