/*
 * Validates the child layout of a group view and records failure in a shared boolean flag, so
 * running it over several rows with one flag leaves the flag false once any row fails.
 */
package app.daq.edit.observer

import com.norvivex.slm.bean.hardCode.from.BaseFormHardCodeBean
import com.norvivex.slm.hardCode.form.view.HCFormGroupView
import kotlin.jvm.internal.Ref
import android.view.View
import lowcode.delegate.ItemDelegate

/**
 * # 校验分组视图中的子布局，任一校验未通过时将 isPass 置为 false
 */
class ChildLayoutValidator(private val isPass:Ref.BooleanRef): (BaseFormHardCodeBean, View, ItemDelegate<*, *>) -> Unit{
    override fun invoke(p1: BaseFormHardCodeBean, p2: View, p3: ItemDelegate<*, *>) {
        with(isPass){
            // An already-false flag skips this row, so checking stops after the first failure.
            if (element){
                val groupView = (p2 as HCFormGroupView)
                val layout = groupView.lowCodeHardChildLayout
                // A true result here means the layout failed.
                if (layout.invoke(true, null, null)){
                    element = false
                }
                // check runs only when invoke did not already fail this group.
                if (element && groupView.lowCodeHardChildLayout.check(true, null, null)){
                    element = false
                }
            }
        }
    }
}
