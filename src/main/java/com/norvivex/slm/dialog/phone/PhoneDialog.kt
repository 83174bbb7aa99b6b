/*
 * Bottom popup built on the dialog_phone layout with a cancel card that dismisses it and an item
 * card showing a localized prefix followed by phoneNumber. Tapping the item card is handled by
 * PhoneDialogClickListener, which receives the text view and this popup.
 */
package com.norvivex.slm.dialog.phone

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.cardview.widget.CardView
import app.ext.getStringRes
import app.ui.phone.PhoneDialogClickListener
import com.norvivex.slm.R
import com.mitara.base.popup.BaseBottomPopupView

/**
 * The lint suppression covers the missing standard View constructors, so the popup can only be
 * created in code with a context, a number and a listener.
 */
@SuppressLint("ViewConstructor")
class PhoneDialog(
    context: Context, val phoneNumber: CharSequence?, val onClickListener: View.OnClickListener
) : BaseBottomPopupView(context) {

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_phone
    }


    override fun onCreate() {
        findViewById<View>(R.id.cv_cancel).setOnClickListener {
            dismiss()
        }

        val cvItem = findViewById<CardView>(R.id.cv_item)
        val textView = findViewById<TextView>(R.id.textView)
        // The prefix and the number are joined directly, with no separator added here.
        textView.text = StringBuffer(getStringRes(R.string.dialog_phone_phone_prefix)).apply {
            append(phoneNumber)
        }

        cvItem.setOnClickListener(PhoneDialogClickListener(textView, this))
    }

    companion object {
        //缺省值
        const val defaultCode = 0
    }
}
