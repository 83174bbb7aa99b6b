/*
 * Names the default and table rating styles as string constants.
 */
package com.norvivex.slm.bean.lowCode

/**
 * 评分 默认显示星星
 */
@Retention(AnnotationRetention.SOURCE)
annotation class RateStyle{
    companion object {
        const val default = "default"
        const val table = "table"
    }
}
