/*
 * Compares a cascader value against the rule's target list. The rule value is read as a JSON array
 * of strings and passed with the current value to the base class's allMatch and anyMatch helpers.
 * The null and empty operators look only at the current value.
 */
package app.lowcode.rule.check

import app.ext.asJsonArrayOrNull
import app.ext.stringValue
import app.lowcode.rule.FilterOperator
import lowcode.rule.validation.RuleBase
import com.norvivex.slm.bean.MetadataDataValue
import com.norvivex.slm.bean.lowCode.rule.LowCodeValidatorRule

object CascaderRule: RuleBase<Any?, Any?>() {
    override fun matches(data: Any?, ruleBean: Any?): Boolean {
        data as MetadataDataValue?
        ruleBean as LowCodeValidatorRule

        val current = data?.valueCascader
        // A missing or non-array rule value gives an empty target list, and null array items
        // become empty strings.
        val target = ruleBean.value?.asJsonArrayOrNull()?.map { it.stringValue() ?: "" } ?: emptyList()
        val op = ruleBean.operator ?: ""

        // 未知的操作符按 EQUAL 处理
        val matched = FilterOperator.values().filter { it.value == op }
        return when (if (matched.isEmpty()) FilterOperator.EQUAL else matched[0]) {
            FilterOperator.EQUAL -> allMatch(target, current)
            FilterOperator.NO_EQUAL -> !allMatch(target, current)

            FilterOperator.INCLUDE -> anyMatch(target, current)
            FilterOperator.NO_INCLUDE -> !anyMatch(target, current)

            FilterOperator.NOT_NULL, FilterOperator.NOT_EMPTY -> !current.isNullOrEmpty()
            FilterOperator.NULL, FilterOperator.EMPTY -> current.isNullOrEmpty()

            else -> false
        }
    }
}
