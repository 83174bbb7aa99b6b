/*
 * Exposes methods to page JavaScript through @JavascriptInterface. Those calls arrive on a WebView
 * background thread, so toast, cache, history and zoom actions are posted as tasks holding this
 * bridge. getPlatform, getVersion, log and close run directly.
 */
package app.web

import android.os.Handler
import android.os.Looper
import android.webkit.JavascriptInterface
import android.webkit.WebView
import androidx.fragment.app.FragmentActivity
import app.ui.layout.compare.Logger

/**
 * JavaScript 交互接口
 *
 */
class JsBridge(
    val activity: FragmentActivity,
    val webView: WebView
) {
    /**
     * Bound to the main looper, so posted tasks run on the UI thread.
     */
    val handler = Handler(Looper.getMainLooper())

    /** 获取平台 */
    @JavascriptInterface
    fun getPlatform(): String = "android"

    /** 获取版本 */
    @JavascriptInterface
    fun getVersion(): String = "1.0.0"

    /** 显示Toast */
    @JavascriptInterface
    fun toast(message: String?) {
        handler.post(ShowToastTask(this, message))
    }

    /** 日志 */
    @JavascriptInterface
    fun log(message: String?) {
        Logger.logInfo("SLM_JavascriptInterface", message)
    }

    /** 清除缓存 */
    @JavascriptInterface
    fun clearCache() {
        handler.post(ClearWebCacheTask(this))
    }

    /** 清除历史 */
    @JavascriptInterface
    fun cleanHistory() {
        handler.post(ClearHistoryTask(this))
    }

    /** 设置文本缩放 */
    @JavascriptInterface
    fun setTextZoom(textZoom: Int) {
        handler.post(SetTextZoomTask(this, textZoom))
    }

    /** 关闭 */
    @JavascriptInterface
    fun close() {
        activity.finish()
    }
}
