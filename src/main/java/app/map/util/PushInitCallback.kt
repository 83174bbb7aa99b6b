/*
 * Logs the result of the Alibaba push SDK's initialization: the response on success, and the
 * message and code on failure.
 */
package app.map.util

import app.ui.layout.compare.Logger
import com.alibaba.sdk.android.push.CommonCallback

class PushInitCallback : CommonCallback {

    override fun onSuccess(response: String) {
        Logger.logInfo("阿里推送","初始化成功："+ response)
    }

    override fun onFailed(code: String, message: String) {
        Logger.logInfo("阿里推送","初始化失败："+ message+">"+code)
    }

}
