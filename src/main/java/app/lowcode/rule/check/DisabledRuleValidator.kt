/*
 * Rule check whose matches result is false for every record and rule, ignoring both arguments.
 */
package app.lowcode.rule.check

import lowcode.rule.validation.RuleBase
import com.norvivex.slm.bean.MetadataDataValue
import com.norvivex.slm.bean.lowCode.rule.LowCodeValidatorRule

object DisabledRuleValidator : RuleBase<MetadataDataValue?, LowCodeValidatorRule>() {
    override fun matches(data: MetadataDataValue?, rule: LowCodeValidatorRule): Boolean {
        return false
    }
}
