package app.push

import com.norvivex.slm.receiver.CloudPushMessageReceiver

/**
 * 推送 接收消息
 */
val RECEIVER_TAG: String = CloudPushMessageReceiver::class.java.simpleName
