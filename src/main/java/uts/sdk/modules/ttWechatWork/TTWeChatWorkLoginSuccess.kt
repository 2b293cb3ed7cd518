package uts.sdk.modules.ttWechatWork

import io.dcloud.uts.UTSObject

/**
 * Carries the code and state of a successful login reply.
 */
open class TTWeChatWorkLoginSuccess(
	var code: String ?= null,
	var state: String ?= null
) : UTSObject()
