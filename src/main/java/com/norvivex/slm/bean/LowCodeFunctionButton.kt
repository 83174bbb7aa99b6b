/*
 * Serializable data model of a low-code page function button, holding identity codes, status,
 * function type, click behaviour, scene ids and an availability condition.
 */
package com.norvivex.slm.bean

import com.norvivex.slm.bean.lowCode.rule.LowCodeValidatorCondition
import java.io.Serializable

/**
 * Only functionType has no default value, so every construction must pass it, even if only as
 * null.
 */
data class LowCodeFunctionButton(
    var appId: String? = null,
    var pageCode: String? = null,
    var id: String? = null,
    var code: String? = null,
    var flowCode: String? = null,
    var name: String? = null,
    val status: Int? = null,
    val locationType: Any? = null,
    var functionType: String?,
    val category: Int? = null,
    val clickConfig: ClickConfig? = null,
    val sceneIds: List<String>? = null,
    val flowId: String? = null,
    val avaliableConfig: LowCodeValidatorCondition? = null,

    ) : Serializable {

    /**
     * None of the four fields has a default, so each must be passed when a ClickConfig is built.
     */
    data class ClickConfig(
        val autoFlowFlag: Boolean?,
        val doubleCheckFlag: Boolean?,
        var type: Int?,
        val value: List<String>?,
    ) : Serializable

}
