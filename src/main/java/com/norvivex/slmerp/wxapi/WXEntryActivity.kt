/*
 * Receives WeChat SDK callbacks: intents from both creation and reuse go to the shared WeChatLogin
 * API handler, which calls onReq or onResp; requests are only logged, while any response is logged
 * and then closes the activity.
 */
package com.norvivex.slmerp.wxapi

import com.orhanobut.logger.Logger
import app.wechat.WeChatLogin

import android.app.Activity
import android.content.Intent
import android.os.Bundle

import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler

/**
 * 微信回调
 */
class WXEntryActivity : Activity(), IWXAPIEventHandler {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        WeChatLogin.iWXAPI.handleIntent(intent, this)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Covers intents delivered while this activity instance already exists.
        WeChatLogin.iWXAPI.handleIntent(intent, this)
    }

    override fun onReq(baseReq: BaseReq) {
        Logger.t("onReq").d(baseReq)
    }

    override fun onResp(baseResp: BaseResp) {
        Logger.t("onResp").d(baseResp)
        finish()
    }
}
