/*
 * Checks a record's datetime value against one low-code validator rule. The rule's operator symbol
 * is looked up among the FilterOperator entries, falling back to EQUAL when no symbol matches, and
 * the branch is chosen by that entry's ordinal. The datetime and the rule values are compared as
 * BigDecimal, so the single-value ordinals test equality or order, while ordinals 6 and 7 read the
 * rule value as a two-element range.
 */
package app.lowcode.rule.check

import app.ext.asJsonArrayOrNull
import app.ext.toBigDecimal
import app.lowcode.rule.FilterOperator
import lowcode.rule.validation.RuleBase
import com.norvivex.slm.bean.MetadataDataValue
import com.norvivex.slm.bean.lowCode.rule.LowCodeValidatorRule
import java.math.BigDecimal

/**
 * 时间规则校验
 */
object DatetimeRuleValidator : RuleBase<MetadataDataValue?, LowCodeValidatorRule>() {
    override fun matches(data: MetadataDataValue?, rule: LowCodeValidatorRule): Boolean {
        // A missing record or datetime counts as 0, so ordinals 14 and 16 return true for it.
        val currentValue = BigDecimal.valueOf(data?.valueDatetime ?: 0L)
        val operator = FilterOperator.values().find { it.symbol == rule.operator.orEmpty() }
            ?: FilterOperator.EQUAL
        // Branches are keyed by the operator's ordinal
        when (operator.ordinal) {
            0 -> return currentValue.compareTo(rule.value?.toBigDecimal()) == 0
            1 -> return currentValue.compareTo(rule.value?.toBigDecimal()) != 0
            4 -> return currentValue.compareTo(rule.value?.toBigDecimal()) == -1
            2 -> return currentValue.compareTo(rule.value?.toBigDecimal()) == 1
            5 -> return currentValue.compareTo(rule.value?.toBigDecimal()) != 1
            3 -> return currentValue.compareTo(rule.value?.toBigDecimal()) != -1
            6 -> {
                val values = rule.value?.asJsonArrayOrNull()?.map { it.toBigDecimal() }.orEmpty()
                // Inclusive range: with values [100, 200], a datetime of 150 or 200 passes.
                // Elements past the second are ignored, and fewer than two fall through to the
                // final false.
                if (values.size >= 2 && currentValue.compareTo(values[0]) != -1 && currentValue.compareTo(
                        values[1]
                    ) != 1
                ) return true
            }
            7 -> {
                val values = rule.value?.asJsonArrayOrNull()?.map { it.toBigDecimal() }.orEmpty()
                if (values.size >= 2 && (currentValue.compareTo(values[0]) == -1 || currentValue.compareTo(
                        values[1]
                    ) == 1)
                ) return true
            }
            14, 16 -> return currentValue.compareTo(BigDecimal.valueOf(0)) == 0
            15, 17 -> return currentValue.compareTo(BigDecimal.valueOf(0)) != 0
            else -> return false
        }
        return false
    }
}
