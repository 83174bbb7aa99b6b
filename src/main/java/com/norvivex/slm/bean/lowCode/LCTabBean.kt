/*
 * Describes a tab control whose tabs each hold child controls, with detail-page display and shadow
 * both off by default.
 */
package com.norvivex.slm.bean.lowCode

/**
 * 标签
 */
class LCTabBean : BaseLowCodeBean() {
    var tabs: List<Tab>? = null

    /**
     * 低代码表单白名单可配置在详情页显示数据
     */
    var displayByDetailEnv: Boolean = false

    /**
     * 默认 false，是否开启分组数据的Shadow效果，true-开启
     */
    var showShadow: Boolean = false

    /**
     * Only label and value take part in data-class equality, so children is ignored when tabs are
     * compared.
     */
    data class Tab(val label: String?, val value: Any?) {
        var children: List<BaseLowCodeBean>? = null
    }
}
