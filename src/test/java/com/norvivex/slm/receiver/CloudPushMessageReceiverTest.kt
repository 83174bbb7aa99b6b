/*
 * Sends the push SDK's receive broadcast with a notification type, a title, a summary and an
 * extraMap JSON holding a routing link, and expects the app's receiver to post exactly one
 * notification. Firing that notification's content intent must then start an ACTION_VIEW activity
 * whose data is the routing URI, checked by its host and its dataId parameter.
 */
package com.norvivex.slm.receiver

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import com.alibaba.sdk.android.push.MessageReceiver
import com.norvivex.slm.AppTestBase
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** Push: a delivered notification is shown, and tapping it opens the message's routing link. */
class CloudPushMessageReceiverTest : AppTestBase() {

    @Test
    fun tappingAPushNotificationOpensItsRoute() {
        // The host flowFormDetail and the query value r1 are what the last two asserts read back.
        val routing = "slmspro://flowFormDetail?appId=app-service&pageCode=repair_order&dataId=r1"
        // setPackage limits the broadcast to this app's receivers.
        app.sendBroadcast(
            Intent(MessageReceiver.ACTION_RECEIVE).setPackage(app.packageName)
                .putExtra(MessageReceiver.EXTRA_TYPE, "notification")
                .putExtra("title", "待办提醒").putExtra("summary", "您有一条维修工单待处理")
                .putExtra("extraMap", """{"routing":"$routing"}""")
        )
        shadowOf(Looper.getMainLooper()).idle()
        val manager = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // single() fails if no notification, or more than one, was posted.
        val notification = shadowOf(manager).allNotifications.single()
        assertEquals("待办提醒", shadowOf(notification).contentTitle)

        // send() fires the pending intent as a tap would. The started activity is read from the
        // application's shadow, since no activity sent it.
        notification.contentIntent.send()
        shadowOf(Looper.getMainLooper()).idle()
        val opened = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals("flowFormDetail", opened.data!!.host)
        assertEquals("r1", opened.data!!.getQueryParameter("dataId"))
    }
}
