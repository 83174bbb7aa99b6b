/*
 * Always returns false after casting its arguments, so it never passes; ruleBean must still be a
 * LowCodeValidatorRule.
 */
package app.lowcode.rule.check

import lowcode.rule.validation.RuleBase
import com.norvivex.slm.bean.MetadataDataValue
import com.norvivex.slm.bean.lowCode.rule.LowCodeValidatorRule

object BlankRule: RuleBase<Any?, Any?>() {
    override fun matches(data: Any?, ruleBean: Any?): Boolean {
        data as MetadataDataValue?
        ruleBean as LowCodeValidatorRule
        return false
    }
}
