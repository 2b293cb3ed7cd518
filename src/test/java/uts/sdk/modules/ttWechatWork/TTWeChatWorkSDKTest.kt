/*
 * Tests the ttWechatWork plugin through its JS proxy, with WeCom replaced by the stub SDK. Sent
 * messages are read back from the Intent that the stub starts, and WeCom's replies are broadcast
 * on the registered scheme. Callbacks record name and result pairs in events, so each test checks
 * which of success, fail and complete fired and in what order. Most tests install WeCom and
 * register first, then clear events so that only the call under test is checked.
 */
package uts.sdk.modules.ttWechatWork

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageInfo
import android.graphics.Bitmap
import android.os.Looper
import com.tencent.wework.api.WWAPIFactory
import com.tencent.wework.api.model.WWAuthMessage
import com.tencent.wework.api.model.WWMediaFile
import com.tencent.wework.api.model.WWMediaLink
import com.tencent.wework.api.model.WWMediaMessage
import com.tencent.wework.api.model.WWMediaMiniProgram
import com.tencent.wework.api.model.WWMediaText
import io.dcloud.uts.UTSAndroid
import io.dcloud.uts.UTSBridge
import io.dcloud.uts.UTSCallback
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

@RunWith(RobolectricTestRunner::class)
class TTWeChatWorkSDKTest {
    private lateinit var activity: Activity
    private lateinit var proxy: TTWeChatWorkSDKByJsProxy
    /**
     * Each entry pairs the callback's name with the value it received.
     */
    private val events = ArrayList<Pair<String, Any?>>()
    private fun callback(name: String) = UTSCallback { events.add(name to it) }

    @Before
    fun setUp() {
        activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        UTSAndroid.setUniActivity(activity)
        // shared is reached through the class, not through a test instance. Replacing it keeps one
        // test's registration and handle out of the next test.
        TTWeChatWorkSDKImpl.shared = TTWeChatWorkSDKImpl()
        proxy = UTSBridge.getJavaScriptClassInstance(getTTWeChatWorkSDKByJs()) as TTWeChatWorkSDKByJsProxy
    }

    /**
     * Without this the stub's package lookup throws NameNotFoundException, so isWWAppInstalled
     * gives false.
     */
    private fun installWeCom() =
        shadowOf(activity.packageManager).installPackage(PackageInfo().apply { packageName = WWAPIFactory.WECOM_PACKAGE })

    private fun register() = proxy.registerByJs(TTWeChatWorkRegisterOptionsJSONObject().apply {
        // The scheme is also the broadcast action for replies, so reply uses the same "wwauth01".
        // corpId and agentId reappear as appId and agentId on every message sent.
        scheme = "wwauth01"; corpId = "corp1"; agentId = "1000002"
        success = callback("success"); complete = callback("complete")
    })

    @Suppress("UNCHECKED_CAST", "DEPRECATION")
    private fun <T> started(): T = shadowOf(activity).nextStartedActivity.getSerializableExtra(WWAPIFactory.EXTRA_MESSAGE) as T

    /**
     * Checks the four fields that every media message must carry: the app's package and name, plus
     * the corp and agent IDs from register.
     */
    private fun <T : WWMediaMessage> sent(): T {
        val message = started<T>()
        assertEquals("com.valsaro.ninepass", message.appPkg)
        assertEquals("NinePass", message.appName)
        assertEquals("corp1", message.appId)
        assertEquals("1000002", message.agentId)
        return message
    }

