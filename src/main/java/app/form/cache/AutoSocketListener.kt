/*
 * Passes WebSocket text messages to a callback supplied by the caller, running it on the handler's
 * thread, and closes the popup when the connection fails. Each text frame is parsed into
 * AutoSocketInfo. A frame that fails to parse, or that has cmd "end", cancels the socket instead
 * of reaching the callback. Binary frames and the open event are only logged.
 */
package app.form.cache

import okhttp3.WebSocketListener
import okhttp3.WebSocket
import okhttp3.internal.ws.RealWebSocket
import okhttp3.Response
import okio.ByteString
import android.os.Handler
import app.ext.fromJson
import app.ui.layout.compare.Logger
import com.lxj.xpopup.core.BasePopupView
import com.norvivex.slm.bean.AutoSocketInfo

/**
 * WebSocket 消息监听器
 * */
class AutoSocketListener(
    private val handler: Handler,
    private val popupView: BasePopupView,
    private val callback: ((webSocket: WebSocket, autoSocketInfo: AutoSocketInfo) -> Unit)
) : WebSocketListener() {
    /**
     * 连接失败调用
     * */
    override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
        t.printStackTrace()
        Logger.logDebug("连接失败调用 异常信息: ${t.message}")
        // OkHttp calls listener methods on its own threads, so the popup dismissal is posted to
        // the handler rather than run here.
        handler.post {
            popupView.dismiss()
        }
    }

    /**
     * 接收server端返回的信息
     * - string 方式接收
     * */
    override fun onMessage(webSocket: WebSocket, text: String) {
        Logger.logDebug("接收服务器消息: $text")
        //text是接受的消息,类型为String
        val autoSocketInfo = fromJson(text, AutoSocketInfo::class.java)
        // A null parse result and an "end" command are handled the same way, so the callback never
        // receives either one.
        if (autoSocketInfo == null || autoSocketInfo.cmd == "end") {
            (webSocket as RealWebSocket).cancel() //关闭连接
            return
        }
        //在主线程中处理收到的消息
        handler.post(SocketMessageRunnable(popupView, callback, webSocket, autoSocketInfo))
    }

    /**
     * 接收server端返回的信息
     * - bytes 方式接收
     * */
    override fun onMessage(webSocket: WebSocket, bytes: ByteString) {
        Logger.logDebug("服务器传递的是byte类型的")
    }

    /**
     * 连接建立时调用
     * */
    override fun onOpen(webSocket: WebSocket, response: Response) {
        Logger.logDebug("连接成功")
    }
}
