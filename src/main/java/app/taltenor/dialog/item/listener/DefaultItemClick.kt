/*
 * Supplies a do-nothing item click callback, used as the default when none is given.
 */
package app.taltenor.dialog.item.listener

import com.norvivex.slm.bean.TalteNorItemBean

internal val DefaultItemClick: (TalteNorItemBean, Int) -> Unit = { talteNorItemBean: TalteNorItemBean, i: Int ->

}
