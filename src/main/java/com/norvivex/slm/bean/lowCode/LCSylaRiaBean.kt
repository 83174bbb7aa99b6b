/*
 * Points a control at another app's form by app id and form code, with a filter condition, the
 * field names to show and a create flag.
 */
package com.norvivex.slm.bean.lowCode

import com.norvivex.slm.bean.lowCode.rule.LowCodeValidatorCondition

class LCSylaRiaBean : BaseLowCodeBean() {
    var queryAppId: String? = null //对应的应用id
    var queryFormCode: String? = null //对应表单id
   var conditions: LowCodeValidatorCondition? = null //筛选条件
    var allowCreate: Boolean = false
    var showFields: List<String>? = null //显示字段
}
