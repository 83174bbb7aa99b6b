/*
 * Base activity that hides the soft keyboard when the user taps away from a text field. Any
 * activity built on it gets this in its touch dispatch, on top of the status-bar handling it
 * inherits.
 */
package com.mitara.base.activity

import android.content.Context
import android.graphics.Rect
import android.view.MotionEvent
import android.view.inputmethod.InputMethodManager
import android.widget.EditText

abstract class AbstractKeyboardActivity : AbstractStatusBarActivity() {

    /**
     * A touch outside the focused text field hides the soft keyboard and clears that field's focus.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        val focused = currentFocus
        if (ev.action == MotionEvent.ACTION_DOWN && focused is EditText) {
            val bounds = Rect()
            focused.getGlobalVisibleRect(bounds)
            // Raw coordinates are screen-based, as the global visible rect is, so the test holds
            // wherever the field sits. The event is still passed on below, so the tap also reaches
            // its target.
            if (!bounds.contains(ev.rawX.toInt(), ev.rawY.toInt())) {
                val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(focused.windowToken, 0)
                focused.clearFocus()
            }
        }
        return super.dispatchTouchEvent(ev)
    }
}
