/*
 * Empty success result passed to the register success callback.
 */
package uts.sdk.modules.ttWechatWork

import io.dcloud.uts.UTSObject

open class TTWeChatWorkRegisterSuccess: UTSObject()
