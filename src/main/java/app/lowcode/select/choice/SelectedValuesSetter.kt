/*
 * Writes selected bottom items into a DialogSelectView: the text is their texts joined with a
 * full-width comma, the value is their values, and null input passes null for both.
 */
package app.lowcode.select.choice

import app.ext.joinWith as joinWithSeparator
import com.norvivex.slm.bean.DialogBottomItem
import com.norvivex.slm.view.select.DialogSelectView

internal class SelectedValuesSetter(private val view: DialogSelectView) : (List<DialogBottomItem<*>>?) -> Unit {
    override fun invoke(selectedValues: List<DialogBottomItem<*>>?) {
        view.setTextWithValue(
            selectedValues?.joinWithSeparator("，", BottomItemTextMapper),
            selectedValues?.map { it.value },
        )
    }
}
