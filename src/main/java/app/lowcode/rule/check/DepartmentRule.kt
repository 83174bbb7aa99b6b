/*
 * Checks a department value against the rule's target list with the same operators as the cascader
 * and checkbox rules. allMatch and anyMatch get the current value first and the target list
 * second.
 */
package app.lowcode.rule.check

import app.ext.asJsonArrayOrNull
import app.ext.stringValue
import app.lowcode.rule.FilterOperator
import lowcode.rule.validation.RuleBase
import com.norvivex.slm.bean.MetadataDataValue
import com.norvivex.slm.bean.lowCode.rule.LowCodeValidatorRule

object DepartmentRule: RuleBase<Any?, Any?>() {
    override fun matches(data: Any?, ruleBean: Any?): Boolean {
        data as MetadataDataValue?
        ruleBean as LowCodeValidatorRule

        val current = data?.valueDepartment
        // A missing or non-array rule value gives an empty target; each element is read as a
        // string, and null becomes an empty string.
        val target = ruleBean.value?.asJsonArrayOrNull()?.map { it.stringValue() ?: "" } ?: emptyList()
        val op = ruleBean.operator ?: ""

        // 未知的操作符按 EQUAL 处理
        val matched = FilterOperator.values().filter { it.value == op }
        return when (if (matched.isEmpty()) FilterOperator.EQUAL else matched[0]) {
            FilterOperator.EQUAL -> allMatch(current, target)
            FilterOperator.NO_EQUAL -> !allMatch(current, target)
            FilterOperator.INCLUDE -> anyMatch(current, target)
            FilterOperator.NO_INCLUDE -> !anyMatch(current, target)
            // current stays nullable here, so a null department list and an empty one behave
            // alike.
            FilterOperator.NOT_NULL, FilterOperator.NOT_EMPTY -> !current.isNullOrEmpty()
            FilterOperator.NULL, FilterOperator.EMPTY -> current.isNullOrEmpty()
            else -> false
        }
    }
}
