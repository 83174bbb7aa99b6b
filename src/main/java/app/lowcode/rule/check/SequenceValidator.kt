/*
 * Checks a record's sequence-number text against one validator rule, reading the rule value as an
 * optional string and choosing the comparison from the operator code; operators that are not
 * handled give false.
 */
package app.lowcode.rule.check

import app.ext.toStringOrNull
import app.lowcode.rule.FilterOperator
import lowcode.rule.validation.RuleBase
import com.norvivex.slm.bean.MetadataDataValue
import com.norvivex.slm.bean.lowCode.rule.LowCodeValidatorRule

/** 流水号：文本 */
object SequenceValidator : RuleBase<Any?, Any?>() {
    override fun matches(target: Any?, rule: Any?): Boolean {
        val v = target as MetadataDataValue?
        val r = rule as LowCodeValidatorRule
        val value = v?.valueSequence
        val expected = r.value?.toStringOrNull()
        val operator = r.operator ?: ""
        // 按 code 匹配操作符，未匹配时按等于处理
        val filterOperator = FilterOperator.values().firstOrNull { it.code == operator } ?: FilterOperator.EQUAL
        return when (filterOperator) {
            FilterOperator.EQUAL -> value == expected
            FilterOperator.NOT_EQUAL -> value != expected
            // Unlike EQUAL, these also treat a zero-length sequence value as empty, so it
            // satisfies NULL and EMPTY.
            FilterOperator.NULL, FilterOperator.EMPTY -> value?.isEmpty() ?: true
            FilterOperator.NOT_NULL, FilterOperator.NOT_EMPTY -> value?.isNotEmpty() ?: false
            // A null field value never contains the text, so CONTAINS gives false and NOT_CONTAINS
            // gives true.
            FilterOperator.CONTAINS -> value?.contains(expected ?: "") ?: false
            FilterOperator.NOT_CONTAINS -> value?.contains(expected ?: "")?.not() ?: true
            else -> false
        }
    }
}
