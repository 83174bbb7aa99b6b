/*
 * Contract for applying one rule action to a field's view and bean, and for reverting it with
 * reset.
 */
package app.form.binding

import android.view.View
import com.norvivex.slm.bean.LowCodeFormRule

/**
 * 配置规则中执行字段配置.
 */
interface RuleActuator<in V : View, in T> {
    fun apply(view: V, item: T, action: LowCodeFormRule.Action)
    fun reset(view: V, item: T, action: LowCodeFormRule.Action)
}
