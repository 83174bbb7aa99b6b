/*
 * Click handler that sets the given form or permission item's selection to the opposite of the
 * captured flag, then fires the adapter's select callback. A null item does nothing.
 */
package app.appform.select

import android.view.View
import kotlin.jvm.internal.Ref
import com.norvivex.slm.dialog.appForm.AppFormTreeAdapter

class AppFormSelectAction(
    private val appForm: Any?, private val adapter: AppFormTreeAdapter, private val isSelected: Ref.BooleanRef
) : Function1<View, Unit> {

    override fun invoke(p1: View) {
        // 切换选中状态
        appForm?.let {
            // 切换选中状态
            adapter.updateSelection(it, !isSelected.element)
            // 触发外部回调
            adapter.selectCallback(it)
        }
    }
}
