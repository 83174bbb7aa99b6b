/*
 * Checks a record's single-select value, an option key, against one validator rule. The operator
 * code picks a FilterOperator. Equality compares the key with the rule value as a string, while IN
 * and NOT_IN read the rule value as a JSON array and map each element to a string before testing
 * membership. Any other operator gives false.
 */
package app.lowcode.rule.check

import app.ext.asJsonArrayOrNull
import app.ext.stringValue
import app.lowcode.rule.FilterOperator
import lowcode.rule.validation.RuleBase
import com.norvivex.slm.bean.MetadataDataValue
import com.norvivex.slm.bean.lowCode.rule.LowCodeValidatorRule

/** 单项选择：单个选项，值为 key */
object SingleSelectValidator : RuleBase<Any?, Any?>() {
    override fun matches(target: Any?, rule: Any?): Boolean {
        val v = target as MetadataDataValue?
        val r = rule as LowCodeValidatorRule
        val value = v?.valueSingleSelect
        val operator = r.operator ?: ""
        // 按 code 匹配操作符，未匹配时按等于处理
        val filterOperator = FilterOperator.values().firstOrNull { it.code == operator } ?: FilterOperator.EQUAL
        return when (filterOperator) {
            FilterOperator.EQUAL -> value == r.value?.stringValue()
            FilterOperator.NOT_EQUAL -> value != r.value?.stringValue()
            FilterOperator.NULL, FilterOperator.EMPTY -> value == null
            FilterOperator.NOT_NULL, FilterOperator.NOT_EMPTY -> value != null
            FilterOperator.IN -> {
                val l = r.value?.asJsonArrayOrNull()?.map { it.stringValue() }
                l?.contains(value) ?: true
            }
            FilterOperator.NOT_IN -> {
                val l = r.value?.asJsonArrayOrNull()?.map { it.stringValue() }
                // When the list is null, comparing with false yields false, so NOT_IN fails.
                l?.contains(value) == false
            }
            else -> false
        }
    }
}
