/*
 * Checks a record's single-line text against the rule's string value. The comparison is chosen by
 * the ordinal of the FilterOperator whose symbol matches, or by EQUAL otherwise.
 */
package app.lowcode.rule.check

import app.ext.stringValue
import app.lowcode.rule.FilterOperator
import lowcode.rule.validation.RuleBase
import com.norvivex.slm.bean.MetadataDataValue
import com.norvivex.slm.bean.lowCode.rule.LowCodeValidatorRule

/**
 * 文本规则校验<文本规则 文本值>
 */
object TextRuleValidator : RuleBase<MetadataDataValue?, LowCodeValidatorRule>() {
    override fun matches(data: MetadataDataValue?, rule: LowCodeValidatorRule): Boolean {
        val targetValue = rule.value?.stringValue()
        val operator = FilterOperator.values().find { it.symbol == rule.operator.orEmpty() }
            ?: FilterOperator.EQUAL
        // Branches are keyed by the operator's ordinal
        when (operator.ordinal) {
            // Plain equality, so a missing text and a missing rule value count as equal.
            0 -> return data?.valueSingleText == targetValue
            1 -> return data?.valueSingleText != targetValue
            // The match is case-sensitive. A null rule value becomes an empty string, which every
            // non-null text contains. A missing text makes ordinal 10 false and ordinal 11 true.
            10 -> return data?.valueSingleText?.contains(
                targetValue.orEmpty(), ignoreCase = false
            ) == true
            11 -> return data?.valueSingleText?.contains(
                targetValue.orEmpty(),
                ignoreCase = false
            ) != true
            14, 16 -> return data?.valueSingleText.isNullOrEmpty() != false
            15, 17 -> return data?.valueSingleText.isNullOrEmpty() == false
            else -> return false
        }
    }
}
