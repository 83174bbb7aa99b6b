/*
 * Form group that nests child form fields and keeps fold state and a details style.
 */
package com.norvivex.slm.bean.hardCode.from

/**表单组*/
class HCFormGroupBean : BaseFormHardCodeBean() {
    /**详情样式，默认值为 default*/
    var detailsStyle = "default"

    /**
     * Starts unfolded, the same as defaultUnfold.
     */
    var unfold: Boolean = true

    /**默认是折叠还是展开*/
    var defaultUnfold: Boolean = true

    var children: List<BaseFormHardCodeBean>? = null
}
