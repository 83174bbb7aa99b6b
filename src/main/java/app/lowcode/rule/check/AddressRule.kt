/*
 * Decides whether an address value counts as filled or empty under the rule's operator; other
 * operators return false.
 */
package app.lowcode.rule.check

import app.lowcode.rule.FilterOperator
import lowcode.rule.validation.RuleBase
import com.norvivex.slm.bean.MetadataDataValue
import com.norvivex.slm.bean.lowCode.rule.LowCodeValidatorRule

object AddressRule: RuleBase<Any?, Any?>() {
    override fun matches(data: Any?, ruleBean: Any?): Boolean {
        data as MetadataDataValue?
        ruleBean as LowCodeValidatorRule

        val op = ruleBean.operator ?: ""

        // 未知的操作符按 EQUAL 处理
        val matched = FilterOperator.values().filter { it.value == op }
        // An operator string that matches no FilterOperator becomes EQUAL, which has no branch
        // here, so it also yields false.
        return when (if (matched.isEmpty()) FilterOperator.EQUAL else matched[0]) {
            // Filled needs province, city and district all non-empty; a null data value makes each
            // part null, so it fails.
            FilterOperator.NOT_NULL, FilterOperator.NOT_EMPTY -> !data?.valueAddressProvince.isNullOrEmpty()
                    && !data?.valueAddressCity.isNullOrEmpty()
                    && !data?.valueAddressDistrict.isNullOrEmpty()

            FilterOperator.NULL, FilterOperator.EMPTY -> data?.valueAddressProvince.isNullOrEmpty()
                    && data?.valueAddressCity.isNullOrEmpty()
                    && data?.valueAddressDistrict.isNullOrEmpty()

            else -> false
        }
    }
}
