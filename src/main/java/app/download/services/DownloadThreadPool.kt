package app.download.services

import android.util.SparseArray
import com.liulishuo.filedownloader.model.FileDownloadModel
import java.util.concurrent.Executors

/**
 * Runs the download runnables on a pool of [maxThreadCount] threads and keeps each under its task id in [runnablePool].
 * Readers of [runnablePool] lock on the pool itself.
 */
class DownloadThreadPool(maxThreadCount: Int) {
    val runnablePool = SparseArray<DownloadLaunchRunnable>()
    private val executor = Executors.newFixedThreadPool(maxThreadCount)

    fun execute(runnable: DownloadLaunchRunnable) {
        synchronized(this) {
            runnablePool.put(runnable.model.id, runnable)
        }
        executor.execute(runnable)
    }

    fun isInThreadPool(id: Int): Boolean = synchronized(this) {
        runnablePool.get(id)?.isAlive() == true
    }
}

/**
 * Runs the download [work] of [model]; alive from when it is made until the work has ended.
 */
class DownloadLaunchRunnable(val model: FileDownloadModel, private val work: Runnable) : Runnable {
    @Volatile
    private var alive = true

    fun isAlive(): Boolean = alive

    override fun run() {
        try {
            work.run()
        } finally {
            alive = false
        }
    }
}
