/*
 * Names the and/or logic joining rules, keyed by lowercase type strings.
 */
package lowcode.rule.validation

/**校验条件的逻辑关系，'且'为[AND] '或'为[OR]
 * 枚举对应的[type]值需要是小写的英文*/
enum class ConditionOperator(val type:String) {
    AND("and"),OR("or");

    companion object
}
