/*
 * Contract of the SDK returned by getTTWeChatWorkSDK; each of the eight actions takes its own
 * options type and returns nothing, and only isInstall returns a value.
 */
package uts.sdk.modules.ttWechatWork

interface TTWeChatWorkSDK {
	fun register(opts: TTWeChatWorkRegisterOptions)
	fun login(opts: TTWeChatWorkLoginOptions)
	fun shareFile(opts: TTWeChatWorkShareFileOptions)
	fun shareImage(opts: TTWeChatWorkShareImageOptions)
	fun shareText(opts: TTWeChatWorkShareTextOptions)
	fun shareLink(opts: TTWeChatWorkShareLinkOptions)
	fun shareMiniApp(opts: TTWeChatWorkShareMiniAppOptions)
	fun shareVideo(opts: TTWeChatWorkShareVideoOptions)
	fun isInstall(): Boolean
}
