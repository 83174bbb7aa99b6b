/*
 * Extends BaseLowCodeBean with option items, an other-value string, direction, a colour flag and a
 * display mode.
 */
package com.norvivex.slm.bean.lowCode

import com.norvivex.slm.bean.OptionItem

class LCRadioBoxBean: BaseLowCodeBean() {

    var valueRadioOther: String? = null

    /**
     * Starts as an empty list but can still be set to null.
     */
    var items: List<OptionItem>? = listOf()

    /**
     * [值类型：int] the orientation
     */
    var direction: Int = 0

    /**
     * [值类型：boolean] 是否启用颜色渲染
     */
    var enableColorValue: Boolean? = null

    /**
     * [值类型：string] 表单展示方式
     */
     var formatType = "tile"
}
