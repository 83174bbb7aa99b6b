// Stand-in for Alibaba Cloud Push (not served): no push server is here. register() hands out a device id
// (made once and kept in the app's preferences); messages reach the app's MessageReceiver as broadcasts
// with the SDK's actions (see MessageReceiver), which is how a test or a tool delivers one.
package com.alibaba.sdk.android.push.noonesdk;

import android.content.Context;
import android.content.SharedPreferences;

import com.alibaba.sdk.android.push.CloudPushService;
import com.alibaba.sdk.android.push.CommonCallback;

import java.util.UUID;

public final class PushServiceFactory {
    private static Context appContext;
    private static CloudPushService service;

    private PushServiceFactory() {
    }

    public static void init(Context context) {
        appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static synchronized CloudPushService getCloudPushService() {
        if (appContext == null) {
            throw new IllegalStateException("PushServiceFactory.init(context) must be called first");
        }
        if (service == null) {
            service = new LocalPushService(appContext.getSharedPreferences("cloud_push", Context.MODE_PRIVATE));
        }
        return service;
    }

    private static final class LocalPushService implements CloudPushService {
        private final SharedPreferences preferences;

        LocalPushService(SharedPreferences preferences) {
            this.preferences = preferences;
        }

        @Override
        public void register(Context context, CommonCallback callback) {
            String deviceId = preferences.getString("device_id", null);
            if (deviceId == null) {
                deviceId = UUID.randomUUID().toString().replace("-", "");
                preferences.edit().putString("device_id", deviceId).apply();
            }
            if (callback != null) {
                callback.onSuccess(deviceId);
            }
        }

        @Override
        public String getDeviceId() {
            return preferences.getString("device_id", "");
        }
    }
}
