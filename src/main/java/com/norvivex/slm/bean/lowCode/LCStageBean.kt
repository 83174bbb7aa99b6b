/*
 * Holds a progress control's stages as a non-null list, empty by default.
 */
package com.norvivex.slm.bean.lowCode

import com.norvivex.slm.bean.StageBean

/**
 * 进度条
 */
class LCStageBean : BaseLowCodeBean() {
    var items: List<StageBean> = emptyList()
}
