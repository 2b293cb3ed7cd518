// Stand-in for the WeCom (WeChat Work) Android SDK's messages, which no registry serves: only the
// fields that the ttWechatWork plugin sets or reads. Serializable, so that an Intent carries them.
package com.tencent.wework.api.model

import java.io.Serializable

open class WWBaseMessage : Serializable

open class WWMediaMessage : WWBaseMessage() {
    var appPkg: String? = null
    var appName: String? = null
    var appId: String? = null
    var agentId: String? = null
}

class WWMediaText : WWMediaMessage() {
    var text: String? = null
}

open class WWMediaFile : WWMediaMessage() {
    var fileName: String? = null
    var filePath: String? = null
}

class WWMediaImage : WWMediaFile()

class WWMediaVideo : WWMediaFile()

class WWMediaLink : WWMediaMessage() {
    var title: String? = null
    var description: String? = null
    var webpageUrl: String? = null
    var thumbUrl: String? = null
}

class WWMediaMiniProgram : WWMediaMessage() {
    var username: String? = null
    var path: String? = null
    var title: String? = null
    var schema: String? = null
    var hdImageData: ByteArray? = null
}

class WWSimpleRespMessage(val errCode: Int, val errMsg: String) : WWBaseMessage()

class WWAuthMessage {
    class Req : WWBaseMessage() {
        var sch: String? = null
        var appId: String? = null
        var agentId: String? = null
        var state: String? = null
    }

    class Resp(val errCode: Int, val errMsg: String, val code: String?, val state: String?) : WWBaseMessage()
}
