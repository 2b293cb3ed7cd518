/*
 * JSON-object form of the login options, holding callbacks as UTSCallback rather than typed Kotlin
 * lambdas.
 */
package uts.sdk.modules.ttWechatWork

import io.dcloud.uts.UTSCallback
import io.dcloud.uts.UTSJSONObject

open class TTWeChatWorkLoginOptionsJSONObject : UTSJSONObject() {
	var state: String ?= null
	var success: UTSCallback ?= null
	var fail: UTSCallback ?= null
	var complete: UTSCallback ?= null
}
