package app.picker.listener

/**
 * Told the index of the entry a wheel of the time picker settled on (the year, month, day, hour,
 * minute and second listeners of app.ui.time).
 */
fun interface OnPickerValueListener {
    fun onValueSelected(index: Int)
}
