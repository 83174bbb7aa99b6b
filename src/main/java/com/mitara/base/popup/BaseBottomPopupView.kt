/*
 * Base for bottom popups that handle the soft keyboard on each finger-down: a touch on the focused
 * EditText shows it, and a touch elsewhere hides it. The event then always goes on to
 * BottomPopupView, so the popup's own touch handling still runs.
 */
package com.mitara.base.popup

import app.res.ids.CollectionUtils.ViewUtils
import android.content.Context
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import com.lxj.xpopup.core.BottomPopupView

@Suppress("LeakingThis")

abstract class BaseBottomPopupView(context: Context) : BottomPopupView(context) {

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        if (ev?.action == MotionEvent.ACTION_DOWN) {
            // findFocus searches only this popup's views; with no focus, or a focus that is not an
            // EditText, the keyboard stays as it is.
            when (val focusedView = this@BaseBottomPopupView.findFocus()) {
                is EditText -> {
                    if (ViewUtils.isTouchInside(focusedView, ev)) {
                        ViewUtils.showKeyboard(focusedView)
                    } else {
                        ViewUtils.hideKeyboard(focusedView)
                    }
                }
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    /**
     * 获取根view
     */
    val bindingRootView: View
        get() = getPopupImplView()
}
