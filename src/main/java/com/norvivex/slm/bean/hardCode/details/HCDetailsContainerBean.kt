/*
 * Untitled detail item that nests other detail items; items may be null.
 */
package com.norvivex.slm.bean.hardCode.details

/**没有title，只有一个容器*/
class HCDetailsContainerBean : BaseDetailsHardCodeBean() {
    var items: List<BaseDetailsHardCodeBean>? = null
}
