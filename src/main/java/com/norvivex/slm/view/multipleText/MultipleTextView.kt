/*
 * A titled multi-line text field with an error line, an optional red star, and an optional
 * character counter. The editable setter and showError pick which style the edit box shows, and
 * focusing the box hides the error. Setting maxLength applies the length filter, shows or hides
 * the counter, and sets the bottom padding to match.
 */
package com.norvivex.slm.view.multipleText

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import app.res.ids.CollectionUtils.ViewUtils
import com.norvivex.slm.R
import com.norvivex.slm.databinding.ViewMultipleTextBinding

open class MultipleTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {

    var title: String? = ""
        set(value) {
            field = value
            binding.tvTitle.text = value
        }

    var required = false
        set(value) {
            field = value
            ViewUtils.setDrawables(binding.tvTitle, if (value) R.drawable.img_red_star else 0, 0, 0, 0)
        }

    /**
     * The fallback reads title when the hint is set, so title must be set first; with the title
     * "Name", an empty hint becomes the please_enter string followed by "Name".
     */
    var hint: String? = null
        set(value) {
            field = value
            binding.edit.hint = value
            // a field configured without a placeholder (the flow opinions) asks for its title
            if (value.isNullOrEmpty()) binding.edit.hint = context.getString(R.string.please_enter) + title.orEmpty()
        }

    var editable = true
        set(value) {
            field = value
            // An editable field shows the style for an empty box or the finished style, depending
            // on whether it has text.
            if (value) {
                val content = binding.edit.text
                if (content.isNullOrEmpty()) {
                    binding.edit.updateStyleByText()
                } else {
                    binding.edit.applyFinishStyle()
                }
            } else {
                binding.edit.applyDisabledStyle()
            }
        }

    val binding = ViewMultipleTextBinding.inflate(LayoutInflater.from(context), this, false)
        .also { inflated ->
            addView(inflated.root)
            // Only the error's visibility changes here; its text stays until it is overwritten.
            inflated.edit.addFocusChangeListener { _, hasFocus ->
                if (hasFocus) {
                    inflated.tvError.visibility = View.INVISIBLE
                }
            }
        }

    var text: String?
        get() = binding.edit.text.toString()
        set(value) {
            binding.edit.setText(value)
        }

    fun showError(s: String?) {
        // A field that is not editable keeps its disabled style even while it shows an error.
        if (editable) {
            binding.edit.applyErrorStyle()
        } else {
            binding.edit.applyDisabledStyle()
        }
        binding.tvError.text = s
        binding.tvError.visibility = View.VISIBLE
    }

    /** The length limit, as the form binder sets it; see setMaxLength. */
    var maxLength: Int = 0
        set(value) {
            field = value
            setMaxLength(value)
        }

    // Its own JVM name: the maxLength property's setter already takes setMaxLength.
    @JvmName("applyMaxLength")
    fun setMaxLength(maxLength: Int) {
        // A value of zero or less removes the limit and hides the counter; the 30dp bottom padding
        // leaves room for the counter, and 7dp is used without it.
        binding.edit.filters = arrayOf(InputFilter.LengthFilter(if (maxLength > 0) maxLength else Int.MAX_VALUE))
        binding.rang.visibility = if (maxLength > 0) VISIBLE else GONE
        binding.edit.setPadding(
            binding.edit.paddingLeft,
            binding.edit.paddingTop,
            binding.edit.paddingRight,
            ViewUtils.dpToPx(if (maxLength > 0) 30 else 7)
        )
         if (binding.rang.visibility == VISIBLE) {
             // With maxLength 200 and the text "abc", the counter reads "3/200".
             binding.rang.text = StringBuffer(text.orEmpty().length.toString()).append("/").append(maxLength.toString())
             // Each call with a positive length adds another watcher that holds this call's
             // maxLength.
             binding.edit.addTextChangedListener(object : TextWatcher {
                 override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                 }

                 override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                 }

                 override fun afterTextChanged(editable: Editable?) {
                     // A null text counts as "0".
                     binding.rang.text = StringBuffer(binding.edit.text?.length?.toString() ?: "0")
                         .append("/")
                         .append(maxLength.toString())
                 }
             })
        }
    }


}
