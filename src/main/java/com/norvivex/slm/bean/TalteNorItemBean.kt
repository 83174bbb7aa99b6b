/*
 * Holds the same id and items as SylaRiaListItem, as a BaseSelect subtype with a list of field
 * names to show.
 */
package com.norvivex.slm.bean

import com.norvivex.slm.bean.lowCode.BaseLowCodeBean

class TalteNorItemBean : BaseSelect() {
    var id: String? = null
    var items: List<BaseLowCodeBean>? = null
    var showFieldFieldNameList: List<String>? = null
}
