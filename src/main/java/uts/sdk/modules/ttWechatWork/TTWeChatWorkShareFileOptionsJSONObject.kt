/*
 * JSON-object form of the file share options; filename and path are lateinit and throw if read
 * before being set.
 */
package uts.sdk.modules.ttWechatWork

import io.dcloud.uts.UTSCallback
import io.dcloud.uts.UTSJSONObject

open class TTWeChatWorkShareFileOptionsJSONObject: UTSJSONObject() {
	lateinit var filename: String
	lateinit var path: String
	var success: UTSCallback ?= null
	var fail: UTSCallback ?= null
	var complete: UTSCallback ?= null
}
