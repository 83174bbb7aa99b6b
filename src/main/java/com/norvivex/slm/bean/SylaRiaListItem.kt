/*
 * One list row: an id plus its low-code items, both mutable and null by default.
 */
package com.norvivex.slm.bean

import com.norvivex.slm.bean.lowCode.BaseLowCodeBean

class SylaRiaListItem {
    var id: String? = null
    var items: List<BaseLowCodeBean>? = null
}
