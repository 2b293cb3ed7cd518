/*
 * Bridges a uni-app plugin interface to the com.tencent.wework SDK through one IWWAPI handle kept
 * in wwApi and shared by every call. Only isInstall and register create that handle, so one of
 * them must run first; until then login and every share method report code 102 through fail and
 * then complete. register stores scheme, corpId and agentId, and each later request copies them
 * into its outgoing message. Each operation builds an SDK message, adds app identity from the
 * current uni activity, sends it, and reports through the options' success or fail callback
 * followed by complete. Login and mini-program sharing take their result from an SDK callback,
 * while the other shares decide from the Boolean that sendMessage returns.
 */
package uts.sdk.modules.ttWechatWork

import android.graphics.Bitmap
import android.graphics.BitmapFactory

import com.tencent.wework.api.IWWAPI
import com.tencent.wework.api.WWAPIFactory
import com.tencent.wework.api.model.WWAuthMessage
import com.tencent.wework.api.model.WWMediaFile
import com.tencent.wework.api.model.WWMediaImage
import com.tencent.wework.api.model.WWMediaLink
import com.tencent.wework.api.model.WWMediaMiniProgram
import com.tencent.wework.api.model.WWMediaText
import com.tencent.wework.api.model.WWMediaVideo
import com.tencent.wework.api.model.WWSimpleRespMessage

import io.dcloud.uts.UTSAndroid

import java.io.ByteArrayOutputStream

class TTWeChatWorkSDKImpl : TTWeChatWorkSDK {
    /**
     * Set only through createApi. Once set it never goes back to null, so the 102 checks can only
     * fail before isInstall or register has run.
     */
    var wwApi: IWWAPI? = null

    override fun isInstall(): Boolean {
        // The handle is created here as a side effect, so calling isInstall alone is enough for
        // later login and share calls to pass their null check.
        this.wwApi = this.createApi()
        return this.wwApi!!.isWWAppInstalled()
    }

    /**
     * These three keep their initial values until register runs. Requests read them at send time,
     * so a later register changes every message sent after it.
     */
    private var scheme = ""
    private var corpId = ""
    private var agentId = ""
    /**
     * Holds the most recent login options. The auth callback reads this field, not the options it
     * was started with, so if login runs again before a response arrives, that response goes to
     * the newer caller's callbacks.
     */
    private var loginOptions: TTWeChatWorkLoginOptions? = null

    override fun register(options: TTWeChatWorkRegisterOptions): Unit {
        // createApi keeps an existing handle, so registering again reuses the same IWWAPI and only
        // changes the registered scheme and the stored ids.
        this.wwApi = this.createApi()
        this.wwApi!!.registerApp(options.scheme)
        this.scheme = options.scheme
        this.corpId = options.corpId
        this.agentId = options.agentId
        val res = TTWeChatWorkRegisterSuccess()
        options.success?.invoke(res)
        options.complete?.invoke(res)
    }

    override fun login(options: TTWeChatWorkLoginOptions): Unit {
        this.loginOptions = options
        // The options are stored before this check, so a failed login still replaces the previous
        // caller's options.
        if (this.wwApi == null) {
            val errBean = TTWeChatWorkLoginFailImpl(102)
            options.fail?.invoke(errBean)
            options.complete?.invoke(errBean)
            return
        }
        val req = WWAuthMessage.Req()
        req.sch = this.scheme
        req.appId = this.corpId
        req.agentId = this.agentId
        // state is copied only when the caller supplied one; otherwise the request keeps its own
        // default.
        if (this.loginOptions!!.state != null) {
            req.state = this.loginOptions!!.state
        }
        // The result arrives later through this callback. A response of any other type is ignored,
        // and then neither fail nor complete fires.
        this.wwApi!!.sendMessage(req, { message ->
            if (message is WWAuthMessage.Resp) {
                // Codes 1 and 2 get their own plugin codes (204, 203); any other non-zero code
                // becomes 999 and keeps the raw code and message as its source.
                if (message.errCode == 0) {
                    val resp = TTWeChatWorkLoginSuccess(message.code, message.state)
                    this.loginOptions?.success?.invoke(resp)
                    this.loginOptions?.complete?.invoke(resp)
                } else if (message.errCode == 1) {
                    val errBean = TTWeChatWorkLoginFailImpl(204)
                    this.loginOptions?.fail?.invoke(errBean)
                    this.loginOptions?.complete?.invoke(errBean)
                } else if (message.errCode == 2) {
                    val errBean = TTWeChatWorkLoginFailImpl(203)
                    this.loginOptions?.fail?.invoke(errBean)
                    this.loginOptions?.complete?.invoke(errBean)
                } else {
                    val source = TTWeChatWorkSourceError(message.errCode, message.errMsg)
                    val errBean = TTWeChatWorkLoginFailImpl(999, "其他错误", source)
                    this.loginOptions?.fail?.invoke(errBean)
                    this.loginOptions?.complete?.invoke(errBean)
                }
            }
        })
    }


