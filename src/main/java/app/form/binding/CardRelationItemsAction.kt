/*
 * A no-argument callback that, when invoked, passes the card view's current items, the field view
 * and its bean to the form's bindForeignField. The field is therefore bound against whatever the
 * card holds at call time.
 */
package app.form.binding

import com.norvivex.slm.bean.lowCode.BaseLowCodeBean
import com.norvivex.slm.bean.lowCode.LCTalteNorFieldBean
import com.norvivex.slm.view.talteNor.TalteNorCardView
import com.norvivex.slm.view.talteNorField.TalteNorFieldView

internal class CardRelationItemsAction(private val viewTalteNor: TalteNorCardView, private val form: LowCodeForm, private val viewTalteNorField: TalteNorFieldView, private val tiledItem: BaseLowCodeBean) :
    () -> Unit {

    override fun invoke() {
        // The items are read on each invocation, not captured when the callback is built.
        val items = viewTalteNor.items
        // Throws ClassCastException if tiledItem is not an LCTalteNorFieldBean.
        form.bindForeignField(viewTalteNorField, tiledItem as LCTalteNorFieldBean, items)
    }
}
