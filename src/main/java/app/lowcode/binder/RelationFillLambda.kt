/*
 * Fills a sub-form from a list of related items. Each item adds one new row, and that row's
 * relation field is set to a list holding only that item. A card view receives it as its edit
 * value. A select view shows it through the select binder's text display. A null list returns
 * before any row is added.
 */
package app.lowcode.binder

import android.view.View
import app.res.ids.CollectionUtils
import com.norvivex.slm.bean.TalteNorItemBean
import com.norvivex.slm.bean.lowCode.BaseLowCodeBean
import com.norvivex.slm.bean.lowCode.LCTalteNorBean
import com.norvivex.slm.bean.lowCode.LCSubFromBean
import com.norvivex.slm.engine.form.view.FormSubFormView
import com.norvivex.slm.view.talteNor.TalteNorCardView
import com.norvivex.slm.view.select.SelectView

/** 关联表单：从 valueMap 逐条写入子表。 */
class RelationFillLambda(
    val view: FormSubFormView,
    val item: LCSubFromBean,
    val talteNorBean: BaseLowCodeBean,
) : Function1<Any?, Unit> {
    override fun invoke(relations: Any?) {
        // The list is cast without checking its element type; null ends the call immediately.
        val valueMap = relations as List<TalteNorItemBean>? ?: return
        valueMap.forEach { relation ->
            val subView = view.addItems(item.metadata ?: emptyList())
            // Throws if the bean passed in is not an LCTalteNorBean, or if the new row has no
            // relation field with that name.
            val talteNorBean = talteNorBean as LCTalteNorBean
            val engineItem =
                subView.engine.findByFieldName<BaseLowCodeBean>(talteNorBean.fieldName) as LCTalteNorBean
            // The view is found in the new row's engine by the engine view id of the bean passed
            // in, not of the row's own bean.
            val view = subView.engine.findViewByEngineId<View>(talteNorBean.engineViewId)
            // A view of any other type still gets its row added, but no value is written to it.
            if (view is TalteNorCardView) {
                view.setEditValue(CollectionUtils.singletonList(relation))
            } else if (view is SelectView) {
                TalteNorSelectBinder.showSelectedText(
                    selectView = view,
                    item = engineItem,
                    selected = CollectionUtils.singletonList(relation)
                )
            }
        }
    }
}
