/*
 * Serializable search rule set; each rule is an untyped string-keyed map.
 */
package com.norvivex.slm.bean

import java.io.Serializable

data class DefaultSearchRules(
    val condition: String?,
    val id: String?,
    val searchRules: List<Map<String,Any>>
):Serializable
