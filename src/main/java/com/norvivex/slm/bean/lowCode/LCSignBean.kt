/*
 * Carries one nullable URL string for a signature control, null by default.
 */
package com.norvivex.slm.bean.lowCode

/**
 * 签名 控件
 */
class LCSignBean : BaseLowCodeBean() {
    var signUrl: String? = null
}
