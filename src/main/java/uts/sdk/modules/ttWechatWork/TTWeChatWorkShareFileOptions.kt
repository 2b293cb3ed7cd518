/*
 * File share request with a required filename and path; success receives a
 * TTWeChatWorkShareSuccess and fail a TTWeChatWorkShareFail.
 */
package uts.sdk.modules.ttWechatWork

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

open class TTWeChatWorkShareFileOptions(
	@JsonNotNull
	var filename: String,
	@JsonNotNull
	var path: String,
	var success: ((res: TTWeChatWorkShareSuccess) -> Unit) ?= null,
	var fail: ((res: TTWeChatWorkShareFail) -> Unit) ?= null,
	var complete: ((res: Any) -> Unit) ?= null
) : UTSObject()
