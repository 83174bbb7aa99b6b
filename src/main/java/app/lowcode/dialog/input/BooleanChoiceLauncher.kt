package app.lowcode.dialog.input

import android.view.View
import app.ext.showChoiceDialog
import com.norvivex.slm.bean.DialogBottomItem
import com.norvivex.slm.bean.lowCode.LCSubFromBean
import com.norvivex.slm.view.select.DialogSelectView

class BooleanChoiceLauncher(
    private val selectView: DialogSelectView,
    private val item: LCSubFromBean,
    private val selectItems: List<DialogBottomItem<Boolean>>
) : (View) -> Unit {
    override fun invoke(view: View) {
        // A null title becomes an empty header. SelectItemCallback2 writes the chosen item back to
        // selectView.
        selectView.context.showChoiceDialog(
            item.title ?: "",
            itemList = selectItems,
            callBack = SelectItemCallback2(selectView)
        )
    }
}
