/*
 * Starts the cloud push service at app start-up. It initialises the SDK with the application
 * context, keeps the push service, then registers the device with a callback.
 */
package com.norvivex.slm.common.initializer

import android.content.Context
import app.map.util.PushInitCallback
import app.map.util.PushServiceHolder
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory

class CloudPushServiceInitializer : CustomInitializer() {
    override fun initialize(context: Context) {
        PushServiceFactory.init(context.applicationContext)
        val pushService = PushServiceFactory.getCloudPushService()
        // Kept for the DEVICE-ID header and the log-in requests.
        PushServiceHolder.pushService = pushService
        pushService.register(context.applicationContext, PushInitCallback())
    }
}
