/*
 * Evaluates low-code validation conditions against form data. evaluateCondition walks a
 * condition's rules under its and/or operator and recurses into group rules. For each other rule
 * it finds the rule's field among the tiled items and builds a metadata value from that field and
 * the form's hash-map JSON. evaluateRule applies a single rule, or a group's direct sub-rules
 * under the group's operator, through matchesRule. matchesRule picks a matcher by comparing the
 * value's code with the FieldType names. resolveFieldValues is a separate step: it returns a JSON
 * round-trip copy of a condition in which each field-typed rule value is replaced by the
 * referenced field's value from the hash-map JSON.
 */
package lowcode.rule.validation

import app.ext.asStringValue
import app.ext.fromJson
import app.ext.jsonToMap
import app.ext.toJsonString
import app.lowcode.dispatch.toMetadataValue
import app.lowcode.form.core.FieldType
import app.lowcode.rule.check.AddressRule
import app.lowcode.rule.check.AlwaysFalseRule
import app.lowcode.rule.check.AttachmentRule
import app.lowcode.rule.check.BlankRule
import app.lowcode.rule.check.CascaderRule
import app.lowcode.rule.check.CheckboxRule
import app.lowcode.rule.check.DatetimeRuleValidator
import app.lowcode.rule.check.DepartmentRule
import app.lowcode.rule.check.DisabledRuleValidator
import app.lowcode.rule.check.SignFalseMatcher
import app.lowcode.rule.check.TalteNorFieldFalseMatcher
import app.lowcode.rule.check.TabFalseMatcher
import app.lowcode.rule.check.ImageRule
import app.lowcode.rule.check.MemberListRuleValidator
import app.lowcode.rule.check.MultipleTextRule
import app.lowcode.rule.check.MultiSelectCheck
import app.lowcode.rule.check.NeverMatchRuleValidator
import app.lowcode.rule.check.NumberRuleValidator
import app.lowcode.rule.check.RadioValidator
import app.lowcode.rule.check.RateComparison
import app.lowcode.rule.check.TalteNorValidator
import app.lowcode.rule.check.SequenceValidator
import app.lowcode.rule.check.SingleSelectValidator
import app.lowcode.rule.check.StubRuleValidator
import app.lowcode.rule.check.SubFormEmptyCheck
import app.lowcode.rule.check.TextRuleValidator
import com.norvivex.slm.bean.BeanToJsonElement
import com.norvivex.slm.bean.JsonElementToBean
import com.norvivex.slm.bean.MetadataDataValue
import com.norvivex.slm.bean.lowCode.BaseLowCodeBean
import com.norvivex.slm.bean.lowCode.rule.LowCodeValidatorCondition
import com.norvivex.slm.bean.lowCode.rule.LowCodeValidatorRule

object RuleEvaluator {

    /**
     * 解析校验条件里的字段引用，替换为实际字段值
     */
    fun resolveFieldValues(condition: LowCodeValidatorCondition?, hashMap: String?): LowCodeValidatorCondition? {
        if (condition == null) return null
        val conditionJson = condition.toJsonString()
        // The rules are rewritten on a copy made by serializing and parsing, so the caller's
        // condition keeps its field keys; a null JSON string gives a null copy.
        val conditionCopy: LowCodeValidatorCondition? = conditionJson?.fromJson()
        val rules = conditionCopy?.rules
        // With no rules there is nothing to resolve, so the copy is returned unchanged.
        if (rules.isNullOrEmpty()) return conditionCopy
        // A null map string gives an empty map, so every field lookup below is skipped.
        val unFixedHashMap = hashMap?.let { jsonToMap(it) } ?: mapOf()
        val map = hashMapOf<String, Any?>()
        map.putAll(unFixedHashMap)
        rules.forEach {
            // Errors are caught per rule, so one unresolvable rule does not stop the rest from
            // being processed.
            try {
                when (it.valueType) {
                    "field" -> {
                        // For a field-typed rule, the value holds the key of the referenced field.
                        val fieldKey = it.value?.asStringValue()
                        // With an empty key or an empty map, the value is left as it is and still
                        // holds the key.
                        if (!fieldKey.isNullOrEmpty() && map.isNotEmpty()) {
                            val fieldValue = map[fieldKey]
                            // A key missing from the map sets the value to null. A present value
                            // is wrapped in JsonElementToBean, serialized and parsed back as
                            // BeanToJsonElement, and that object's value is used.
                            it.value = fieldValue?.let {
                                JsonElementToBean(it).toJsonString().fromJson<BeanToJsonElement>()?.value
                            }
                        }
                    }
                    // 动态值与固定值保持原样
                    "dynamic" -> {}
                    "fixed" -> {}
                }
            } catch (_: Throwable) {
                // A field value that cannot be resolved is treated like an absent key.
                if (it.valueType == "field") it.value = null
            }
        }
        // Dynamic and fixed values pass through untouched; only field-typed values can differ from
        // the input.
        return conditionCopy
    }

