package com.norvivex.slm.bean

import com.norvivex.slm.bean.lowCode.rule.LowCodeValidatorCondition

/**
 * Every field is nullable, and enable is an Int, not a Boolean.
 */
data class LowCodeFormRule(
        val id:String?, //联动 ID
        val enable: Int?, //状态
        val action: List<Action>?, //操作
        val condition: LowCodeValidatorCondition? //规则
) {
    /**
     * type is the only field here that can never be null.
     */
    data class Action(
            val type: String, //联动类型
            val tipsContent: String?, //联动显示  label
            val widgetIds: List<String>? //被联动的组件
    )
}
