// Stand-in for Alibaba Cloud Push's MessageReceiver (not served). A push arrives as a broadcast:
//  - ACTION_RECEIVE with EXTRA_TYPE "message" (messageId, title, content) -> onMessage;
//  - ACTION_RECEIVE with EXTRA_TYPE "notification" (title, summary, extraMap as a JSON object) -> the
//    notification is shown (tapping it broadcasts ACTION_NOTIFICATION_OPENED) and onNotification is called;
//  - ACTION_NOTIFICATION_OPENED -> onNotificationOpened; ACTION_NOTIFICATION_REMOVED -> onNotificationRemoved.
package com.alibaba.sdk.android.push;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.alibaba.sdk.android.push.notification.CPushMessage;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public abstract class MessageReceiver extends BroadcastReceiver {
    public static final String ACTION_RECEIVE = "com.alibaba.sdk.android.push.RECEIVE";
    public static final String ACTION_NOTIFICATION_OPENED = "com.alibaba.push2.action.NOTIFICATION_OPENED";
    public static final String ACTION_NOTIFICATION_REMOVED = "com.alibaba.push2.action.NOTIFICATION_REMOVED";
    public static final String EXTRA_TYPE = "type";
    private static final String CHANNEL_ID = "cloud_push";

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        String title = stringExtra(intent, "title");
        String summary = stringExtra(intent, "summary");
        String extraMap = intent.hasExtra("extraMap") ? intent.getStringExtra("extraMap") : "{}";
        if (ACTION_NOTIFICATION_OPENED.equals(action)) {
            onNotificationOpened(context, title, summary, extraMap);
        } else if (ACTION_NOTIFICATION_REMOVED.equals(action)) {
            onNotificationRemoved(context, stringExtra(intent, "messageId"));
        } else if (ACTION_RECEIVE.equals(action) && "notification".equals(intent.getStringExtra(EXTRA_TYPE))) {
            showNotification(context, title, summary, extraMap);
            onNotification(context, title, summary, toMap(extraMap));
        } else if (ACTION_RECEIVE.equals(action)) {
            onMessage(context, new CPushMessage(stringExtra(intent, "messageId"), title, stringExtra(intent, "content")));
        }
    }

    private static String stringExtra(Intent intent, String name) {
        String value = intent.getStringExtra(name);
        return value == null ? "" : value;
    }

    private static Map<String, String> toMap(String json) {
        Map<String, String> map = new HashMap<>();
        try {
            JSONObject object = new JSONObject(json);
            for (Iterator<String> keys = object.keys(); keys.hasNext(); ) {
                String key = keys.next();
                map.put(key, object.optString(key));
            }
        } catch (JSONException ignored) {
            // not a JSON object: no extras
        }
        return map;
    }

    private void showNotification(Context context, String title, String summary, String extraMap) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "Push", NotificationManager.IMPORTANCE_DEFAULT));
        }
        Intent opened = new Intent(ACTION_NOTIFICATION_OPENED).setClass(context, getClass())
                .putExtra("title", title).putExtra("summary", summary).putExtra("extraMap", extraMap);
        int id = (int) (System.currentTimeMillis() & 0x7fffffff);
        PendingIntent tap = PendingIntent.getBroadcast(context, id, opened, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        Notification.Builder builder = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                ? new Notification.Builder(context, CHANNEL_ID) : new Notification.Builder(context);
        manager.notify(id, builder.setSmallIcon(context.getApplicationInfo().icon)
                .setContentTitle(title).setContentText(summary).setContentIntent(tap).setAutoCancel(true).build());
    }

    public void onMessage(Context context, CPushMessage message) {
    }

    public void onNotification(Context context, String title, String summary, Map<String, String> extraMap) {
    }

    /**
     * onReceive in this stub never calls this method. The Cloud Push SDK calls it when the user
     * taps a notification that has no open action set.
     */
    public void onNotificationClickedWithNoAction(Context context, String title, String summary, String extraMap) {
    }

    public void onNotificationOpened(Context context, String title, String summary, String extraMap) {
    }

    /**
     * onReceive in this stub never calls this method. The Cloud Push SDK calls it when a
     * notification is handed to the running app instead of being shown.
     */
    public void onNotificationReceivedInApp(Context context, String title, String summary, Map<String, String> extraMap,
                                            int openType, String openActivity, String openUrl) {
    }

    public void onNotificationRemoved(Context context, String messageId) {
    }
}
