/*
 * LoadState subtype for a finished form load. Its only case, Successful, carries the
 * LowCodeFormScene to display.
 */
package app.ui.application.alarm.details

import app.refresh.style.LoadState
import com.norvivex.slm.bean.LowCodeFormScene

sealed class LowCodeFormResult : LoadState() {
    /** 加载成功 */
    data class Successful(val scene: LowCodeFormScene) : LowCodeFormResult()
}
