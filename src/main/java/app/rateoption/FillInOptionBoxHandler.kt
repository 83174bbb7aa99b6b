/*
 * Implements the handler for fill-in option boxes, and its invoke does nothing.
 */
package app.rateoption

import com.norvivex.slm.view.rate.RateExtView

object FillInOptionBoxHandler : (RateExtView.FillInOptionBox) -> Unit {

    override fun invoke(optionBox: RateExtView.FillInOptionBox) {
        // 无需处理
    }
}
