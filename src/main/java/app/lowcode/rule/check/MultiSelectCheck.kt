/*
 * Evaluates one low-code validation rule against a multi-select field value: the rule's operator
 * code picks a FilterOperator, then the field's selected list is compared with the rule's
 * JSON-array value or tested for emptiness.
 */
package app.lowcode.rule.check

import app.ext.asJsonArrayOrNull
import app.ext.stringValue
import app.lowcode.rule.FilterOperator
import lowcode.rule.validation.RuleBase
import com.norvivex.slm.bean.MetadataDataValue
import com.norvivex.slm.bean.lowCode.rule.LowCodeValidatorRule

/**
 * 多选 校验
 * */
object MultiSelectCheck : RuleBase<Any?, Any?>() {
    override fun matches(content: Any?, rule: Any?): Boolean {
        val tab: MetadataDataValue? =
            (content as MetadataDataValue?)
        val ruleItem = rule as LowCodeValidatorRule

        // A null field value counts as an empty selection, so NULL matches it and NOT_NULL does
        // not.
        val valueMultipleSelect = tab?.valueMultipleSelect ?: emptyList()
        // Each array element becomes its string form, or an empty string when it has none; a rule
        // value that is not an array gives an empty list.
        val value =
            ruleItem.value?.asJsonArrayOrNull()?.map { it.stringValue() ?: "" } ?: emptyList()
        // The first FilterOperator whose code equals the rule's operator is used, with a null
        // operator treated as an empty code; no match falls back to EQUAL.
        return when (ruleItem.operator.let { FilterOperator.values().filter { o -> o.code == (it ?: "") } }
            .getOrElse(0) { FilterOperator.EQUAL }) {
            FilterOperator.EQUAL -> {
                allMatch(value, valueMultipleSelect)
            }

            FilterOperator.NOTEQUAL -> {
                if (allMatch(value, valueMultipleSelect)) false
                else true
            }

            FilterOperator.NULL, FilterOperator.SUB_NULL -> {
                valueMultipleSelect.isEmpty()
            }

            FilterOperator.NOT_NULL, FilterOperator.SUB_NOT_NULL -> {
                valueMultipleSelect.isNotEmpty()
            }

            FilterOperator.CONTAIN -> {
                anyMatch(value, valueMultipleSelect)
            }

            FilterOperator.NOT_CONTAIN -> {
                anyMatch(value, valueMultipleSelect).not()
            }

            else -> {
                false
            }
        }
    }
}
