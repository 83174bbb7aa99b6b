/*
 * Applies a chosen AddressBean to an AddressView: it stores the bean, calls changeListener and
 * updateEditState, then hides the detail hint and shows the detail field's clear icon only while
 * that field holds text. showClear and hideClear add and remove the icon and its touch listener
 * together.
 */
package app.address

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import com.norvivex.slm.R
import com.norvivex.slm.bean.AddressBean
import com.norvivex.slm.view.address.AddressView

class AddressSelectHandler(private val addressView: AddressView) : (AddressBean) -> Unit {
    override fun invoke(bean: AddressBean) {
        addressView.apply {
            addressBean = bean
            changeListener()
            addressSelect.updateEditState()
            detailText.apply {
                hintView.text = ""
                // INVISIBLE rather than GONE keeps the hint's space in the layout.
                hintView.visibility = View.INVISIBLE
                if (editText.text.isNullOrEmpty()) {
                    editText.hideClear()
                } else {
                    editText.showClear()
                }
            }
        }
    }
}

/** Shows the clear icon at the end of the field; tapping it empties the field and hides the icon. */
@SuppressLint("ClickableViewAccessibility")
private fun EditText.showClear() {
    setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.icon_component_clear, 0)
    setOnTouchListener { view, event ->
        val icon = compoundDrawablesRelative[2]
        // Slot 2 is the end drawable. A release counts when it lands at or past the icon's left
        // edge: with width 600, paddingEnd 20 and a 48-wide icon, that is any x from 532.
        if (icon != null && event.action == MotionEvent.ACTION_UP &&
            event.x >= view.width - view.paddingEnd - icon.bounds.width()
        ) {
            setText("")
            hideClear()
            true
        } else false
    }
}

/** Hides the clear icon of [showClear]. */
private fun EditText.hideClear() {
    setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
    setOnTouchListener(null)
}
