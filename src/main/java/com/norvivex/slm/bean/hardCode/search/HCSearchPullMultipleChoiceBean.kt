/*
 * Multiple-choice dropdown search condition holding a nullable list of DialogBottomItem entries.
 */
package com.norvivex.slm.bean.hardCode.search

import com.norvivex.slm.bean.DialogBottomItem

/*
下拉多选
 */
class HCSearchPullMultipleChoiceBean : BaseSearchHardCodeBean() {

    var items: List<DialogBottomItem<Any>>? = null

}
