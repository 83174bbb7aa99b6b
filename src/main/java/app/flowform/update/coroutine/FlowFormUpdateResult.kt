/*
 * A load state for a loaded flow form: its low-code field beans, plus form rules and buttons that
 * may be null.
 */
package app.flowform.update.coroutine

import app.refresh.style.LoadState
import com.norvivex.slm.bean.FlowFormDetailInfo
import com.norvivex.slm.bean.LowCodeFormRule
import com.norvivex.slm.bean.lowCode.BaseLowCodeBean

sealed class FlowFormUpdateResult : LoadState() {
    data class Successful(
        val value: List<BaseLowCodeBean>,
        val formRule: List<LowCodeFormRule>?,
        val buttons: List<FlowFormDetailInfo.Button>?
    ) : FlowFormUpdateResult()
}
