/*
 * Holds the field names to show plus validator conditions; both are mutable and nullable.
 */
package com.norvivex.slm.bean

import com.norvivex.slm.bean.lowCode.rule.LowCodeValidatorCondition
import java.io.Serializable

data class SylaRiaExtra(
    var showFields: List<String>?,
    var conditions: LowCodeValidatorCondition?
) : Serializable
