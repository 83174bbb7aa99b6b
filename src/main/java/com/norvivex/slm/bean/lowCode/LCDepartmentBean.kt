/*
 * Department field holding selected departments, which start empty; multiple choice is on by
 * default and maxSize is Int.MAX_VALUE.
 */
package com.norvivex.slm.bean.lowCode

import com.norvivex.slm.bean.DepartmentBean

class LCDepartmentBean : BaseLowCodeBean() {

    var hint: String? = null
    var multipleChoice: Boolean = true
    var valueDepartmentList: List<DepartmentBean> = emptyList()
    var maxSize: Int = Int.MAX_VALUE

}
