/*
 * Names three group style strings as constants on an annotation's companion object.
 */
package com.norvivex.slm.bean.lowCode

@Retention(AnnotationRetention.SOURCE)
annotation class LowCodeGroupStyle{
    companion object {
        const val default = "default"
        const val cardNoTitle = "card_no_title"
        const val cardHaveTitle = "card_have_title"
    }
}
