/*
 * Starts a WeChat sign-in through the shared IWXAPI. If WeChat is missing, login returns early and
 * shows a toast only in debug builds when the message is non-empty. Otherwise it sends a SendAuth
 * request with userinfo scope and routes the "onResp" event to the callback through
 * WxAuthObserver.
 */
package app.wechat

import android.view.Gravity
import androidx.activity.ComponentActivity
import app.bus.EventBus
import app.config.AppConfig
import app.ext.getStringRes
import app.ext.showToast
import com.dorvovio.buslib.event.DefaultEvent
import com.norvivex.slm.R
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPI

object WeChatLogin {
    /**
     * Must be assigned before login runs, since reading an unset lateinit property throws.
     */
    lateinit var iWXAPI: IWXAPI

    fun login(owner: ComponentActivity, callback: (String) -> Unit) {
        if (!iWXAPI.isWXAppInstalled) {
            val message = getStringRes(R.string.sdk_wechat_toast)
            if (AppConfig.isDebug() && message.isNotEmpty()) {
                showToast(R.layout.toast_tip_icon, Gravity.CENTER, message)
            }
            return
        }

        val req = SendAuth.Req()
        req.scope = "snsapi_userinfo"
        req.state = "login"

        iWXAPI.sendReq(req)

        // Hand the auth response posted under "onResp" to the callback.
        val event = EventBus.getEvent("onResp") as DefaultEvent
        event.observe(owner, WxAuthObserver(callback))
    }
}
