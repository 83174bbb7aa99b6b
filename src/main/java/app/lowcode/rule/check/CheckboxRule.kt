/*
 * Evaluates a checkbox selection against the rule's target strings. It uses the base class's
 * allMatch for EQUAL and anyMatch for INCLUDE, and negates them for the NO_ variants.
 */
package app.lowcode.rule.check

import app.ext.asJsonArrayOrNull
import app.ext.stringValue
import app.lowcode.rule.FilterOperator
import lowcode.rule.validation.RuleBase
import com.norvivex.slm.bean.MetadataDataValue
import com.norvivex.slm.bean.lowCode.rule.LowCodeValidatorRule

object CheckboxRule: RuleBase<Any?, Any?>() {
    override fun matches(data: Any?, ruleBean: Any?): Boolean {
        data as MetadataDataValue?
        ruleBean as LowCodeValidatorRule

        // A missing selection is treated as an empty list, so for a null data value NULL and EMPTY
        // pass and NOT_NULL fails.
        val current = data?.valueCheckbox ?: emptyList()
        val target = ruleBean.value?.asJsonArrayOrNull()?.map { it.stringValue() ?: "" } ?: emptyList()
        val op = ruleBean.operator ?: ""

        // 未知的操作符按 EQUAL 处理
        val matched = FilterOperator.values().filter { it.value == op }
        return when (if (matched.isEmpty()) FilterOperator.EQUAL else matched[0]) {
            FilterOperator.EQUAL -> allMatch(target, current)
            FilterOperator.NO_EQUAL -> !allMatch(target, current)

            FilterOperator.INCLUDE -> anyMatch(target, current)
            FilterOperator.NO_INCLUDE -> !anyMatch(target, current)

            FilterOperator.NOT_NULL, FilterOperator.NOT_EMPTY -> current.isNotEmpty()
            FilterOperator.NULL, FilterOperator.EMPTY -> current.isEmpty()

            else -> false
        }
    }
}