    fun matchesRule(value: MetadataDataValue?, rule: LowCodeValidatorRule): Boolean {
        // The match on the enum name is exact and case-sensitive. A null value or an unknown code
        // finds no FieldType and falls to NoMatchRule.
        val matcher = when (FieldType.values().find { it.name == value?.code }) {
            FieldType.Grid -> BlankRule
            FieldType.Group -> NeverMatchRuleValidator
            FieldType.SingleText -> TextRuleValidator
            FieldType.MultipleText -> MultipleTextRule
            FieldType.Number -> NumberRuleValidator
            FieldType.Radio -> RadioValidator
            FieldType.Checkbox -> CheckboxRule
            FieldType.SingleSelect -> SingleSelectValidator
            FieldType.MultipleSelect -> MultiSelectCheck
            FieldType.Datetime -> DatetimeRuleValidator
            FieldType.Member -> MemberListRuleValidator
            FieldType.Sequence -> SequenceValidator
            FieldType.Attachment -> AttachmentRule
            FieldType.Image -> ImageRule
            FieldType.Rate -> RateComparison
            FieldType.Department -> DepartmentRule
            FieldType.TalteNor -> TalteNorValidator
            FieldType.SubForm -> SubFormEmptyCheck
            FieldType.Cascader -> CascaderRule
            FieldType.QRCode -> AlwaysFalseRule
            FieldType.SylaRia -> DisabledRuleValidator
            FieldType.Sign -> SignFalseMatcher
            FieldType.Remark -> StubRuleValidator
            FieldType.Tab -> TabFalseMatcher
            FieldType.Address -> AddressRule
            FieldType.TalteNorField -> TalteNorFieldFalseMatcher
            else -> {
                NoMatchRule
            }
        }
        // The matcher receives the value as given, including null.
        return matcher.matches(value, rule)
    }

    /**
     * Fallback for codes that match no FieldType; it never matches.
     */
    object NoMatchRule : RuleBase<MetadataDataValue?, LowCodeValidatorRule>() {
        override fun matches(value: MetadataDataValue?, rule: LowCodeValidatorRule) = false
    }

    fun evaluateRule(value: MetadataDataValue?, rule: LowCodeValidatorRule): Boolean {
        // Only a group flag of true combines sub-rules; false or null matches the rule itself.
        val result = if (rule.group == true) {
            var isAny = false
            val condition = rule.condition ?: ""
            // The group's condition text is compared with each type ignoring case, so "OR" selects
            // OR, while a missing or unknown text such as "xor" defaults to AND.
            val operator = ConditionOperator.values().filter {
                it.type.equals(condition, true)
            }
            val groupLogic = operator.getOrNull(0) ?: ConditionOperator.AND
            when (groupLogic) {
                ConditionOperator.OR -> {
                    // Each sub-rule goes straight to matchesRule, even if it is itself a group. An
                    // empty or null list yields false.
                    isAny = rule.rules?.any {
                        val matches = matchesRule(value, it)
                        matches
                    } ?: false
                }
                ConditionOperator.AND -> {
                    // all stops at the first false; an empty or null sub-rule list counts as
                    // satisfied.
                    isAny = rule.rules?.all {
                        val matches = matchesRule(value, it)
                        matches
                    } ?: true
                }
            }
            isAny
        } else {
            matchesRule(value, rule)
        }
        return result
    }

    /**按条件的逻辑关系（且/或）判断规则是否满足，分组规则递归判断
     * @param condition 判断的条件，需要完成携带初始数据，基于数据处理后返回结果
     * @param tiledItems 判断的来源数据数组,如一个表单实体
     * @param hashMapValue 表单的hashMapValue，用于解析字段的值
     * */
    fun evaluateCondition(condition: LowCodeValidatorCondition, tiledItems: List<BaseLowCodeBean>, hashMapValue: String?): Boolean {
        // The operator is resolved the same way as in evaluateRule: case-insensitive match on the
        // type, with AND as the default.
        val result = when (ConditionOperator.values().find {
            it.type.equals(condition.condition
                ?: "", true)
        } ?: ConditionOperator.AND) {
            ConditionOperator.AND -> {
                // An empty or null rule list passes. For example, rules [match, field absent] give
                // true, and [match, mismatch] give false.
                condition.rules?.all {
                    if (it.group == true) {
                        // A nested group becomes a condition built from its own operator and
                        // sub-rules, so groups can nest to any depth against the same items and
                        // map.
                        return@all evaluateCondition(LowCodeValidatorCondition(it.condition, it.rules), tiledItems, hashMapValue)
                    } else {
                        // The last item with the rule's field name is used. An absent field counts
                        // as passed, so it cannot fail an AND condition.
                        val field = tiledItems.findLast { item -> item.fieldName == it.field } ?: return@all true
                        // The group flag is not true here, so evaluateRule goes straight to
                        // matchesRule.
                        val result = evaluateRule(toMetadataValue(hashMapValue, field), it)
                        return@all result
                    }
                } ?: true
            }

            ConditionOperator.OR -> {
                // An empty or null rule list fails, since no rule can be satisfied.
                condition.rules?.any {
                    if (it.group == true) {
                        return@any evaluateCondition(LowCodeValidatorCondition(it.condition, it.rules), tiledItems, hashMapValue)
                    } else {
                        // Under OR an absent field counts as false. For example, rules [field
                        // absent, match] still give true from the second rule.
                        val field = tiledItems.findLast { item ->
                            item.fieldName == it.field
                        } ?: return@any false
                        val result = evaluateRule(toMetadataValue(hashMapValue, field), it)
                        return@any result
                    }
                } ?: false
            }
        }
        return result
    }
}
