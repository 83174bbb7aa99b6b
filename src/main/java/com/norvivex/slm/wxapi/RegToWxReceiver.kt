package com.norvivex.slm.wxapi

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.wechat.WeChatLogin

/**
 * Registers the app with WeChat when the broadcast arrives.
 */
class RegToWxReceiver(val appId: String) : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        // Registration runs again on every broadcast; context and intent are ignored.
        WeChatLogin.iWXAPI.registerApp(appId)
    }
}
