package com.norvivex.slm.ui.daq.edit

import android.view.View
import com.norvivex.slm.hardCode.form.view.HCFormSerialNumberView

// The DAQ form reads its serial-number field through these calls.

/** [listener] runs with (view, hasFocus) whenever the serial-number input gains or loses focus. */
fun HCFormSerialNumberView.setFocusChangeListener(listener: (View, Boolean) -> Unit) =
    binding.edit.addFocusChangeListener(listener)

/** The serial number as typed. */
fun HCFormSerialNumberView.getText(): String? = text
