package app.lowcode.form.rule.core

import com.norvivex.slm.bean.lowCode.BaseLowCodeBean
import com.norvivex.slm.bean.lowCode.rule.LowCodeValidatorCondition
import lowcode.rule.validation.RuleEvaluator

/** Rule matching under the name the rate view's tag filter uses. */
object LowCodeValidator {
    /** Whether [condition] holds for the fields [ruleContext] with the form values in [rawForm] (JSON). */
    fun matches(condition: LowCodeValidatorCondition, ruleContext: List<BaseLowCodeBean>, rawForm: String?): Boolean =
        RuleEvaluator.evaluateCondition(condition, ruleContext, rawForm)
}
