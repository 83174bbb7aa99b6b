package app.form.binding

import com.norvivex.slm.bean.TalteNorItemBean
import com.norvivex.slm.bean.lowCode.BaseLowCodeBean
import com.norvivex.slm.bean.lowCode.LCTalteNorFieldBean
import com.norvivex.slm.view.talteNorField.TalteNorFieldView
import com.norvivex.slm.view.select.SelectView

internal class SelectRelationItemsAction(private val viewTalteNor: SelectView, private val form: LowCodeForm, private val viewTalteNorField: TalteNorFieldView, private val tiledItem: BaseLowCodeBean) :
    () -> Unit {

    override fun invoke() {
        val view = viewTalteNor
        // Keeps only TalteNorItemBean entries. A null otherValue, a non-list value or a list
        // of other types gives an empty list.
        val items = ArrayList<TalteNorItemBean>().apply { (view.otherValue as? List<*>)?.filterIsInstance<TalteNorItemBean>()?.let { addAll(it) } }
        // Throws ClassCastException if tiledItem is not an LCTalteNorFieldBean.
        form.bindForeignField(viewTalteNorField, tiledItem as LCTalteNorFieldBean, items)
    }

}
