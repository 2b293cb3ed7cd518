/*
 * JSON-object form of the register options; its lateinit scheme, corpId and agentId throw if read
 * before being set.
 */
package uts.sdk.modules.ttWechatWork

import io.dcloud.uts.UTSCallback
import io.dcloud.uts.UTSJSONObject

open class TTWeChatWorkRegisterOptionsJSONObject : UTSJSONObject() {
	lateinit var scheme: String
	lateinit var corpId: String
	lateinit var agentId: String
	var success: UTSCallback?=null
	var fail: UTSCallback?=null
	var complete: UTSCallback?=null
}
