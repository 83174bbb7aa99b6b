/*
 * Always yields false once content and rule pass their casts; a null rule or a mismatched type
 * fails instead.
 */
package app.lowcode.rule.check

import lowcode.rule.validation.RuleBase
import com.norvivex.slm.bean.MetadataDataValue
import com.norvivex.slm.bean.lowCode.rule.LowCodeValidatorRule

object TalteNorFieldFalseMatcher : RuleBase<Any?, Any?>() {
    override fun matches(content: Any?, rule: Any?): Boolean {
        content as MetadataDataValue?
        rule as LowCodeValidatorRule
        return false
    }
}
