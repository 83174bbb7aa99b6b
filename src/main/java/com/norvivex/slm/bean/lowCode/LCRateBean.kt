/*
 * Extends BaseLowCodeBean with a Float rate plus optional tags, a comment, tips and explanations,
 * and each has a boolean show flag that defaults to false. Each tag carries Conditions, whose
 * rules reuse LowCodeValidatorRule, while valueRateTags holds untyped values. Each explanation
 * pairs a label with an Int value.
 */
package com.norvivex.slm.bean.lowCode

import com.norvivex.slm.bean.lowCode.rule.LowCodeValidatorRule

class LCRateBean: BaseLowCodeBean() {

    /**
     * The number of stars
     */
    var rate : Float? = null

    /**
     * [值类型：boolean] 是否显示评分标签
     */
    var showRateTags = false

    /**
     *[值类型：boolean] 是否显示评价
     */
     var showRateComment = false

    /**
     * [值类型：boolean] 是否显示提示
     */
    var showRateTips = false

    /**
     * [值类型：boolean] 是否显示评分解释
     */
    var showRateExplain = false

    /**
     * [值类型：String] 初始评价值
     */
    var valueRateComment: String? = null

    /**
     * 评分标签
     */
    var rateTags:List<RateTag>? = null

    /**
     * 评分标签值
     */
    var valueRateTags: List<Any>? = null

    /**
     * 评分提示
     */
    var leftRateTip: String? = null

    /**
     * 评分提示
     */
    var rightRateTip: String? = null

    /**
     * 评分提示
     */
    var centerRateTip: String? = null

    /**
     * 评分解释
     */
    var rateExplains:List<RateExplain>? = null

    /**
     * Defaults to "default" but is nullable, so it can also be cleared.
     */
    var style: String? = "default"

    /**
     * Defaults to 5 and is an Int, while rate is a Float.
     */
    var basicRate: Int = 5

    /**
     * 评分解释项
     */
    data class RateExplain(val label: String?, val value: Int?)

    /**
     * 评分标签
     */
    data class RateTag(val label: String?, val value: Any?, val conditions: Conditions?)

    /**
     * 评分标签的条件
     */
    data class Conditions(val condition: String?, val rules: List<LowCodeValidatorRule>?)
}
