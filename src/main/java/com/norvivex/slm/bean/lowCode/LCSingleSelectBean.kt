/*
 * Models a single-choice control through its option list, the chosen option, a hint, a color
 * toggle and an extra text value, all null by default.
 */
package com.norvivex.slm.bean.lowCode

import com.norvivex.slm.bean.BaseSelect

/**
 * 单选框实体
 */
class LCSingleSelectBean : BaseLowCodeBean() {
    /**
     * 可选择项目
     */
    var items: List<Item>? = null

    /**
     * 是否开启根据value颜色值显示颜色
     */
    var enableColorValue: Boolean? = null

    /**
     * 下拉选择框提示
     */
    var hint: String? = null

    /**
     * 选择项目
     */
    var value: Item? = null

    /**
     * 选择项目 其他内容 根据后台逻辑加的
     */
    var valueOther: String? = null

    /**
     * As a data class, equality and hashCode use only name, value and color, not any state
     * inherited from BaseSelect.
     */
    data class Item(
        var name: String? = null,
        var value: Any? = null,
        var color: String? = null
    ) : BaseSelect()


}
