// Stand-in for the WeCom (WeChat Work) Android SDK, which no registry serves: only the members that
// the ttWechatWork plugin calls. It hands each message to the WeCom app in an Intent and turns the
// app's reply broadcast (action: the registered scheme) into a response message.
package com.tencent.wework.api

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import com.tencent.wework.api.model.WWAuthMessage
import com.tencent.wework.api.model.WWBaseMessage
import com.tencent.wework.api.model.WWSimpleRespMessage

fun interface IWWAPIEventHandler {
    fun handleResp(resp: WWBaseMessage)
}

interface IWWAPI {
    fun registerApp(scheme: String): Boolean
    fun isWWAppInstalled(): Boolean
    fun sendMessage(message: WWBaseMessage): Boolean
    fun sendMessage(message: WWBaseMessage, handler: IWWAPIEventHandler): Boolean
}

object WWAPIFactory {
    const val WECOM_PACKAGE = "com.tencent.wework"
    const val EXTRA_MESSAGE = "message"

    fun createWWAPI(context: Context): IWWAPI = WWAPI(context)
}

private class WWAPI(private val context: Context) : IWWAPI {
    private var scheme = ""

    override fun registerApp(scheme: String): Boolean {
        this.scheme = scheme
        return true
    }

    override fun isWWAppInstalled(): Boolean = try {
        context.packageManager.getPackageInfo(WWAPIFactory.WECOM_PACKAGE, 0)
        true
    } catch (e: PackageManager.NameNotFoundException) {
        false
    }

    override fun sendMessage(message: WWBaseMessage): Boolean {
        if (!isWWAppInstalled()) return false
        context.startActivity(Intent(Intent.ACTION_SEND).setPackage(WWAPIFactory.WECOM_PACKAGE)
            .putExtra(WWAPIFactory.EXTRA_MESSAGE, message))
        return true
    }

    override fun sendMessage(message: WWBaseMessage, handler: IWWAPIEventHandler): Boolean {
        if (!sendMessage(message)) return false
        context.registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(ctx: Context, reply: Intent) {
                context.unregisterReceiver(this)
                handler.handleResp(toResp(message, reply))
            }
        }, IntentFilter(scheme), Context.RECEIVER_EXPORTED)
        return true
    }

    private fun toResp(request: WWBaseMessage, reply: Intent): WWBaseMessage {
        val errCode = reply.getIntExtra("errCode", -1)
        val errMsg = reply.getStringExtra("errMsg") ?: ""
        if (request !is WWAuthMessage.Req) return WWSimpleRespMessage(errCode, errMsg)
        return WWAuthMessage.Resp(errCode, errMsg, reply.getStringExtra("code"), reply.getStringExtra("state"))
    }
}
