/*
 * Single-choice dropdown search condition holding a nullable list of DialogBottomItem entries.
 */
package com.norvivex.slm.bean.hardCode.search

import com.norvivex.slm.bean.DialogBottomItem

/*
下拉单选
 */
class HCSearchPullSingleChoiceBean : BaseSearchHardCodeBean() {

    var items: List<DialogBottomItem<Any>>? = null

}
