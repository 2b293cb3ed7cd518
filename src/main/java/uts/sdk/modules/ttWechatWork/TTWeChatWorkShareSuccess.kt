/*
 * Empty UTSObject subclass used as the argument type of every success callback in the typed share
 * options.
 */
package uts.sdk.modules.ttWechatWork

import io.dcloud.uts.UTSObject

open class TTWeChatWorkShareSuccess: UTSObject() {
}
