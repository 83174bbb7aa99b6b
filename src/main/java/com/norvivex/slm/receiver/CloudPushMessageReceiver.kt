/*
 * Receives callbacks from the push SDK's MessageReceiver. Four of the six callbacks only write
 * their arguments to the debug log under RECEIVER_TAG. onNotification also sends one event to the
 * MainActivity key and one to the NewsGroupListFragment key. onNotificationOpened parses extraMap
 * as JSON and opens a deep link from its "routing" field. The callbacks share no state, so they
 * can run in any order.
 */
package com.norvivex.slm.receiver

import android.content.Context
import app.push.RECEIVER_TAG
import app.common.base.ext.eventKey
import app.common.base.ext.sendEvent
import app.ext.openDeepLink
import app.ui.layout.compare.Logger
import com.alibaba.sdk.android.push.MessageReceiver
import com.alibaba.sdk.android.push.notification.CPushMessage
import com.norvivex.slm.ui.main.MainActivity
import com.norvivex.slm.ui.newsGroup.NewsGroupListFragment
import org.json.JSONObject

class CloudPushMessageReceiver : MessageReceiver() {
    /**
     * 推送消息
     */
    override fun onMessage(context: Context?, cPushMessage: CPushMessage) {
        // A pass-through message is only logged: its id, title and content are recorded and
        // nothing else acts on it.
        Logger.logDebugWithTag(
            RECEIVER_TAG,
            StringBuffer().append("onMessage()>>").append(", messageId: ").append(cPushMessage.messageId)
                .append(", title: ").append(cPushMessage.title)
                .append(", content:").append(cPushMessage.content).toString()
        )
    }

    /**
     * 推送通知
     */
    override fun onNotification(
        context: Context?,
        title: String,
        summary: String,
        extraMap: Map<String, String>,
    ) {
        // The extraMap is appended with its map toString form, so every key and value shows up in
        // the log line.
        Logger.logDebugWithTag(
            RECEIVER_TAG,
            StringBuffer().append("Receive notification()>>")
                .append(", title: ").append(title)
                .append(", summary: ").append(summary)
                .append(", extraMap: ").append(extraMap).toString()
        )
        // 向 MainActivity 与 NewsGroupListFragment 发送事件
        sendEvent(eventKey(MainActivity::class), 1, null)
        // Both events are sent on every notification, whatever the title, summary or extraMap
        // contain, and each call passes null as its third argument.
        sendEvent(eventKey(NewsGroupListFragment::class), 153, null)
    }

    /**
     * 通知点击事件
     */
    override fun onNotificationClickedWithNoAction(
        context: Context?,
        title: String,
        summary: String,
        extraMap: String
    ) {
        // A click with no action is only logged here and starts no navigation, unlike
        // onNotificationOpened.
        Logger.logDebugWithTag(
            RECEIVER_TAG,
            StringBuffer().append("onNotificationClickedWithNoAction()>>")
                .append(", title: ").append(title)
                .append(", summary: ").append(summary)
                .append(", extraMap: ").append(extraMap).toString()
        )
    }

    /**
     * 通知打开事件
     * @param context Context
     * @param title title
     * @param summary summary
     * @param extraMap extraMap
     */
    override fun onNotificationOpened(context: Context?, title: String, summary: String, extraMap: String) {
        Logger.logDebugWithTag(
            RECEIVER_TAG,
            StringBuffer().append("onNotificationOpened()>>").append(", title: ").append(title)
                .append(", summary: ").append(summary)
                .append(", extraMap: ").append(extraMap).toString()
        )
        // runCatching turns malformed JSON, such as an empty or non-JSON extraMap, into null
        // instead of throwing. optString returns "" when the key is missing, so both cases fail
        // the check below. For example, {"routing":"page"} yields "page" and {"other":1} yields
        // "".
        val routing = runCatching { JSONObject(extraMap).optString("routing") }.getOrNull()
        // 有跳转规则且不为空，进行跳转
        if (!routing.isNullOrEmpty() && context != null) {
            // A receiver's context has no task of its own, so the page opens in a new task.
            openDeepLink(context, routing, newTask = true)
        }
    }

    /**
     * 应用内收到通知
     * @param context 上下文信息
     * @param title 通知标题
     * @param summary 通知内容
     * @param extraMap 通知构建参数
     * @param openType 通知打开类型
     * @param openActivity 通知打开Activity
     * @param openUrl 通知打开URL
     */
    override fun onNotificationReceivedInApp(
        context: Context?,
        title: String,
        summary: String,
        extraMap: Map<String, String>,
        openType: Int,
        openActivity: String,
        openUrl: String
    ) {
        // The open type, activity and URL are only logged; this callback does not open anything
        // itself.
        Logger.logDebugWithTag(
            RECEIVER_TAG,
            StringBuffer().append("onNotificationReceivedInApp()>>")
                .append(", title: ").append(title)
                .append(", summary: ").append(summary)
                .append(", extraMap: ").append(extraMap)
                .append(", openType: ").append(openType)
                .append(", openActivity: ").append(openActivity).append(", openUrl: ").append(openUrl).toString()
        )
    }

    /**
     * 通知删除回调
     */
    override fun onNotificationRemoved(context: Context?, notificationId: String?) {
        // Only the call itself is logged; the notificationId is not included.
        Logger.logDebugWithTag(RECEIVER_TAG, "onNotificationRemoved()>>")
    }
}
