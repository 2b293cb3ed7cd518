/*
 * Login request: an optional state string plus optional success, fail and complete callbacks, all
 * defaulting to null.
 */
package uts.sdk.modules.ttWechatWork

import io.dcloud.uts.UTSObject

open class TTWeChatWorkLoginOptions(
	var state: String ?= null,
	var success: ((res: TTWeChatWorkLoginSuccess) -> Unit) ?= null,
	var fail: ((res: TTWeChatWorkLoginFail) -> Unit) ?= null,
	var complete: ((res: Any) -> Unit) ?= null
) : UTSObject()
