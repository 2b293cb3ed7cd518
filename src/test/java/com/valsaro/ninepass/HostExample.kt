/*
 * Runs both plugins end to end under Robolectric and prints each result instead of asserting on
 * it. It gives the UTS runtime the activity, marks only WeCom as installed, and drives payObj
 * directly. It then gets the WeCom proxy through its UTSBridge handle and makes every JS call on
 * it. WeCom's replies are faked by broadcasting on the registered scheme and draining the main
 * looper, so each login and mini-program share is answered before the next call is made.
 */
package com.valsaro.ninepass

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageInfo
import android.os.Looper
import com.alibaba.fastjson.JSONObject
import com.example.lstpay.payObj
import io.dcloud.feature.uniapp.UniSDKInstance
import io.dcloud.feature.uniapp.bridge.UniJSCallback
import io.dcloud.uniapp.IUniError
import io.dcloud.uts.UTSAndroid
import io.dcloud.uts.UTSBridge
import io.dcloud.uts.UTSCallback
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import uts.sdk.modules.ttWechatWork.*

/**
 * The start: plays the uni-app runtime's part (and the device's), loads both plugins into an
 * activity of the app and calls each of their jobs as a page's JavaScript would, printing results.
 */
@RunWith(RobolectricTestRunner::class)
class HostExample {
    // Turns a callback result into text. Errors show their fields, plus the cause's code and
    // message when a cause is set. A login success shows its code and state, and any other object
    // only its class name; a register success, for example, prints as its simple class name.
    private fun show(result: Any?): String = when (result) {
        is IUniError -> "{errSubject: ${result.errSubject}, errCode: ${result.errCode}, errMsg: ${result.errMsg}" +
            (result.cause?.let { ", source: ${it.code} ${it.message}" } ?: "") + "}"
        is TTWeChatWorkLoginSuccess -> "{code: ${result.code}, state: ${result.state}}"
        null -> "null"
        else -> result.javaClass.simpleName
    }

    // Builds a JS callback that prints the job label, then the result as show formats it.
    private fun js(job: String) = UTSCallback { println("$job -> ${show(it)}") }

    private fun answer(activity: Activity, scheme: String, errCode: Int, code: String? = null, state: String? = null) {
        // Sets the extras that the stub SDK's receiver reads. The action must be the scheme given
        // to registerByJs, because that is the receiver's filter.
        activity.sendBroadcast(Intent(scheme).putExtra("errCode", errCode).putExtra("errMsg", "reply $errCode")
            .putExtra("code", code).putExtra("state", state))
        // Broadcasts are delivered on the main looper, so idling it runs the callbacks before
        // answer returns.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun run() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        UTSAndroid.setUniActivity(activity)
        // Only the WeCom package is installed, so isPackageInstalled prints true and the Alipay
        // check below reports false.
        shadowOf(activity.packageManager).installPackage(PackageInfo().apply { packageName = "com.tencent.wework" })

        val pay = payObj()
        pay.mUniSDKInstance = UniSDKInstance(activity)
        pay.testAdd(JSONObject(), UniJSCallback { println("testAdd -> $it") })
        println("isPackageInstalled(com.tencent.wework) -> ${pay.isPackageInstalled("com.tencent.wework")}")
        pay.checkAppInstalled("com.eg.android.AlipayGphone", UniJSCallback { println("checkAppInstalled -> $it") })
        pay.payAliPayMiniPro("{\"orderId\":\"1001\"}")
        // Takes the Intent that the UnifyPayPlugin stub started for the payment request.
        val payIntent = shadowOf(activity).nextStartedActivity
        println("payAliPayMiniPro -> sent channel ${payIntent.getStringExtra("payChannel")}, data ${payIntent.getStringExtra("payData")}")

        // getTTWeChatWorkSDKByJs returns an index into UTSBridge, and the bridge hands back the
        // proxy object behind it.
        val sdk = UTSBridge.getJavaScriptClassInstance(getTTWeChatWorkSDKByJs()) as TTWeChatWorkSDKByJsProxy
        println("isInstallByJs -> ${sdk.isInstallByJs()}")
        sdk.registerByJs(TTWeChatWorkRegisterOptionsJSONObject().apply {
            scheme = "wwauth0001"; corpId = "ww0001"; agentId = "1000001"; success = js("registerByJs success"); complete = js("registerByJs complete")
        })
        // errCode 0 comes with an auth code and should reach success. The other codes come without
        // a code and exercise the fail path.
        for ((errCode, code) in listOf(0 to "auth-code", 1 to null, 2 to null, 9 to null)) {
            sdk.loginByJs(TTWeChatWorkLoginOptionsJSONObject().apply {
                state = "login$errCode"; success = js("loginByJs success"); fail = js("loginByJs fail")
            })
            // loginByJs must run first: the stub registers its reply receiver only when the
            // request is sent.
            answer(activity, "wwauth0001", errCode, code, "login$errCode")
        }
        sdk.shareTextByJs(TTWeChatWorkShareTextOptionsJSONObject().apply { text = "Hello"; success = js("shareTextByJs success") })
        // Relative paths such as "_doc/a.png" are resolved under the activity's files folder
        // before they are handed to WeCom.
        sdk.shareImageByJs(TTWeChatWorkShareImageOptionsJSONObject().apply { filename = "a.png"; path = "_doc/a.png"; success = js("shareImageByJs success") })
        sdk.shareFileByJs(TTWeChatWorkShareFileOptionsJSONObject().apply { filename = "b.pdf"; path = "_doc/b.pdf"; success = js("shareFileByJs success") })
        sdk.shareVideoByJs(TTWeChatWorkShareVideoOptionsJSONObject().apply { filename = "c.mp4"; path = "_doc/c.mp4"; success = js("shareVideoByJs success") })
        sdk.shareLinkByJs(TTWeChatWorkShareLinkOptionsJSONObject().apply {
            title = "NinePass"; summary = "Open"; url = "https://example.com"; iconPath = "https://example.com/icon.png"; success = js("shareLinkByJs success")
        })
        // The mini-program share waits for a reply: 0 should reach success, and -1 should reach
        // fail.
        for (errCode in listOf(0, -1)) {
            sdk.shareMiniAppByJs(TTWeChatWorkShareMiniAppOptionsJSONObject().apply {
                userName = "gh_0001"; path = "pages/index"; title = "Mini"; success = js("shareMiniAppByJs success"); fail = js("shareMiniAppByJs fail")
            })
            answer(activity, "wwauth0001", errCode)
        }
    }
}
