package com.norvivex.slm.bean.lowCode

class LCGroupBean : BaseLowCodeBean() {

    var children: List<BaseLowCodeBean>? = null
    var unfold: Boolean = true
    var defaultUnfold: Boolean = true
    var detailsStyle: String = "default"

    /**
     * Repeats the base key rule: id, else fieldName when id is empty.
     */
    override fun getEngineViewId(): String {
        return if (id.isEmpty()) fieldName else id
    }

}
