/*
 * Builds share errors under the module's error subject; the message comes from the code table
 * first, then errMsg, then an empty string, and cause is set only when given.
 */
package uts.sdk.modules.ttWechatWork

import io.dcloud.uniapp.SourceError
import io.dcloud.uniapp.UniError

open class TTWeChatWorkShareFailImpl: UniError, TTWeChatWorkShareFail {
	constructor(errCode: Number, errMsg: String ?= null, cause: SourceError ?= null) {
        val sdkMessage = TTWeChatWorkSDKErrors.get(errCode)
        this.errSubject = UniErrorSubject
        this.errCode = errCode
        this.errMsg = sdkMessage ?: errMsg ?: ""
        if (cause != null) {
        	this.cause = cause
        }
    }
}
