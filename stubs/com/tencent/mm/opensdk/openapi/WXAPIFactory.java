// Stand-in for the WeChat OpenSDK's WXAPIFactory and, behind IWXAPI, the WeChat app itself (the served
// 6.8.34 jar fails the JVM's bytecode verification). The WeChat user signed in on this device is the one
// the system property "slm.wechat.openid" names; without it WeChat counts as not installed. A log-in request
// (SendAuth.Req) is granted at once: like WeChat, the stand-in starts the app's <package>.wxapi.WXEntryActivity
// with the answer, whose auth code names that WeChat identity (the backend stand-in reads it as the openid).
package com.tencent.mm.opensdk.openapi;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

public class WXAPIFactory {

    public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
        return new WeChatApi(context.getApplicationContext() != null ? context.getApplicationContext() : context);
    }

    private static final class WeChatApi implements IWXAPI {
        private final Context context;
        private String registeredAppId;

        WeChatApi(Context context) {
            this.context = context;
        }

        private static String signedInOpenId() {
            String openId = System.getProperty("slm.wechat.openid");
            return openId == null || openId.isEmpty() ? null : openId;
        }

        @Override
        public boolean registerApp(String appId) {
            registeredAppId = appId;
            return true;
        }

        @Override
        public boolean isWXAppInstalled() {
            return signedInOpenId() != null;
        }

        @Override
        public boolean sendReq(BaseReq req) {
            String openId = signedInOpenId();
            if (registeredAppId == null || openId == null || !(req instanceof SendAuth.Req)) return false;
            SendAuth.Resp resp = new SendAuth.Resp();
            resp.errCode = BaseResp.ErrCode.ERR_OK;
            resp.transaction = req.transaction;
            resp.state = ((SendAuth.Req) req).state;
            resp.code = openId;
            Bundle extras = new Bundle();
            resp.toBundle(extras);
            Intent intent = new Intent()
                    .setClassName(context, context.getPackageName() + ".wxapi.WXEntryActivity")
                    .putExtras(extras)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
            return true;
        }

        @Override
        public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
            Bundle extras = intent == null ? null : intent.getExtras();
            if (extras == null || extras.getInt("_wxapi_command_type") != SendAuth.COMMAND_SENDAUTH) return false;
            handler.onResp(new SendAuth.Resp(extras));
            return true;
        }
    }
}
