/*
 * Checkbox field holding its options, a direction number and an optional color flag.
 */
package com.norvivex.slm.bean.lowCode

import com.norvivex.slm.bean.OptionItem

class LCCheckBoxBean : BaseLowCodeBean() {

    var enableColorValue: Boolean? = null
    var items: List<OptionItem> = emptyList()
    var direction: Int = 0

}
