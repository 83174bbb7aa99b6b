/*
 * Shows a bottom popup with one text row and a cancel button. Cancel dismisses the popup, while a
 * tap on the empty text row is handled by a SingleItemBottomClickListener given this popup.
 */
package com.norvivex.slm.dialog.bottom

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.widget.TextView
import app.pull.select.SingleItemBottomClickListener
import com.norvivex.slm.R
import com.mitara.base.popup.BaseBottomPopupView

@SuppressLint("ViewConstructor")
class SingleItemBottomDialog protected constructor(context: Context) : BaseBottomPopupView(context) {
    override fun getImplLayoutId(): Int {
        return R.layout.dialog_single_item_bottom
    }

    override fun onCreate() {
        findViewById<View>(R.id.cv_cancel).setOnClickListener { dismiss() }
        val textView: TextView = findViewById(R.id.textView)
        textView.text = null
        textView.setOnClickListener(SingleItemBottomClickListener(this))
    }
}
