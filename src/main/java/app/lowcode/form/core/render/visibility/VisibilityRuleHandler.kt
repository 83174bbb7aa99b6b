package app.lowcode.form.core.render.visibility

import android.view.View
import app.form.binding.RuleActuator
import lowcode.rule.validation.FieldState
import com.norvivex.slm.bean.LowCodeFormRule
import com.norvivex.slm.bean.lowCode.BaseLowCodeBean

/**
 * 表单可见性规则处理器类。
 * 用于处理低代码配置中基于表单业务联动关系的动态视图显示和隐藏。
 */
class VisibilityRuleHandler : RuleActuator<View, BaseLowCodeBean> {

    /**
     * 执行可见性规则。
     *
     * @param view   目标视图对象。
     * @param item   绑定的数据模型。
     * @param action 规则动作配置（其 type 对应字段状态）。
     */
    override fun apply(view: View, item: BaseLowCodeBean, action: LowCodeFormRule.Action) {
        // 根据 action 的 type 匹配字段状态，未匹配时按隐藏处理
        // 状态不是隐藏时 view.visibility=VISIBLE (0)；否则 view.visibility=GONE (8)
        val type = action.type
        // If several FieldState entries share the same value, the first one in declaration order
        // is used.
        val state = FieldState.values().filter { it.type == type }.firstOrNull() ?: FieldState.HIDDEN
        // Only visibility changes here. Reset falls back to item.visible, so the result of a rule
        // is never stored on the bean.
        view.visibility = if (state != FieldState.HIDDEN) View.VISIBLE else View.GONE
    }

    /**
     * 重置字段视图规则状态并恢复默认值。
     *
     * @param view   目标视图。
     * @param item   数据模型。
     * @param action 规则动作配置（重置时不使用）。
     */
    override fun reset(
        view: View,
        item: BaseLowCodeBean,
        action: LowCodeFormRule.Action
    ) {
        // 重置时，根据字段初始配置决定是否可见
        view.visibility = if (item.visible) View.VISIBLE else View.GONE
    }
}
