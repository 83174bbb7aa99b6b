/*
 * Holds one shared, nullable CloudPushService reference, which stays null until some code assigns
 * it.
 */
package app.map.util

import com.alibaba.sdk.android.push.CloudPushService

/**
 * 保存推送实例
 */
object PushServiceHolder {
    var pushService: CloudPushService? = null
}
