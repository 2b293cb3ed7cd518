// Stand-in for the uni-app runtime's error types (io.dcloud.uniapp), which no registry serves:
// only the members that the ttWechatWork plugin uses.
package io.dcloud.uniapp

interface IUniError {
    var errSubject: String
    var errCode: Number
    var errMsg: String
    var cause: SourceError?
}

open class UniError : IUniError {
    override var errSubject: String = ""
    override var errCode: Number = 0
    override var errMsg: String = ""
    override var cause: SourceError? = null
}

open class SourceError(val message: String) {
    var code: Number? = null
}
