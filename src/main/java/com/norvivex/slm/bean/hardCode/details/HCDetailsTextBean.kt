/*
 * Detail item listing text entries; the list starts empty and is never null.
 */
package com.norvivex.slm.bean.hardCode.details

class HCDetailsTextBean : BaseDetailsHardCodeBean() {
    var items: List<HCDetailsTextItem> = emptyList()
}
