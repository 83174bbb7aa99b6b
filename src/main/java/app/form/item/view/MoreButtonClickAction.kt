/*
 * Handles a tap on the "more" slot of a form row. Outside the "more" case, the first button goes
 * straight to clickBtn.
 */
package app.form.item.view

import android.view.View
import app.ext.getStringRes
import app.ext.showBottomListPop
import com.norvivex.slm.R
import com.norvivex.slm.bean.DialogBottomItem
import com.norvivex.slm.bean.LowCodeListButton
import com.norvivex.slm.databinding.ItemFormViewBinding

internal class MoreButtonClickAction(
    private val binding: ItemFormViewBinding,
    private val buttonList: List<LowCodeListButton>,
    private val clickBtn: (LowCodeListButton) -> Unit
) : (View) -> Unit {

    override fun invoke(v: View) {

        // A "more" label means the buttons from index 2 on are offered in a list dialog
        if (binding.textFirst.text.toString() == getStringRes(R.string.button_more)) {

            v.context.showBottomListPop(
                items = buttonList.subList(2, buttonList.size)
                    .map {
                        DialogBottomItem(it.name, it)
                    }) { option, _ ->
                (option.value as LowCodeListButton?)?.let(clickBtn)
            }

        } else
            clickBtn(buttonList[0])
    }

}
