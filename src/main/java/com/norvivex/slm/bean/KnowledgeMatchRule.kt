/*
 * Groups a condition, identifier, type and optional list of nested field-pairing rules.
 */
package com.norvivex.slm.bean

data class KnowledgeMatchRule(
    val condition: String?,
    val id: String?,
    val rules: List<Rule>?,
    val type: String?,
) {
    data class Rule(
        val bizFieldName: String?,
        val matchFieldName: String?,
        val matchOpeator: String?,
    )
}
