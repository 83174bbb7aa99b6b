/*
 * Reacts to a new star rating by marking the bean changed, recomputing the rate through the
 * renderer, showing it as text or clearing it, then refreshing the rate display.
 */
package app.lowcode.binder

import com.norvivex.slm.bean.lowCode.LCRateBean
import com.norvivex.slm.view.rate.RateStarView

/**
 * Callback for a new rating value of [view].
 */
class RateValueChangeAction(
    private val binder: RateStarRenderer,
    private val item: LCRateBean,
    private val view: RateStarView,
) : (Float) -> Unit {
    override fun invoke(value: Float) {
        binder.notifyChanged(item)
        val result = binder.computeRate(view, item)
        // A null result clears the text instead of showing the string null.
        if (result != null) {
            view.rateText = result.toString()
        } else {
            view.rateText = null
        }
        binder.updateRateDisplay(view, item)
    }
}
