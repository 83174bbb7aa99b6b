/*
 * Extends BaseLowCodeBean with a validator condition, a FormQueryParameter and the field names
 * shown per entry. It also holds create and multiple-choice flags that default to false, and a
 * show type that defaults to card.
 */
package com.norvivex.slm.bean.lowCode

import com.norvivex.slm.bean.FormQueryParameter
import com.norvivex.slm.bean.TalteNorItemBean
import com.norvivex.slm.bean.lowCode.rule.LowCodeValidatorCondition

class LCTalteNorBean : BaseLowCodeBean() {
    var conditions: LowCodeValidatorCondition? = null
    var allowCreate: Boolean = false
    var talteNorFormQueryParameter: FormQueryParameter? = null

    /**
     * 每条数据实际展示的字段
     */
    var showFieldFieldNameList: List<String>? = null

    var multipleChoice: Boolean = false

    /**
     * 展示类型
     */
    var showType: String = "card"

    /**
     * A nullable list of TalteNorItemBean that starts as null, not as an empty list.
     */
    var editValue: List<TalteNorItemBean>? = null

}
