/*
 * Chooses the button for the first visible slot. If the first label shows the "more" text it runs
 * index 0, otherwise index 1, passing it to clickBtn.
 */
package app.form.item.view

import android.view.View
import app.ext.getStringRes
import com.norvivex.slm.R
import com.norvivex.slm.bean.LowCodeListButton
import com.norvivex.slm.databinding.ItemFormViewBinding

internal class FirstButtonClickAction(
    private val binding: ItemFormViewBinding,
    private val clickBtn: (LowCodeListButton) -> Unit,
    private val buttonList: List<LowCodeListButton>
) :
    (View) -> Unit {

    override fun invoke(v: View) {

        // In the non-"more" case the list needs at least two buttons, or indexing throws.
        if (binding.textFirst.text.toString() == getStringRes(R.string.button_more))
            clickBtn(buttonList[0])
        else
            clickBtn(buttonList[1])
    }

}
