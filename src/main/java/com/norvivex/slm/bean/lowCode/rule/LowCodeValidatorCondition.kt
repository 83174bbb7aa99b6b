package com.norvivex.slm.bean.lowCode.rule

import lowcode.rule.validation.ConditionOperator
import java.io.Serializable

/**
 *  校验规则条件
 */
data class LowCodeValidatorCondition(
    val condition: String? = ConditionOperator.AND.name,
    // 该判定条件下的成员
    var rules: List<LowCodeValidatorRule>?
) : Serializable
