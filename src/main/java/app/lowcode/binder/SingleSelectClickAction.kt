/*
 * On click, shows a bottom single-choice dialog that lists the bean's options as name/value pairs
 * and preselects the view's current otherValue. The picked item is handed to a
 * SingleSelectChangeListener.
 */
package app.lowcode.binder

import android.view.View
import com.norvivex.slm.bean.DialogBottomItem
import com.norvivex.slm.bean.lowCode.LCSingleSelectBean
import com.norvivex.slm.dialog.bottom.PullSingleSelectDialog
import com.norvivex.slm.view.select.SelectView

/** 单选点击：展示 PullSingleSelectDialog，选中项交给 SingleSelectChangeListener 处理 */
class SingleSelectClickAction(
    private val selectView: SelectView,
    private val item: LCSingleSelectBean,
    private val binder: SingleSelectBinder,
) : (View) -> Unit {
    override fun invoke(view: View) {
        val context = view.context
        PullSingleSelectDialog<Any>(context).apply {
            selectedValue = selectView.otherValue
            // A null option list leaves the dialog's items null rather than empty.
            this.items = this@SingleSelectClickAction.item.items?.map {
                DialogBottomItem<Any>(it.name, it.value)
            }?.toMutableList()
            // The labelled this keeps the action's own view and bean explicit inside the dialog's
            // apply scope.
            setItemClickListener(SingleSelectChangeListener(view = this@SingleSelectClickAction.selectView, binder = binder, bean = this@SingleSelectClickAction.item))
        }.showWithBuilder()
    }
}
