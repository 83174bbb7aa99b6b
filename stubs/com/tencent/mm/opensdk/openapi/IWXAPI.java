// Stand-in for the WeChat OpenSDK's IWXAPI (the served 6.8.34 jar fails the JVM's bytecode verification:
// com.tencent.mm.opensdk.utils.Log has no stack map frames). The calls the app makes.
package com.tencent.mm.opensdk.openapi;

import android.content.Intent;

import com.tencent.mm.opensdk.modelbase.BaseReq;

public interface IWXAPI {
    boolean registerApp(String appId);

    boolean isWXAppInstalled();

    boolean sendReq(BaseReq req);

    boolean handleIntent(Intent intent, IWXAPIEventHandler handler);
}
