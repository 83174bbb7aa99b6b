/*
 * Multi-select option box: it inflates the shared option-box layout into itself, and each click
 * toggles one item independently of the others.
 */
package com.norvivex.slm.view.option

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import com.norvivex.slm.bean.OptionItem
import com.norvivex.slm.databinding.ViewOptionBoxBinding

class LCCheckBox @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : OptionBox(context, attrs, defStyleAttr) {


    init {
        vb = ViewOptionBoxBinding.inflate(LayoutInflater.from(context), this, true)
    }

    override fun onItemSelected(item: OptionItem, icon: ImageView) {
        // Only this item and its icon change in place, with no rebuild of the other item views.
        item.selected = !item.selected
        icon.isSelected = item.selected
    }


}
