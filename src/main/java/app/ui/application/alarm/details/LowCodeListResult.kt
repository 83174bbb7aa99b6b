/*
 * LoadState subtype whose Successful case carries the low-code beans to display.
 * AlarmRecordDetailsLoader publishes it, and the list may be empty.
 */
package app.ui.application.alarm.details

import app.refresh.style.LoadState
import com.mitara.lowcode.bean.LowCodeBean

sealed class LowCodeListResult : LoadState() {
    /** 加载成功 */
    data class Successful(val value: List<LowCodeBean>) : LowCodeListResult()
}
