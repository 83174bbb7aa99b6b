package app.ui.time

/**
 * Callback contract: implementers receive each progress value and handle cancellation.
 */
interface ProgressCallback {
    fun onProgress(y: Long)
    fun cancel()
}
