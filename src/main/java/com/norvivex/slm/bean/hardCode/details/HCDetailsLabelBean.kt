/*
 * Detail item holding a nullable list of label entries, each with a name and a color.
 */
package com.norvivex.slm.bean.hardCode.details

class HCDetailsLabelBean : BaseDetailsHardCodeBean() {
    var items: List<HCDetailsLabelItemBean>? = null
}
