package app.download.services

import app.download.DownloadMonitor
import com.liulishuo.filedownloader.model.FileDownloadModel

/**
 * Starts downloads on its [threadPool] and tells whether a model's task still runs there.
 */
class DownloadManagerImpl(maxThreadCount: Int = 3) : DownloadMonitor {
    val threadPool = DownloadThreadPool(maxThreadCount)

    override fun isDownloading(model: FileDownloadModel): Boolean = threadPool.isInThreadPool(model.id)
}
