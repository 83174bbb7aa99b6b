package app.lowcode.core.engine.rule

import com.norvivex.slm.bean.lowCode.rule.LowCodeValidatorCondition
import lowcode.rule.validation.RuleEvaluator

/** Low-code condition helpers under the name the relation-form field binder uses. */
object LowCodeValidationUtils {
    /** The condition with its field references replaced by the form's values (RuleEvaluator). */
    fun conditionValidator(condition: LowCodeValidatorCondition?, formJson: String?): LowCodeValidatorCondition? =
        RuleEvaluator.resolveFieldValues(condition, formJson)
}
