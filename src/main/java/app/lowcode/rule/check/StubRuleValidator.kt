/*
 * Rule check with a matches method that always returns false, whatever record or rule it receives.
 */
package app.lowcode.rule.check

import lowcode.rule.validation.RuleBase
import com.norvivex.slm.bean.MetadataDataValue
import com.norvivex.slm.bean.lowCode.rule.LowCodeValidatorRule

object StubRuleValidator : RuleBase<MetadataDataValue?, LowCodeValidatorRule>() {
    override fun matches(data: MetadataDataValue?, rule: LowCodeValidatorRule): Boolean {
        return false
    }
}
