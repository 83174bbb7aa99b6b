/*
 * Splits templates into two nullable lists, recent and other.
 */
package com.norvivex.slm.bean

data class DailyTemplateListBean(
    val templateLatelyVoList: List<DailyTemplateBean>?,
    val templateOtherVoList: List<DailyTemplateBean>?
)
