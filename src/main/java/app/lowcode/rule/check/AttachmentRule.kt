/*
 * Tests only whether a value's attachment is present or absent, chosen by the rule's operator
 * string; comparison operators fall through to false.
 */
package app.lowcode.rule.check

import app.lowcode.rule.FilterOperator
import lowcode.rule.validation.RuleBase
import com.norvivex.slm.bean.MetadataDataValue
import com.norvivex.slm.bean.lowCode.rule.LowCodeValidatorRule

object AttachmentRule: RuleBase<Any?, Any?>() {
    override fun matches(data: Any?, ruleBean: Any?): Boolean {
        data as MetadataDataValue?
        ruleBean as LowCodeValidatorRule

        val op = ruleBean.operator ?: ""

        // 未知的操作符按 EQUAL 处理
        val matched = FilterOperator.values().filter { it.value == op }
        // Unmatched operator strings map to EQUAL, which lands in the else branch, so they return
        // false as well.
        return when (if (matched.isEmpty()) FilterOperator.EQUAL else matched[0]) {
            FilterOperator.NOT_NULL, FilterOperator.NOT_EMPTY -> !data?.valueAttachment.isNullOrEmpty()
            FilterOperator.NULL, FilterOperator.EMPTY -> data?.valueAttachment.isNullOrEmpty()
            else -> false
        }
    }
}
