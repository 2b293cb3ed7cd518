/*
 * Error type that hands its message to SourceError and keeps a numeric code.
 */
package uts.sdk.modules.ttWechatWork

import io.dcloud.uniapp.SourceError

class TTWeChatWorkSourceError (code: Number, message: String) : SourceError(message) {
	init {
		// The code is assigned after the parent constructor runs, since only the message is passed
		// to it.
		this.code = code
	}
}
