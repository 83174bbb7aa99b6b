/*
 * Checks a record's valueTalteNor list of JSON entries against one validator rule whose value is a
 * JSON array of ids. Each entry's id field and each rule element are turned into strings, and a
 * missing id becomes an empty string. The operator code then picks whether allMatch, anyMatch or
 * an emptiness test decides the result.
 */
package app.lowcode.rule.check

import app.ext.asJsonObjectOrNull
import app.ext.asJsonArrayOrNull
import app.ext.toStringOrNull
import app.lowcode.rule.FilterOperator
import lowcode.rule.validation.RuleBase
import com.norvivex.slm.bean.MetadataDataValue
import com.norvivex.slm.bean.lowCode.rule.LowCodeValidatorRule

/** 关联表单：多选（值为 id 列表） */
object TalteNorValidator : RuleBase<Any?, Any?>() {
    override fun matches(target: Any?, rule: Any?): Boolean {
        val v = target as MetadataDataValue?
        val r = rule as LowCodeValidatorRule
        // This runs before the try, so the casts above still throw out of matches instead of
        // returning false; a null target gives a null list.
        val actualIds = v?.valueTalteNor?.map { it.asJsonObjectOrNull()?.get("id").toStringOrNull() ?: "" }
        return try {
            val ruleIds = r.value?.asJsonArrayOrNull()?.map { it.toStringOrNull() ?: "" } ?: emptyList()
            val operator = r.operator ?: ""
            // 按 code 匹配操作符，未匹配时按等于处理
            val filterOperator = FilterOperator.values().firstOrNull { it.code == operator } ?: FilterOperator.EQUAL
            when (filterOperator) {
                FilterOperator.EQUAL -> allMatch(actualIds, ruleIds)
                FilterOperator.NOT_EQUAL -> !allMatch(actualIds, ruleIds)
                FilterOperator.NULL, FilterOperator.EMPTY -> actualIds.isNullOrEmpty()
                FilterOperator.NOT_NULL, FilterOperator.NOT_EMPTY -> !actualIds.isNullOrEmpty()
                FilterOperator.IN -> anyMatch(actualIds, ruleIds)
                FilterOperator.NOT_IN -> !anyMatch(actualIds, ruleIds)
                else -> false
            }
        } catch (e: Throwable) {
            // Any throw inside the try, including from allMatch or anyMatch, fails the check,
            // so NOT_EQUAL and NOT_IN give false as well.
            false
        }
    }
}
