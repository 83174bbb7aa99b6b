/*
 * Rule that never passes; the casts still run first, so a ruleBean that is null or of another type
 * throws instead.
 */
package app.lowcode.rule.check

import lowcode.rule.validation.RuleBase
import com.norvivex.slm.bean.MetadataDataValue
import com.norvivex.slm.bean.lowCode.rule.LowCodeValidatorRule

/**
 * 恒定不通过的规则
 */
object AlwaysFalseRule : RuleBase<Any?, Any?>() {
    override fun matches(data: Any?, ruleBean: Any?): Boolean {
        data as MetadataDataValue?
        ruleBean as LowCodeValidatorRule
        return false
    }
}
