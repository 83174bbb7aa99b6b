/*
 * Focus listener for a number field: on focus loss it reruns the binder's canHandle with showError
 * false and then calls notifyChanged with the bean, and gaining focus does nothing.
 */
package app.lowcode.binder

import android.view.View
import com.norvivex.slm.bean.lowCode.LCNumberBean
import com.norvivex.slm.view.number.NumberTextView

internal class NumberFocusListener(
    private val binder: NumberFieldBinder,
    private val view: NumberTextView,
    private val item: LCNumberBean,
) : ((View, Boolean) -> Unit) {
    override fun invoke(focusedView: View, hasFocus: Boolean) {
        if (!hasFocus) {
            // 失焦时校验
            binder.canHandle(
                view = view,
                bean = item,
                showError = false,
            )
            binder.notifyChanged(item)
        }
    }
}
