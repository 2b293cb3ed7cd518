/*
 * Defines the error subject and code-to-message table shared by the failure classes, and hands out
 * the shared SDK instance to Kotlin and JavaScript callers.
 */
package uts.sdk.modules.ttWechatWork

import io.dcloud.uts.Map
import io.dcloud.uts.UTSBridge
import io.dcloud.uts._uA

 val UniErrorSubject = "TTWeChatWorkSDK"

 val TTWeChatWorkSDKErrors = Map<Number, String>(
    _uA(
		_uA(101, "未安装企业微信" ),
		_uA(102, "SDK未初始化或初始化失败" ),
		_uA(201, "未注册SDK，请检查初始化流程" ),
		_uA(202, "序列化数据为空，请检查sessionKey是否正确设置" ),
		_uA(203, "调用OpenURL打开应用失败" ),
		_uA(204, "登录取消" ),
		_uA(301, "文件路径错误或文件不存在" ),
		_uA(999, "其他错误" ),
		_uA(1000, "暂不支持" ),
	)
)

val getTTWeChatWorkSDK: () -> TTWeChatWorkSDK = {TTWeChatWorkSDKImpl.shared}

/**
 * Wraps the shared SDK in a proxy and returns the Int handle the bridge gives for it.
 */
fun getTTWeChatWorkSDKByJs(): Int {
	val sdk = getTTWeChatWorkSDK()
    return UTSBridge.registerJavaScriptClassInstance(
    	TTWeChatWorkSDKByJsProxy(sdk)
    )
}
