/*
 * Runs a silent length-and-format check and then a change notification each time the single-text
 * field loses focus; gaining focus does nothing.
 */
package app.lowcode.binder

import android.view.View
import com.norvivex.slm.bean.lowCode.LCSingleTextBean
import com.norvivex.slm.view.singleText.SingleTextView

class FocusLostAction(
    private val binder: SingleTextBinder,
    private val textView: SingleTextView,
    private val item: LCSingleTextBean,
) : (View, Boolean) -> Unit {
    override fun invoke(view: View, isFocused: Boolean) {
        //焦点丢失
        if (!isFocused) {
            // With showTips false, a failed check only marks the view through showError and shows
            // no toast; the result is ignored, so notifyChanged runs whether the check passes or
            // fails.
            binder.validateLengthAndFormat(textView, item, showTips = false)
            binder.notifyChanged(item)
        }
    }
}
