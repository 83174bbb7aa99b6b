/*
 * Checks a record's member list against a rule whose value is an array of strings. The operator
 * symbol picks a FilterOperator, or EQUAL if none matches. Its ordinal selects all-match,
 * any-match, their negations, or an emptiness test on the record's list.
 */
package app.lowcode.rule.check

import app.ext.asJsonArrayOrNull
import app.ext.stringValue
import app.lowcode.rule.FilterOperator
import lowcode.rule.validation.RuleBase
import com.norvivex.slm.bean.MetadataDataValue
import com.norvivex.slm.bean.lowCode.rule.LowCodeValidatorRule

/**
 * 成员列表规则校验<成员列表规则 成员列表值>
 */
object MemberListRuleValidator : RuleBase<MetadataDataValue?, LowCodeValidatorRule>() {
    override fun matches(data: MetadataDataValue?, rule: LowCodeValidatorRule): Boolean {
        val currentValues = data?.valueMember.orEmpty()
        // When the rule value is not an array, the target list is empty, and each element's
        // missing string value becomes an empty string.
        val targetValues = rule.value?.asJsonArrayOrNull()?.map { it.stringValue().orEmpty() }.orEmpty()
        val operator = FilterOperator.values().find { it.symbol == rule.operator.orEmpty() }
            ?: FilterOperator.EQUAL
        // Branches are keyed by the operator's ordinal
        return when (operator.ordinal) {
            0 -> allMatch(targetValues, currentValues)
            1 -> !allMatch(targetValues, currentValues)
            18 -> anyMatch(targetValues, currentValues)
            19 -> !anyMatch(targetValues, currentValues)
            15, 17 -> currentValues.isNotEmpty()
            14, 16 -> currentValues.isEmpty()
            else -> false
        }
    }
}
