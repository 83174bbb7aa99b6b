/*
 * Mutable form model holding low-code beans for the title, cover, top-right tab, items and bottom
 * labels, plus buttons and process instance and task ids; both visibility flags default to false.
 */
package com.norvivex.slm.bean

import com.norvivex.slm.bean.lowCode.BaseLowCodeBean
import com.norvivex.slm.bean.lowCode.LCImageBean

class FormBean {
    var rightUpTabVisible: Boolean = false
    var coverVisible: Boolean = false
    var coverUrl: String? = null
    var id: String? = null
    var titleModel: BaseLowCodeBean? = null
    var coverModel: LCImageBean? = null
    var rightUpTab: BaseLowCodeBean?=null
    var itemModels: List<BaseLowCodeBean>? = null
    var bottomLabel: List<BaseLowCodeBean>? = null
    var buttonList: List<LowCodeListButton>? = null
    var processInstanceId: String? = null
    var processTaskId: String? = null
}