    override fun shareText(options: TTWeChatWorkShareTextOptions): Unit {
        if (this.wwApi == null) {
            val errBean = TTWeChatWorkShareFailImpl(102)
            options.fail?.invoke(errBean)
            options.complete?.invoke(errBean)
            return
        }
        // Synchronous: success or a 999 failure is chosen by the Boolean that sendMessage returns.
        val text = WWMediaText()
        text.text = options.text
        text.appPkg = UTSAndroid.getUniActivity()!!.packageName
        // The app name comes from the application label, looked up by its resource id labelRes.
        // The activity is read with !!, so a share with no current uni activity throws instead of
        // calling fail.
        text.appName = UTSAndroid.getUniActivity()!!.getString(UTSAndroid.getUniActivity()!!.getApplicationInfo().labelRes)
        text.appId = this.corpId
        text.agentId = this.agentId
        if (this.wwApi!!.sendMessage(text)) {
            val res = TTWeChatWorkShareSuccess()
            options.success?.invoke(res)
            options.complete?.invoke(res)
            return
        }
        // A Boolean result carries no SDK error detail, so 999 with an empty message is the only
        // failure this path reports.
        val errBean = TTWeChatWorkShareFailImpl(999, "")
        options.fail?.invoke(errBean)
        options.complete?.invoke(errBean)
        return
    }

    override fun shareImage(options: TTWeChatWorkShareImageOptions): Unit {
        if (this.wwApi == null) {
            val errBean = TTWeChatWorkShareFailImpl(102)
            options.fail?.invoke(errBean)
            options.complete?.invoke(errBean)
            return
        }
        val image = WWMediaImage()
        image.fileName = options.filename
        // The caller's path goes through convert2AbsFullPath before the SDK receives it; shareFile
        // and shareVideo do the same.
        image.filePath = UTSAndroid.convert2AbsFullPath(options.path)
        image.appPkg = UTSAndroid.getUniActivity()!!.packageName
        image.appName = UTSAndroid.getUniActivity()!!.getString(UTSAndroid.getUniActivity()!!.getApplicationInfo().labelRes)
        image.appId = this.corpId
        image.agentId = this.agentId
        if (this.wwApi!!.sendMessage(image)) {
            val res = TTWeChatWorkShareSuccess()
            options.success?.invoke(res)
            options.complete?.invoke(res)
            return
        }
        val errBean = TTWeChatWorkShareFailImpl(999, "")
        options.fail?.invoke(errBean)
        options.complete?.invoke(errBean)
        return
    }

    override fun shareFile(options: TTWeChatWorkShareFileOptions): Unit {
        if (this.wwApi == null) {
            val errBean = TTWeChatWorkShareFailImpl(102)
            options.fail?.invoke(errBean)
            options.complete?.invoke(errBean)
            return
        }
        // Same flow as shareImage, differing only in the WWMediaFile message type.
        val file = WWMediaFile()
        file.fileName = options.filename
        file.filePath = UTSAndroid.convert2AbsFullPath(options.path)
        file.appPkg = UTSAndroid.getUniActivity()!!.packageName
        file.appName = UTSAndroid.getUniActivity()!!.getString(UTSAndroid.getUniActivity()!!.getApplicationInfo().labelRes)
        file.appId = this.corpId
        file.agentId = this.agentId
        if (this.wwApi!!.sendMessage(file)) {
            val res = TTWeChatWorkShareSuccess()
            options.success?.invoke(res)
            options.complete?.invoke(res)
            return
        }
        val errBean = TTWeChatWorkShareFailImpl(999, "")
        options.fail?.invoke(errBean)
        options.complete?.invoke(errBean)
        return
    }

    override fun shareVideo(options: TTWeChatWorkShareVideoOptions): Unit {
        if (this.wwApi == null) {
            val errBean = TTWeChatWorkShareFailImpl(102)
            options.fail?.invoke(errBean)
            options.complete?.invoke(errBean)
            return
        }
        // Same flow as shareImage, using WWMediaVideo.
        val video = WWMediaVideo()
        video.fileName = options.filename
        video.filePath = UTSAndroid.convert2AbsFullPath(options.path)
        video.appPkg = UTSAndroid.getUniActivity()!!.packageName
        video.appName = UTSAndroid.getUniActivity()!!.getString(UTSAndroid.getUniActivity()!!.getApplicationInfo().labelRes)
        video.appId = this.corpId
        video.agentId = this.agentId
        if (this.wwApi!!.sendMessage(video)) {
            val res = TTWeChatWorkShareSuccess()
            options.success?.invoke(res)
            options.complete?.invoke(res)
            return
        }
        val errBean = TTWeChatWorkShareFailImpl(999, "")
        options.fail?.invoke(errBean)
        options.complete?.invoke(errBean)
        return
    }

