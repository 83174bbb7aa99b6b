package app.ui.time

/**
 * Callback contract: implementers receive the selected time in millis and handle cancellation.
 */
interface OnTimeSelectedListener {
    fun onTimeSelected(millis: Long)
    fun cancel()
}
