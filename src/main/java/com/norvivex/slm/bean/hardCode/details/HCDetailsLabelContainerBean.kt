/*
 * Labelled group of detail items, with the label color given as a color resource id.
 */
package com.norvivex.slm.bean.hardCode.details

import androidx.annotation.ColorRes

/**标签组容器*/
class HCDetailsLabelContainerBean : BaseDetailsHardCodeBean() {
    var items: List<BaseDetailsHardCodeBean>? = null
    var label: String? = null

    /**
     * Defaults to the platform's transparent color resource.
     */
    @ColorRes
    var labelColor: Int = android.R.color.transparent
}
