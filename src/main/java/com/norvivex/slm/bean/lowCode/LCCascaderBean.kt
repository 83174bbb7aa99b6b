/*
 * Cascader field holding level and display flags plus cascade values, which start empty; multiple
 * choice defaults to true.
 */
package com.norvivex.slm.bean.lowCode

import com.norvivex.slm.bean.CascadeBean

class LCCascaderBean : BaseLowCodeBean() {

    var hint: String? = null
    var isShowLevel: Boolean = false
    var isShowOptionCode: Boolean = false
    var isToLastLevel: Boolean = false
    var multipleChoice: Boolean = true
    var level: Int? = null
    var valueCascadeList: List<CascadeBean> = emptyList()
    var maxSize: Int = Int.MAX_VALUE

}
