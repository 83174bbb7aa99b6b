/*
 * Carries a control's text value and input hint, both null until assigned.
 */
package com.norvivex.slm.bean.lowCode

/**
 * 流程编号 控件
 */
class LCSequenceBean : BaseLowCodeBean() {
    var text: String? = null
    var hint: String? = null

}
