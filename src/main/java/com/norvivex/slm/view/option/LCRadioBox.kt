package com.norvivex.slm.view.option

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import com.norvivex.slm.bean.OptionItem
import com.norvivex.slm.databinding.ViewOptionBoxBinding
import com.mitara.app.view.text.ThemeEditText

class LCRadioBox @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : OptionBox(context, attrs, defStyleAttr) {

    init {
        vb = ViewOptionBoxBinding.inflate(LayoutInflater.from(context), this, true)
    }

    /**
     * Clears every item, then flips the clicked one from its prior state, so clicking the selected
     * item leaves none selected. All icons may change, hence the rebuild.
     */
    override fun onItemSelected(item: OptionItem, icon: ImageView) {
        val selected = item.selected
        for (i in data) {
            i.selected = false
        }
        item.selected = !selected
        rebuildItems()

        vb?.edit?.visibility =
            if (item.selected && item.value is String && item.value == "other") {
                View.VISIBLE
            } else {
                View.GONE
            }
        // Any click clears a shown hint.
        hideHint()
    }

    /** The "other" input's text, as the binders read and set it. */
    var otherInputValue: String?
        get() = getOtherInputValue()
        set(value) = setOtherInputValue(value)

    // Its own JVM name: the otherInputValue property's setter already takes setOtherInputValue.
    @JvmName("applyOtherInputValue")
    fun setOtherInputValue(value: String?) {
        vb?.edit?.setText(value)
        //the input stays visible only while the "other" option is selected
        vb?.edit?.visibility =
            if (getSelectedOptions()?.filter { it.selected && it.value is String && it.value == "other" }
                    ?.isNotEmpty() ?: false
            ) {
                View.VISIBLE
            } else {
                View.GONE
            }
    }

    // Its own JVM name: the otherInputValue property's getter already takes getOtherInputValue.
    @JvmName("otherInputText")
    fun getOtherInputValue(): String? {
        // Gives null while the input is hidden, so text left from an earlier "other" choice is not
        // reported.
        return if (vb?.edit?.visibility == View.VISIBLE) vb?.edit?.text?.toString() else null
    }

    fun getViewEditOther(): ThemeEditText {
        return vb!!.edit
    }

}
