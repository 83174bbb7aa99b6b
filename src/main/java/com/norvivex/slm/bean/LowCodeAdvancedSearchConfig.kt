/*
 * Advanced search settings holding a nullable list of field names.
 */
package com.norvivex.slm.bean

data class LowCodeAdvancedSearchConfig(
    val fields: List<String>?
)
