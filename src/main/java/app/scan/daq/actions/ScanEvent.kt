/*
 * Events that ScanResultObserver turns into a result, a dialog, a toast or a scan restart.
 */
package app.scan.daq.actions

/**
 * 扫码事件类型
 */
sealed class ScanEvent {
    /**
     * The type string picks the observer's branch, and the payload is cast to match it.
     */
    class DataEvent(val type: String, val payload: Any?) : ScanEvent()
    class ToastEvent(val message: String?) : ScanEvent()
    class DialogEvent(val message: String?) : ScanEvent()
}
