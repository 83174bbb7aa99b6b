/*
 * Compares a field's rate with a rule value according to the rule's operator, using BigDecimal so
 * that ordering ignores scale; a missing rate fails every operator.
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
 * 率 比较
 * */
object RateComparison : RuleBase<Any?, Any?>() {

    override fun matches(content: Any?, rule: Any?): Boolean {
        val dataValue:MetadataDataValue? = (content as MetadataDataValue?)
        val ruleItem = rule as LowCodeValidatorRule
        val valueRate = dataValue?.valueRate?.toString()?.toBigDecimal();
        // Returning here, before the operator is looked up, means even NULL does not match a
        // missing rate.
        if (valueRate == null) return false

        // An unknown or null operator code falls back to EQUAL.
        return when (ruleItem.operator.let { FilterOperator.values().filter { o -> o.code == (it ?: "") } }.getOrElse(0) { FilterOperator.EQUAL }) {
            FilterOperator.EQUAL -> {
                // compareTo treats 0.5 and 0.50 as equal, unlike equals.
                valueRate!!.compareTo(ruleItem.value?.toBigDecimal()) == 0
            }

            FilterOperator.NOTEQUAL -> {
                valueRate!!.compareTo(ruleItem.value?.toBigDecimal()) != 0
            }

            FilterOperator.GT -> {
                valueRate!!.compareTo(ruleItem.value?.toBigDecimal()) == 1
            }

            FilterOperator.GTE -> {
                // Not less than means greater or equal: a rate of 3 passes against 3 and against
                // 2.
                valueRate!!.compareTo(ruleItem.value?.toBigDecimal()) != -1
            }

            FilterOperator.LT -> {
                valueRate!!.compareTo(ruleItem.value?.toBigDecimal()) == -1
            }

            FilterOperator.LTE -> {
                valueRate!!.compareTo(ruleItem.value?.toBigDecimal()) != 1
            }

            FilterOperator.BTW -> {
                // Inclusive range over the first two array elements: with bounds [1, 5], a rate of
                // 5 matches, and fewer than two bounds never matches.
                val value = ruleItem.value?.asJsonArrayOrNull()?.map { it.toBigDecimal() } ?: emptyList()
                (value.size >= 2 && (valueRate!!.compareTo(value[0]) != -1 && valueRate.compareTo(
                    value[1]
                ) != 1))
            }

            FilterOperator.NOT_BTW -> {
                // True only outside both bounds: with [1, 5], 0.5 and 6 match while 1 and 5 do
                // not; fewer than two bounds gives false.
                val value = ruleItem.value?.asJsonArrayOrNull()?.map { it.toBigDecimal() } ?: emptyList()
                (value.size >= 2 && (valueRate!!.compareTo(value[0]) == -1 || valueRate.compareTo(
                    value[1]
                ) == 1))

            }

            FilterOperator.NULL, FilterOperator.SUB_NULL -> {
                // Emptiness is judged as a zero rate, so 0 and 0.00 both count as empty.
                valueRate!!.compareTo(BigDecimal.valueOf(0)) == 0
            }

            FilterOperator.NOT_NULL, FilterOperator.SUB_NOT_NULL -> {
                valueRate!!.compareTo(BigDecimal.valueOf(0)) != 0
            }

            else -> {
                false
            }
        }
    }
}
