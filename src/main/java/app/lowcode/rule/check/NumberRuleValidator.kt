/*
 * Checks a record's decimal value, held as a string, against one low-code validator rule. Operator
 * lookup and ordinal branching follow the datetime check: an unknown symbol falls back to EQUAL,
 * single values are compared by BigDecimal order, and ordinals 6 and 7 read a two-element array as
 * a range.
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
 * 小数规则校验
 */
object NumberRuleValidator : RuleBase<MetadataDataValue?, LowCodeValidatorRule>() {
    override fun matches(data: MetadataDataValue?, rule: LowCodeValidatorRule): Boolean {
        // A null or empty string becomes 0.0. Because compareTo ignores scale, this compares equal
        // to 0, so ordinals 14 and 16 return true. A non-numeric string makes the BigDecimal
        // constructor throw NumberFormatException.
        val currentValue =
            if (data?.valueNumber.isNullOrEmpty()) BigDecimal(0.0.toString()) else BigDecimal(
                data?.valueNumber
            )
        val operator =
            FilterOperator.values().find { it.symbol == rule.operator.orEmpty() }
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
                if (values.size >= 2 && currentValue.compareTo(values[0]) != -1 && currentValue.compareTo(
                        values[1]
                    ) != 1
                ) return true
            }
            7 -> {
                // Outside the range: with [10, 20], a value of 5 or 25 passes while 10 does not.
                // Fewer than two elements reach the final false.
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
