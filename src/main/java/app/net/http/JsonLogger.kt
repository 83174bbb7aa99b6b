package app.net.http

import android.util.Log
import app.ui.layout.compare.Logger
import com.mitara.base.utils.gson.GsonUtil
import okhttp3.logging.HttpLoggingInterceptor

class JsonLogger : HttpLoggingInterceptor.Logger {

    /**
     * Log a message to a place where it can be read.
     *
     * @param message 要被记录的消息，请注意，它可能是一个多行字符串。
     */

    override fun log(message: String) {
        // Only JSON output is gated on debug; other lines, such as headers, are always logged.
        if (GsonUtil.isJSONValid(message)) {
            // 判断是否调试环境
            if (Logger.isDebugEnabled()) {
                // The message may span several lines, so it goes through the JSON formatter.
                Logger.getLogger().logDebugWithoutTag(message)
            }
        } else {
            Log.d("SLM_LOG", message)
        }
    }
}
