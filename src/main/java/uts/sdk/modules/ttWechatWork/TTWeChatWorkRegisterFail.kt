/*
 * Error type handed to a register request's fail callback.
 */
package uts.sdk.modules.ttWechatWork

import io.dcloud.uniapp.IUniError

interface TTWeChatWorkRegisterFail: IUniError {}
