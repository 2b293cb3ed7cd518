/*
 * Error type given to the share options' fail callbacks.
 */
package uts.sdk.modules.ttWechatWork

import io.dcloud.uniapp.IUniError

interface TTWeChatWorkShareFail: IUniError {}
