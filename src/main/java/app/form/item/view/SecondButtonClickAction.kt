/*
 * Chooses the button for the second visible slot. It runs index 1 when the first label shows the
 * "more" text, otherwise index 2, which needs at least three buttons in the list.
 */
package app.form.item.view

import android.view.View
import app.ext.getStringRes
import com.norvivex.slm.R
import com.norvivex.slm.bean.LowCodeListButton
import com.norvivex.slm.databinding.ItemFormViewBinding

internal class SecondButtonClickAction(
    private val binding: ItemFormViewBinding,
    private val clickBtn: (LowCodeListButton) -> Unit,
    private val buttonList: List<LowCodeListButton>
) : (View) -> Unit {

    override fun invoke(v: View) {

        if (binding.textFirst.text.toString() == getStringRes(R.string.button_more))
            clickBtn(buttonList[1])
        else
            clickBtn(buttonList[2])
    }

}
