package com.norvivex.slm.bean.lowCode

/**
 * 说明文字 控件: shows its content as is and submits no value.
 */
class LCRemarkBean : BaseLowCodeBean() {
    var content: String? = null
}
