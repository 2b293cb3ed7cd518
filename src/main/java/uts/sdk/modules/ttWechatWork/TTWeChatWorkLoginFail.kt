/*
 * Error type passed to a login request's fail callback.
 */
package uts.sdk.modules.ttWechatWork

import io.dcloud.uniapp.IUniError

interface TTWeChatWorkLoginFail: IUniError {}
