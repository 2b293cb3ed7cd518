/*
 * Exposes a TTWeChatWorkSDK instance to JavaScript callers by turning each JSON-object option type
 * into the matching typed options class and calling the SDK method of the same name. Data fields
 * are copied across unchanged, and the success, fail and complete callbacks are each wrapped in a
 * lambda that passes the result through to the caller's callback. The proxy keeps no state besides
 * the wrapped instance and imposes no call order of its own.
 */
package uts.sdk.modules.ttWechatWork

class TTWeChatWorkSDKByJsProxy {
	/**
	 * The wrapped SDK that every method here delegates to; its type is non-null, so a proxy cannot
	 * be built without one.
	 */
	var __instance: TTWeChatWorkSDK
	constructor(ins: TTWeChatWorkSDK){
		this.__instance = ins
	}
	fun isInstallByJs(): Boolean {
		return this.__instance.isInstall()
	}
	fun registerByJs(options: TTWeChatWorkRegisterOptionsJSONObject) {
		// Each wrapper lambda uses a safe call, so a callback left null in the JSON options is
		// skipped instead of throwing, while the SDK always receives non-null lambdas.
		this.__instance.register(TTWeChatWorkRegisterOptions(
			scheme = options.scheme,
			corpId = options.corpId,
			agentId = options.agentId,
			success = { res ->
				(options.success)?.invoke(res)
			},
			fail = { res ->
				(options.fail)?.invoke(res)
			},
			complete = { res ->
				(options.complete)?.invoke(res)
			}
		))
	}
	fun loginByJs(options: TTWeChatWorkLoginOptionsJSONObject) {
		// Only state is forwarded besides the three callbacks, which follow the same null-skipping
		// pattern as registration.
		this.__instance.login(TTWeChatWorkLoginOptions(
			state = options.state,
			success = { result ->
				(options.success)?.invoke(result)
			},
			fail = { result ->
				(options.fail)?.invoke(result)
			},
			complete = { result ->
				(options.complete)?.invoke(result)
			}
		))
	}
	fun shareTextByJs(options: TTWeChatWorkShareTextOptionsJSONObject) {
		this.__instance.shareText(TTWeChatWorkShareTextOptions(
			text = options.text,
			success = { result ->
				(options.success)?.invoke(result)
			},
			fail = { result ->
				(options.fail)?.invoke(result)
			},
			complete = { result ->
				(options.complete)?.invoke(result)
			}
		))
	}
	fun shareImageByJs(options: TTWeChatWorkShareImageOptionsJSONObject) {
		// Image, file and video sharing forward the same filename and path pair and differ only in
		// which SDK method receives them.
		this.__instance.shareImage(TTWeChatWorkShareImageOptions(
			filename = options.filename,
			path = options.path,
			success = { result ->
				(options.success)?.invoke(result)
			},
			fail = { result ->
				(options.fail)?.invoke(result)
			},
			complete = { result ->
				(options.complete)?.invoke(result)
			}
		))
	}
	fun shareFileByJs(options: TTWeChatWorkShareFileOptionsJSONObject) {
		this.__instance.shareFile(TTWeChatWorkShareFileOptions(
			filename = options.filename,
			path = options.path,
			success = { result ->
				(options.success)?.invoke(result)
			},
			fail = { result ->
				(options.fail)?.invoke(result)
			},
			complete = { result ->
				(options.complete)?.invoke(result)
			}
		))
	}
	fun shareVideoByJs(options: TTWeChatWorkShareVideoOptionsJSONObject) {
		this.__instance.shareVideo(TTWeChatWorkShareVideoOptions(
			filename = options.filename,
			path = options.path,
			success = { result ->
				(options.success)?.invoke(result)
			},
			fail = { result ->
				(options.fail)?.invoke(result)
			},
			complete = { result ->
				(options.complete)?.invoke(result)
			}
		))
	}
	fun shareLinkByJs(options: TTWeChatWorkShareLinkOptionsJSONObject) {
		// Title, summary, url and iconPath are copied without any checks, so any validation is
		// left to the SDK's shareLink.
		this.__instance.shareLink(TTWeChatWorkShareLinkOptions(
			title = options.title,
			summary = options.summary,
			url = options.url,
			iconPath = options.iconPath,
			success = { result ->
				(options.success)?.invoke(result)
			},
			fail = { result ->
				(options.fail)?.invoke(result)
			},
			complete = { result ->
				(options.complete)?.invoke(result)
			}
		))
	}
	fun shareMiniAppByJs(options: TTWeChatWorkShareMiniAppOptionsJSONObject) {
		// Forwards userName, path, title and hdImagePath to the SDK's shareMiniApp, with callbacks
		// wrapped the same way as in the other share methods.
		this.__instance.shareMiniApp(TTWeChatWorkShareMiniAppOptions(
			userName = options.userName,
			path = options.path,
			title = options.title,
			hdImagePath = options.hdImagePath,
			success = { result ->
				(options.success)?.invoke(result)
			},
			fail = { result ->
				(options.fail)?.invoke(result)
			},
			complete = { result ->
				(options.complete)?.invoke(result)
			}
		))
	}
}
