/*
 * Names the select, card and list display styles as string constants.
 */
package com.norvivex.slm.bean.lowCode

/**
 * 外键对应表单显示样式
 */
@Retention(AnnotationRetention.SOURCE)
annotation class LowCodeTalteNorStyle {
    companion object {
        const val select = "select"
        const val card = "card"
        const val list = "list"
    }
}
