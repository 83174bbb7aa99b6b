package app.flow.ext

import android.content.ClipboardManager
import android.content.ClipData
import android.content.Context
import app.ext.getStringRes
import app.ext.showDialog
import com.lxj.xpopup.core.BasePopupView
import com.norvivex.slm.R
import com.liulishuo.filedownloader.BaseDownloadTask
import com.liulishuo.filedownloader.DownloadTask
import com.liulishuo.filedownloader.FileDownloadListener

/**
 * 文件下载回调类
 *
 * 实现了文件下载的回调接口。
 * 下载完成或失败时，会关闭进度弹窗；下载完成且未传入回调时，会弹出对话框提示并将文件路径复制到剪贴板。
 *
 * @param popupView 下载进度弹窗视图，下载完成或失败时将被关闭
 * @param callback 下载完成时接收文件路径的回调，为空时改为弹窗提示并复制路径
 * @param context 上下文对象，用于显示对话框和复制文本
 */
class FileDownloadCallback(
    private val popupView: BasePopupView?,
    private val callback: ((String) -> Unit)?,
    private val context: Context
) : FileDownloadListener() {

    override fun pending(task: BaseDownloadTask?, id1: Int, id2: Int) {
        // 暂不处理
    }

    override fun progress(task: BaseDownloadTask?, id1: Int, id2: Int) {
        // 暂不处理
    }

    /**
     * 下载完成回调
     *
     * 关闭下载进度弹窗；未传入回调时显示包含文件路径的提示对话框，并将文件路径复制到剪贴板，
     * 否则将文件路径交给回调
     *
     * @param task 下载任务对象
     */
    override fun completed(task: BaseDownloadTask?) {
        // 关闭下载进度弹窗
        popupView?.dismiss()
        // Without a callback the path goes to a dialog and, silently, the clipboard; with a
        // callback neither happens, so the caller alone receives the path.
        if (callback == null) {
            // 显示下载成功提示对话框，包含文件路径
            context.showDialog(
                message = StringBuffer(R.string.file_download_complete.getStringRes())
                    .append("\n")
                    .append("${(task as DownloadTask).targetFilePath}")
                    .append("\n")
                    .append(R.string.copy_text_clipboard.getStringRes())
                    .toString()
            )
            // 将文件路径复制到剪贴板
            (context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).setPrimaryClip(ClipData.newPlainText(null, (task as DownloadTask).targetFilePath))
        } else {
            // Every branch casts the completed task to DownloadTask; any other task type throws
            // ClassCastException here, after the popup has already been dismissed.
            callback.invoke((task as DownloadTask).targetFilePath)
        }
    }

    /**
     * 下载失败回调
     *
     * 关闭下载进度弹窗，打印异常堆栈信息
     *
     * @param task 下载任务对象
     * @param e 异常对象，包含失败的具体原因
     */
    override fun error(task: BaseDownloadTask?, e: Throwable?) {
        // 关闭下载进度弹窗
        popupView?.dismiss()
        // 打印异常堆栈信息，便于调试
        e?.printStackTrace()
    }

    override fun paused(task: BaseDownloadTask?, id1: Int, id2: Int) {
        // 暂不处理
    }

    override fun warn(task: BaseDownloadTask?) {
        // 暂不处理
    }
}
