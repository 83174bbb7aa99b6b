/*
 * On any rating change, including null, tells the renderer the item changed, then refreshes the
 * view's rating display.
 */
package app.lowcode.binder

import com.norvivex.slm.bean.lowCode.LCRateBean
import com.norvivex.slm.view.rate.RateTableView

internal class RateTableValueChanged(
    private val renderer: RateRenderer,
    private val item: LCRateBean,
    private val view: RateTableView,
) : (Float?) -> Unit {

    override fun invoke(rate: Float?) {
        renderer.notifyChanged(item)
        renderer.refreshRate(view, item)
    }
}
