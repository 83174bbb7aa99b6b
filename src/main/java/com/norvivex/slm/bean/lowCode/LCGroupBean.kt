/*
 * Group container with child fields, unfold flags that default to true, and a detailsStyle of
 * "default".
 */
package com.norvivex.slm.bean.lowCode

class LCGroupBean : BaseLowCodeBean() {

    var children: List<BaseLowCodeBean>? = null
    var unfold: Boolean = true
    var defaultUnfold: Boolean = true
    var detailsStyle: String = "default"

    override val engineViewId: String get() {
        // Uses the same id-first rule as lowCodeKey.
        return if (id.isEmpty()) fieldName else id
    }

}
