/*
 * Checks whether a sub-form field has entries: NULL and SUB_NULL match a null or empty sub-form
 * list, their NOT forms match the opposite, and other operators never match.
 */
package app.lowcode.rule.check

import app.lowcode.rule.FilterOperator
import lowcode.rule.validation.RuleBase
import com.norvivex.slm.bean.MetadataDataValue
import com.norvivex.slm.bean.lowCode.rule.LowCodeValidatorRule

/**
 * 子表单 空校验
 * */
object SubFormEmptyCheck : RuleBase<Any?, Any?>() {
    override fun matches(content: Any?, rule: Any?): Boolean {
        val valueDefault: MetadataDataValue? = (content as MetadataDataValue?)
        val ruleItem = rule as LowCodeValidatorRule
        // An unmatched operator defaults to EQUAL, which falls to the else branch and returns
        // false.
        return when (ruleItem.operator.let { FilterOperator.values().filter { o -> o.code == (it ?: "") } }.getOrElse(0){FilterOperator.EQUAL}) {
            FilterOperator.NULL, FilterOperator.SUB_NULL -> {
                // A null content value also counts as empty through the ?. chain.
                valueDefault?.valueSubForm.isNullOrEmpty()
            }

            FilterOperator.NOT_NULL, FilterOperator.SUB_NOT_NULL -> {
                valueDefault?.valueSubForm.isNullOrEmpty().not()
            }

            else -> {
                false
            }
        }
    }
}
