/*
 * Checks one record's radio value, an option key, against one low-code validator rule. Both inputs
 * are cast to their bean types, and the operator code selects a FilterOperator. The key is then
 * compared with the rule value, read either as a string or as a JSON array of strings. Operators
 * that are not handled give false.
 */
package app.lowcode.rule.check

import app.ext.asJsonArrayOrNull
import app.ext.stringValue
import app.lowcode.rule.FilterOperator
import lowcode.rule.validation.RuleBase
import com.norvivex.slm.bean.MetadataDataValue
import com.norvivex.slm.bean.lowCode.rule.LowCodeValidatorRule

/** 单选：单个选项，值为 key */
object RadioValidator : RuleBase<Any?, Any?>() {
    override fun matches(target: Any?, rule: Any?): Boolean {
        val v = target as MetadataDataValue?
        val r = rule as LowCodeValidatorRule
        val value = v?.valueRadio
        val operator = r.operator ?: ""
        // 按 code 匹配操作符，未匹配时按等于处理
        val filterOperator = FilterOperator.values().firstOrNull { it.code == operator } ?: FilterOperator.EQUAL
        return when (filterOperator) {
            FilterOperator.EQUAL -> value == r.value?.stringValue()
            FilterOperator.NOT_EQUAL -> value != r.value?.stringValue()
            // No blank-string check is made, so only a null key satisfies NULL and EMPTY.
            FilterOperator.NULL, FilterOperator.EMPTY -> value == null
            FilterOperator.NOT_NULL, FilterOperator.NOT_EMPTY -> value != null
            FilterOperator.IN -> {
                val list = r.value?.asJsonArrayOrNull()?.map { it.stringValue() }
                list?.contains(value) ?: true
            }
            FilterOperator.NOT_IN -> {
                val list = r.value?.asJsonArrayOrNull()?.map { it.stringValue() }
                list?.contains(value) == false
            }
            else -> false
        }
    }
}
