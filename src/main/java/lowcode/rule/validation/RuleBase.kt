/*
 * Base class for matchers that test a value against a rule. The helpers show how lists compare:
 * anyMatch is false for a null first list, and allMatch is true for it.
 */
package lowcode.rule.validation

abstract class RuleBase<in V, in R> {

    fun anyMatch(a: List<Any?>?, b: List<Any?>?): Boolean = a?.any { item -> b?.findLast { item == it } != null } ?: false

    fun allMatch(a: List<Any?>?, b: List<Any?>?): Boolean = a?.all { item -> b?.findLast { item == it } != null } ?: true

    abstract fun matches(value: V, rule: R): Boolean
}
