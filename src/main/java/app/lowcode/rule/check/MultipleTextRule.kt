/*
 * Evaluates a multi-line text value against the rule's value read as a string, with equality,
 * substring containment and presence checks.
 */
package app.lowcode.rule.check

import app.ext.stringValue
import app.lowcode.rule.FilterOperator
import lowcode.rule.validation.RuleBase
import com.norvivex.slm.bean.MetadataDataValue
import com.norvivex.slm.bean.lowCode.rule.LowCodeValidatorRule

object MultipleTextRule: RuleBase<Any?, Any?>() {
    override fun matches(data: Any?, ruleBean: Any?): Boolean {
        data as MetadataDataValue?
        ruleBean as LowCodeValidatorRule

        val current = data?.valueMultipleText
        val target = ruleBean.value?.stringValue()
        val op = ruleBean.operator ?: ""

        // 未知的操作符按 EQUAL 处理
        val matched = FilterOperator.values().filter { it.value == op }
        return when (if (matched.isEmpty()) FilterOperator.EQUAL else matched[0]) {
            // Equality is null-aware: a null current and a null target count as equal.
            FilterOperator.EQUAL -> current == target
            FilterOperator.NO_EQUAL -> current != target

            // A null target searches for the empty string, which any non-null text contains; a
            // null current never contains anything, so NO_CONTAINS then passes.
            FilterOperator.CONTAINS -> current?.contains(target ?: "") ?: false
            FilterOperator.NO_CONTAINS -> !(current?.contains(target ?: "") ?: false)

            FilterOperator.NOT_NULL, FilterOperator.NOT_EMPTY -> !current.isNullOrEmpty()
            FilterOperator.NULL, FilterOperator.EMPTY -> current.isNullOrEmpty()

            else -> false
        }
    }

}
