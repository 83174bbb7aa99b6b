package app.download

import com.liulishuo.filedownloader.model.FileDownloadModel

/**
 * Watches the downloads that run: tells whether the task of a model is waiting or running.
 */
interface DownloadMonitor {
    fun isDownloading(model: FileDownloadModel): Boolean
}
