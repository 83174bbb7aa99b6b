/*
 * Handles a selection result from a SelectView: the chosen items' text is shown first, and then
 * the binder is told that this item changed.
 */
package app.lowcode.binder

import com.norvivex.slm.bean.TalteNorItemBean
import com.norvivex.slm.bean.lowCode.LCTalteNorBean
import com.norvivex.slm.view.select.SelectView

class TalteNorSelectCallback(
    private val view: SelectView, private val item: LCTalteNorBean,
    private val binder: TalteNorSelectBinder
) : Function1<List<TalteNorItemBean>, Unit> {

    override fun invoke(list: List<TalteNorItemBean>) {
        TalteNorSelectBinder.showSelectedText(view, item, list)
        binder.notifyChanged(item)
    }
}