    override fun shareLink(options: TTWeChatWorkShareLinkOptions): Unit {
        if (this.wwApi == null) {
            val errBean = TTWeChatWorkShareFailImpl(102)
            options.fail?.invoke(errBean)
            options.complete?.invoke(errBean)
            return
        }
        val link = WWMediaLink()
            link.title = options.title
        link.description = options.summary
        link.webpageUrl = options.url
        // iconPath is passed unchanged, unlike the image, file and video paths, which all go
        // through convert2AbsFullPath.
        link.thumbUrl = options.iconPath
        link.appPkg = UTSAndroid.getUniActivity()!!.packageName
        link.appName = UTSAndroid.getUniActivity()!!.getString(UTSAndroid.getUniActivity()!!.getApplicationInfo().labelRes)
        link.appId = this.corpId
        link.agentId = this.agentId
        if (this.wwApi!!.sendMessage(link)) {
            val res = TTWeChatWorkShareSuccess()
            options.success?.invoke(res)
            options.complete?.invoke(res)
            return
        }
        val errBean = TTWeChatWorkShareFailImpl(999, "")
        options.fail?.invoke(errBean)
        options.complete?.invoke(errBean)
        return
    }

    override fun shareMiniApp(options: TTWeChatWorkShareMiniAppOptions): Unit {
        if (this.wwApi == null) {
            val errBean = TTWeChatWorkShareFailImpl(102)
            options.fail?.invoke(errBean)
            options.complete?.invoke(errBean)
            return
        }
        val miniProgram = WWMediaMiniProgram()
        miniProgram.username = options.userName
        miniProgram.path = options.path
        miniProgram.title = options.title
        miniProgram.appPkg = UTSAndroid.getUniActivity()!!.packageName
        miniProgram.appName = UTSAndroid.getUniActivity()!!.getString(UTSAndroid.getUniActivity()!!.getApplicationInfo().labelRes)
        miniProgram.appId = this.corpId
        miniProgram.agentId = this.agentId
        // Only mini-program shares carry the registered scheme; the other share messages do not
        // set it.
        miniProgram.schema = this.scheme

        // hdImageData is set only when a path is given and decodes to a bitmap. If decodeFile
        // returns null, the image is skipped and the share is still sent without it.
        if (options.hdImagePath != null) {
            val bitmap = BitmapFactory.decodeFile(UTSAndroid.convert2AbsFullPath(options.hdImagePath!!))
            if (bitmap != null) {
                val baos = ByteArrayOutputStream()
                // Quality 0 is the lowest value in the 0–100 range that Bitmap.compress accepts,
                // which keeps the JPEG bytes as small as possible.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 0, baos)
                miniProgram.hdImageData = baos.toByteArray()
            }
        }
        // Unlike the other shares, the outcome comes from the SDK callback. Only
        // WWSimpleRespMessage responses lead to success or fail.
        this.wwApi!!.sendMessage(miniProgram, { message ->
            if (message is WWSimpleRespMessage) {
                if (message.errCode == 0) {
                    val res = TTWeChatWorkShareSuccess()
                    options.success?.invoke(res)
                    options.complete?.invoke(res)
                } else {
                    // Any non-zero code becomes plugin code 999 and keeps the raw values as its
                    // source. For example, errCode 3 gives 999 with source (3, errMsg).
                    val source = TTWeChatWorkSourceError(message.errCode, message.errMsg)
                    val errBean = TTWeChatWorkShareFailImpl(999, "", source)
                    options.fail?.invoke(errBean)
                    options.complete?.invoke(errBean)
                }
            }
        })
    }

    /**
     * Returns the existing handle if there is one, so the factory runs once per instance. Creating
     * the handle requires a current uni activity, which is read with !!.
     */
    fun createApi(): IWWAPI {
        if (this.wwApi == null) {
            this.wwApi = WWAPIFactory.createWWAPI(UTSAndroid.getUniActivity()!!)
        }
        return this.wwApi!!
    }

    companion object {
        /**
         * Instance shared across the process. Because it is a var it can be replaced, and each
         * TTWeChatWorkSDKImpl keeps its own handle and registration state.
         */
        var shared = TTWeChatWorkSDKImpl()
    }
}
