/*
 * Extends BaseLowCodeBean with a hint, a colour flag and a list of selectable items.
 */
package com.norvivex.slm.bean.lowCode

class LCMultipleSelectBean: BaseLowCodeBean() {
    var hint: String? = null

    var items: List<Item>? = null
    /**
     * [值类型：boolean] 是否启用颜色渲染
     */
    var enableColorValue: Boolean? = null

    /**
     * Select defaults to false, so each item starts unselected.
     */
    data class Item(
        var name: String? = null,
        var value: Any? = null,
        var color: String? = null,
        var select: Boolean = false
    )
}
