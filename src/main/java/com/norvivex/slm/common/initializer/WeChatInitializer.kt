/*
 * Creates the WeChat API object with signature checking on, stores it in WeChatLogin and registers
 * the app id. A receiver built with the same id is then registered for WeChat's refresh broadcast.
 */
package com.norvivex.slm.common.initializer

import android.content.Context
import android.content.IntentFilter
import app.wechat.WeChatLogin
import com.norvivex.slm.wxapi.RegToWxReceiver
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory

class WeChatInitializer: CustomInitializer() {

    override fun initialize(context: Context) {
        val appId = "YOUR_WECHAT_APP_ID"
        val iwxapi: IWXAPI = WXAPIFactory.createWXAPI(context, appId, true)
        WeChatLogin.iWXAPI = iwxapi
        WeChatLogin.iWXAPI.registerApp(appId)
        context.registerReceiver(
            RegToWxReceiver(appId),
            IntentFilter("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP")
        )
    }
}
