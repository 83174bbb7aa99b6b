/*
 * On a dialog choice, shows the picked text and value, notifies the binder and toggles the
 * free-text "other" box.
 */
package app.lowcode.binder

import androidx.core.view.isVisible
import com.norvivex.slm.bean.DialogBottomItem
import com.norvivex.slm.bean.lowCode.LCSingleSelectBean
import com.norvivex.slm.view.select.SelectView

internal class SingleSelectChangeListener(
    private val view: SelectView,
    private val binder: SingleSelectBinder,
    private val bean: LCSingleSelectBean
) : (DialogBottomItem<*>, Int) -> Unit {

    override fun invoke(item: DialogBottomItem<*>, i: Int) {
        view.setTextWithValue(item.text, item.value)
        binder.notifyChanged(bean)
        // The box appears only for the exact string value "other", prefilled from valueOther when
        // otherValue is a String.
        view.getViewEditOther().isVisible = (item.value is String && item.value == "other")
        if (view.getViewEditOther().isVisible && view.otherValue is String) {
            view.getViewEditOther().setText(bean.valueOther)
        }
    }
}
