/*
 * Receives WeChat SDK callbacks: every intent is handed to the shared API object, which calls
 * onReq or onResp, and each of these is forwarded on the event bus under a fixed name.
 */
package com.norvivex.slm.wxapi

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import app.bus.EventBus
import app.wechat.WeChatLogin
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler

class WXEntryActivity : Activity(), IWXAPIEventHandler {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        WeChatLogin.iWXAPI.handleIntent(intent, this)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // The activity can be reused, so later intents arrive here instead of through onCreate.
        WeChatLogin.iWXAPI.handleIntent(intent, this)
    }

    override fun onReq(req: BaseReq) {
        EventBus.post("onReq", req)
    }

    override fun onResp(resp: BaseResp) {
        EventBus.post("onResp", resp)
        // Only a response closes the activity; a request leaves it open.
        finish()
    }
}
