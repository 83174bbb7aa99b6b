/*
 * Single choice field, where value holds one entry and items holds the available entries.
 */
package com.norvivex.slm.bean.hardCode.from

import com.norvivex.slm.bean.DialogBottomItem

class HCFormSingleChoiceBean : BaseFormHardCodeBean() {
    var hint: String? = null

    /**
     * Both value and items use Any as the entry payload type.
     */
    var value: DialogBottomItem<Any>? = null

    var items: List<DialogBottomItem<Any>>? = null
}
