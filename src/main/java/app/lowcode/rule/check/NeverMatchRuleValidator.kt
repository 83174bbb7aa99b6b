/*
 * Rule check that ignores the record and the rule and answers false from matches in every case.
 */
package app.lowcode.rule.check

import lowcode.rule.validation.RuleBase
import com.norvivex.slm.bean.MetadataDataValue
import com.norvivex.slm.bean.lowCode.rule.LowCodeValidatorRule

object NeverMatchRuleValidator : RuleBase<MetadataDataValue?, LowCodeValidatorRule>() {
    override fun matches(data: MetadataDataValue?, rule: LowCodeValidatorRule): Boolean {
        return false
    }
}
