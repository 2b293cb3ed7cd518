/*
 * Registration request; scheme, corpId and agentId are required and marked @JsonNotNull, while the
 * three result callbacks stay optional.
 */
package uts.sdk.modules.ttWechatWork

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

open class TTWeChatWorkRegisterOptions(
	@JsonNotNull
	var scheme: String,
	@JsonNotNull
	var corpId: String,
	@JsonNotNull
	var agentId: String,
	var success: ((res: TTWeChatWorkRegisterSuccess) -> Unit) ?= null,
	var fail: ((res: TTWeChatWorkRegisterFail) -> Unit) ?= null,
	var complete: ((res: Any) -> Unit) ?= null
) : UTSObject()
