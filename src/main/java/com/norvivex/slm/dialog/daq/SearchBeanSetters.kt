package com.norvivex.slm.dialog.daq

import com.norvivex.slm.bean.DialogBottomItem
import com.norvivex.slm.bean.hardCode.search.BaseSearchHardCodeBean
import com.norvivex.slm.bean.hardCode.search.HCSearchPullSingleChoiceBean

/**
 * The filter dialog builds its search fields with setter calls; each one stores into the bean's
 * property of the same name.
 */
fun BaseSearchHardCodeBean.setFieldName(name: String) {
    fieldName = name
}

fun BaseSearchHardCodeBean.setTitle(text: String) {
    title = text
}

fun HCSearchPullSingleChoiceBean.setItems(list: List<DialogBottomItem<out Any>>) {
    @Suppress("UNCHECKED_CAST")
    items = list as List<DialogBottomItem<Any>>
}