    /**
     * Sends the extras that the stub's receiver reads; the stub turns a missing errCode into -1.
     * Idling the main looper delivers the reply before this returns.
     */
    private fun reply(errCode: Int, errMsg: String = "", code: String? = null, state: String? = null) {
        activity.sendBroadcast(Intent("wwauth01").putExtra("errCode", errCode).putExtra("errMsg", errMsg)
            .putExtra("code", code).putExtra("state", state))
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun login() = proxy.loginByJs(TTWeChatWorkLoginOptionsJSONObject().apply {
        state = "st1"; success = callback("success"); fail = callback("fail"); complete = callback("complete")
    })

    /**
     * The cast fails if the recorded event at index is not a login failure, for example a success.
     */
    private fun failure(index: Int = 0) = events[index].second as TTWeChatWorkLoginFailImpl

    @Test
    fun isInstallByJsAsksForTheWeComApp() {
        assertFalse(proxy.isInstallByJs())
        installWeCom()
        assertTrue(proxy.isInstallByJs())
    }

    @Test
    fun registerByJsGivesSuccessThenComplete() {
        register()
        assertEquals(listOf("success", "complete"), events.map { it.first })
        assertTrue(events[0].second is TTWeChatWorkRegisterSuccess)
    }

    @Test
    fun loginByJsWithoutHandleFails102() {
        login()
        assertEquals(listOf("fail", "complete"), events.map { it.first })
        assertEquals(102, failure().errCode)
        assertEquals("TTWeChatWorkSDK", failure().errSubject)
    }

    @Test
    fun loginByJsSendsTheRequestAndSucceedsOnReplyZero() {
        installWeCom()
        register()
        events.clear()
        login()
        val request = started<WWAuthMessage.Req>()
        // The request carries the scheme as sch, corpId as appId, the agentId, and the state from
        // the login options.
        assertEquals(listOf("wwauth01", "corp1", "1000002", "st1"), listOf(request.sch, request.appId, request.agentId, request.state))
        reply(0, code = "authcode", state = "st1")
        assertEquals(listOf("success", "complete"), events.map { it.first })
        val success = events[0].second as TTWeChatWorkLoginSuccess
        assertEquals(listOf("authcode", "st1"), listOf(success.code, success.state))
    }

    @Test
    fun loginByJsMapsReplyCodes() {
        installWeCom()
        register()
        // Reply codes map as 1 to 204, 2 to 203 and 7 to 999. errMsg is the plugin's text for the
        // mapped code, not the raw reply message.
        for ((errCode, expected) in listOf(1 to 204, 2 to 203, 7 to 999)) {
            events.clear()
            login()
            reply(errCode, "raw message $errCode")
            assertEquals(listOf("fail", "complete"), events.map { it.first })
            assertEquals(expected, failure().errCode)
            assertEquals(TTWeChatWorkSDKErrors.get(expected), failure().errMsg)
        }
        assertEquals("登录取消", TTWeChatWorkSDKErrors.get(204))
        // After the loop, events holds only the round for code 7, so the cause keeps that raw code
        // and message.
        assertEquals(7, failure().cause!!.code)
        assertEquals("raw message 7", failure().cause!!.message)
    }

    @Test
    fun shareTextByJsHandsTheTextToWeCom() {
        installWeCom()
        register()
        events.clear()
        proxy.shareTextByJs(TTWeChatWorkShareTextOptionsJSONObject().apply {
            text = "hello"; success = callback("success"); complete = callback("complete")
        })
        assertEquals("hello", sent<WWMediaText>().text)
        assertEquals(listOf("success", "complete"), events.map { it.first })
    }

    @Test
    fun shareFilesCarryAbsolutePaths() {
        // Paths without a leading slash, such as "_doc/a.png" and "c.mp4", must resolve under
        // filesDir; "/sdcard/b.pdf" must stay as it is. events is not cleared between the three
        // shares and no complete callback is set, so three successes are expected.
        installWeCom()
        register()
        events.clear()
        proxy.shareImageByJs(TTWeChatWorkShareImageOptionsJSONObject().apply {
            filename = "a.png"; path = "_doc/a.png"; success = callback("success")
        })
        val image = sent<WWMediaFile>()
        assertEquals("a.png", image.fileName)
        assertEquals(File(activity.filesDir, "_doc/a.png").absolutePath, image.filePath)
        proxy.shareFileByJs(TTWeChatWorkShareFileOptionsJSONObject().apply {
            filename = "b.pdf"; path = "/sdcard/b.pdf"; success = callback("success")
        })
        assertEquals("/sdcard/b.pdf", sent<WWMediaFile>().filePath)
        proxy.shareVideoByJs(TTWeChatWorkShareVideoOptionsJSONObject().apply {
            filename = "c.mp4"; path = "c.mp4"; success = callback("success")
        })
        assertEquals(File(activity.filesDir, "c.mp4").absolutePath, sent<WWMediaFile>().filePath)
        assertEquals(listOf("success", "success", "success"), events.map { it.first })
    }

    @Test
    fun shareLinkByJsSendsTheIconAsThumbnail() {
        installWeCom()
        register()
        proxy.shareLinkByJs(TTWeChatWorkShareLinkOptionsJSONObject().apply {
            title = "T"; summary = "S"; url = "https://example.com/p"; iconPath = "https://example.com/i.png"
        })
        val link = sent<WWMediaLink>()
        // summary must become the link's description, and iconPath its thumbUrl.
        assertEquals(listOf("T", "S", "https://example.com/p", "https://example.com/i.png"),
            listOf(link.title, link.description, link.webpageUrl, link.thumbUrl))
    }

    @Test
    fun shareWithoutTheWeComAppFails999() {
        // Registered but WeCom is not installed: the stub's sendMessage returns false before
        // starting anything. The share must then fail with 999, and no Intent must be started.
        register()
        events.clear()
        proxy.shareTextByJs(TTWeChatWorkShareTextOptionsJSONObject().apply {
            text = "hello"; fail = callback("fail"); complete = callback("complete")
        })
        assertEquals(listOf("fail", "complete"), events.map { it.first })
        assertEquals(999, (events[0].second as TTWeChatWorkShareFailImpl).errCode)
        assertNull(shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun shareMiniAppByJsWaitsForTheReply() {
        installWeCom()
        register()
        events.clear()
        val image = File(activity.filesDir, "hd.png")
        // Writes a 4×4 PNG as the high-resolution image file for the share.
        image.outputStream().use { Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        val options = TTWeChatWorkShareMiniAppOptionsJSONObject().apply {
            userName = "gh_1"; path = "pages/index"; title = "Mini"; hdImagePath = image.path
            success = callback("success"); fail = callback("fail"); complete = callback("complete")
        }
        proxy.shareMiniAppByJs(options)
        val miniProgram = sent<WWMediaMiniProgram>()
        assertEquals(listOf("gh_1", "pages/index", "Mini", "wwauth01"),
            listOf(miniProgram.username, miniProgram.path, miniProgram.title, miniProgram.schema))
        // Compares only the first two bytes of hdImageData, not the whole image.
        assertArrayEquals(byteArrayOf(0xFF.toByte(), 0xD8.toByte()), miniProgram.hdImageData!!.copyOf(2))
        // No callback fires until WeCom replies.
        assertTrue(events.isEmpty())
        reply(0)
        // The same options are reused for a second share. The first receiver unregistered itself
        // on its reply, so the -3 reply reaches only the new share.
        proxy.shareMiniAppByJs(options)
        reply(-3, "denied")
        assertEquals(listOf("success", "complete", "fail", "complete"), events.map { it.first })
        val fail = events[2].second as TTWeChatWorkShareFailImpl
        // A nonzero reply must fail with 999, while the cause keeps the raw code -3 and the
        // message "denied".
        assertEquals(listOf<Any?>(999, -3, "denied"), listOf(fail.errCode, fail.cause!!.code, fail.cause!!.message))
    }
}
