/*
 * Renders a serial-number form field made of a title, a text input, a scan icon and an error line.
 * Tapping the icon starts ScanCodeActivity through an ActivityForResultDialog on the hosting
 * FragmentActivity and writes the returned serial number into the input. The setters restyle the
 * bound views directly, and an empty hint is built from the current title, so title should be set
 * before hint. An error shown by showError stays visible until the input gains focus.
 */
package com.norvivex.slm.hardCode.form.view

import android.content.Context
import android.content.Intent
import android.text.InputFilter
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import app.res.ids.CollectionUtils.findFragmentActivity
import app.res.ids.CollectionUtils.ViewUtils
import com.norvivex.slm.R
import com.norvivex.slm.databinding.ViewHcFormSerialNumberBinding
import com.norvivex.slm.ui.scanQRCode.ScanCodeActivity
import com.mitara.base.dialog.ActivityForResultDialog

class HCFormSerialNumberView : FrameLayout {

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : super(
        context, attrs, defStyle
    ) {

        val view =
            LayoutInflater.from(context).inflate(R.layout.view_hc_form_serial_number, this, false)
        addView(view)

        binding = ViewHcFormSerialNumberBinding.bind(view)
        with(binding) {

            // Gaining focus hides only the error message, and INVISIBLE keeps its space so the
            // layout doesn't shift.
            edit.addFocusChangeListener { _, hasFocus ->
                if (hasFocus) {
                    tvError.visibility = View.INVISIBLE
                }
            }
            ivScan.setOnClickListener { clicked ->
                val clickedContext = clicked.context
                val intent = Intent(clickedContext, ScanCodeActivity::class.java)
                intent.putExtra("scan_main", 3)
                intent.putExtra("daq_id", null as String?)
                // If no FragmentActivity can be found from the view's context, the click does
                // nothing.
                val activity = clickedContext.findFragmentActivity()
                if (activity != null) {
                    val dialog = ActivityForResultDialog()
                    dialog.requestCode = 321
                    dialog.setTargetIntent(intent)
                    dialog.setCallBack(object : ActivityForResultDialog.ResultCallback {
                        override fun onResult(data: Intent?) {
                            // A null result, from a missing intent or a missing extra, is passed
                            // straight to setText as well.
                            val serialNumber = data?.getStringExtra("daq_serial_number")
                            binding.edit.setText(serialNumber)
                        }
                    })
                    dialog.showSafely(activity.supportFragmentManager)
                }
            }

        }
    }

    val binding: ViewHcFormSerialNumberBinding

    var title: String = ""
        set(value) {
            field = value
            binding.tvTitle.text = value
        }

    /**
     * True puts the red star drawable in the first drawable slot of the title, and false passes 0
     * there to remove it.
     */
    var required: Boolean = false
        set(value) {
            field = value
            ViewUtils.setDrawables(
                binding.tvTitle, if (value) R.drawable.img_red_star else 0, 0, 0, 0
            )
        }

    /**
     * The setter applies the hint first and replaces it when it is null or empty. For example,
     * with title "SN" and hint "", the input shows the please_enter string followed by "SN", while
     * the field still stores "".
     */
    var hint: String? = null
        set(value) {
            binding.edit.hint = value
            // a field configured without a placeholder asks for its title
            if (value.isNullOrEmpty()) binding.edit.hint = context.getString(R.string.please_enter) + title
            field = value
        }

    var text: String?
        get() = binding.edit.text.toString()
        set(value) {
            binding.edit.setText(value)
        }

    var editable: Boolean = true
        set(value) {
            field = value
            // A read-only field hides the scan icon with GONE, so no scan can be started.
            binding.ivScan.visibility = if (value) View.VISIBLE else View.GONE
            if(value){
                binding.edit.updateStyleByText()
            } else {
                binding.edit.applyDisabledStyle()
            }
        }

    fun showError(error: String?) {
        binding.edit.applyErrorStyle()
        binding.tvError.text = error
        binding.tvError.visibility = View.VISIBLE
    }

    /**
     * Every existing input filter is replaced. A non-positive maxLength removes the limit, so 0
     * gives LengthFilter(Int.MAX_VALUE), while 20 caps the input at 20 characters.
     */
    fun setMaxLength(maxLength: Int) {
        binding.edit.filters = arrayOf(
            InputFilter.LengthFilter(
                if (maxLength <= 0) Int.MAX_VALUE else maxLength
            )
        )
    }

}
