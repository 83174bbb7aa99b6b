/*
 * Supplies the filter map for a relation card by evaluating the item's conditions against the
 * form's current submit parameters serialized as JSON.
 */
package app.lowcode.binder

import app.common.base.util.lang.ext.toFilterMap
import app.ext.toJson
import app.form.binding.LowCodeForm
import lowcode.rule.validation.RuleEvaluator
import com.norvivex.slm.bean.lowCode.LCTalteNorBean

class TalteNorCardConditionProvider(
    private val binder: TalteNorCardBinder,
    private val item: LCTalteNorBean
) : () -> Map<String, Any>? {

    override fun invoke(): Map<String, Any>? {
        // 根据条件字段值的变化  动态过滤
        val jsonString =
            if (binder.engine is LowCodeForm)
                (binder.engine as LowCodeForm).collectSubmitParams().toJson() else null

        val matchedCondition = RuleEvaluator.resolveFieldValues(item.conditions, jsonString)
        // No match, or a match without rules, yields null.
        return if (!matchedCondition?.rules.isNullOrEmpty() && matchedCondition != null) {
            matchedCondition.toFilterMap()
        } else {
            null
        }
    }
}
