/*
 * Sets up the Baidu map SDK and hands a context and a notification to LocationHelper. The
 * notification is built on a channel named after this class, alerts only once and is not dismissed
 * on tap. Privacy consent is given before the SDK is initialized, and coordinates are then set to
 * BD09LL.
 */
package com.norvivex.slm.common.initializer

import android.app.Notification
import android.content.Context
import android.graphics.BitmapFactory
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import app.location.helper.LocationHelper
import com.baidu.mapapi.CoordType
import com.baidu.mapapi.SDKInitializer
import com.norvivex.slm.R
import java.lang.ref.WeakReference

class BDMapInitializer : CustomInitializer() {

    override fun initialize(context: Context) {
        val channelId = BDMapInitializer::class.java.simpleName
        val contentText = "正在记录你的工作轨迹"
        val notification: Notification = NotificationCompat.Builder(context, channelId)
            .setContentTitle(context.getString(R.string.app_name))
            .setWhen(System.currentTimeMillis())
            .setOnlyAlertOnce(true)
            .setSmallIcon(R.drawable.img_share_logo)
            .setLargeIcon(BitmapFactory.decodeResource(context.resources, R.mipmap.ic_launcher))
            .setColor(ContextCompat.getColor(context, R.color.color_primary))
            .setContentText(contentText)
            .setAutoCancel(false)
            .setPriority(NotificationCompat.PRIORITY_DEFAULT)
            .build()
        // Consent is set before initialize, since the SDK refuses to initialize without it.
        SDKInitializer.setAgreePrivacy(context, true)
        SDKInitializer.initialize(context)
        SDKInitializer.setCoordType(CoordType.BD09LL)
        // Held weakly so that LocationHelper does not keep the context alive.
        LocationHelper.appContext = WeakReference(context)
        LocationHelper.notification = notification
    }
}
