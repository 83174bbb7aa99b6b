/*
 * Grid container holding a nullable list of child fields.
 */
package com.norvivex.slm.bean.lowCode

class LCGridBean : BaseLowCodeBean() {

    var children: List<BaseLowCodeBean>? = null

    /**
     * Restates the id-first lowCodeKey rule directly.
     */
    override val engineViewId: String get() {
        return if (id.isEmpty()) fieldName else id
    }

}
