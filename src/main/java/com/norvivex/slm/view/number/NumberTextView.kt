/*
 * Shows one titled number input with an error line and limits the digits after the decimal point
 * as the user types. The constructor inflates the layout, builds the binding by hand and attaches
 * a focus listener and a text listener; each property setter writes through that binding. When
 * decimalNumber is zero or less, the watcher removes the point and everything after it; otherwise
 * it deletes one surplus decimal character per edit. showError styles the input and shows the
 * message until the input gains focus again.
 */
package com.norvivex.slm.view.number

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import app.ext.getColor
import app.res.ids.CollectionUtils.setCompoundDrawablesRes
import com.blankj.utilcode.util.ConvertUtils
import com.norvivex.slm.R
import com.norvivex.slm.databinding.ViewNumberTextBinding
import com.mitara.app.view.text.ThemeEditText

open class NumberTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(context, attrs, defStyleAttr) {

    val binding: ViewNumberTextBinding

    /**
     * Digits allowed after the first '.'; zero or less means whole numbers only.
     */
    var decimalNumber: Int = 8

    var title: String? = ""
        set(value) {
            field = value
            binding.tvTitle.text = value
        }

    var required = false
        set(value) {
            field = value
            // Sets the red star as the title's first compound drawable when true and passes 0
            // otherwise.
            binding.tvTitle.setCompoundDrawablesRes(if (required) R.drawable.img_red_star else 0, 0, 0, 0)
        }

    var text: String?
        get() = binding.edit.text.toString()
        set(value) {
            binding.edit.setText(value)
        }

    var hint: String? = null
        set(value) {
            binding.edit.hint = value
            // a field configured without a placeholder asks for its title
            if (value.isNullOrEmpty()) binding.edit.hint = context.getString(R.string.please_enter) + binding.tvTitle.text
            field = value
        }

    var editable: Boolean = true
        set(value) {
            field = value

            // An empty enabled input gets updateStyleByText, a filled one the finish style, and a
            // disabled one the disabled style; showError also reads this flag.
            if (editable) {
                if (binding.edit.text.isNullOrEmpty()) {
                    binding.edit.updateStyleByText()
                } else {
                    binding.edit.applyFinishStyle()
                }
            } else {
                binding.edit.applyDisabledStyle()
            }
        }

    init {
        // Inflated without attaching and then added explicitly, so root is the layout's own top
        // view, which the cast below needs to be a LinearLayout.
        val root = LayoutInflater.from(context).inflate(R.layout.view_number_text, this, false)

        addView(root)

        // Fails with the resource name of the first view missing from the layout
        fun <T : View> requireView(id: Int): T =
            root.findViewById<T>(id)
                ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))

        val editText: ThemeEditText = requireView(R.id.edit)
        val errorView: TextView = requireView(R.id.tv_error)
        val titleView: TextView = requireView(R.id.tv_title)

        // Arguments must follow the generated binding constructor's order: root, edit, tvError,
        // tvTitle.
        binding = ViewNumberTextBinding(root as LinearLayout, editText, errorView, titleView)

        binding.edit.addFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                binding.tvError.visibility = View.INVISIBLE
            }
        }

        // Strips the decimal part when no decimals are allowed, else drops the last typed character once there are too many
        binding.edit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(editable: Editable?) {
                editable.apply {
                    val str = editable.toString()
                    val index = str.indexOf(".")
                    if (index != -1) {
                        if (decimalNumber <= 0) {
                            // Example: '12.5' becomes '12' with the cursor at 2; setText runs this
                            // watcher again, finds no '.', and stops, so a typed point is undone
                            // at once.
                            val str2 = str.substring(0, index)
                            binding.edit.setText(str2)
                            binding.edit.setSelection(str2.length)
                        } else {
                            if (editable.toString().substring(index + 1).length > decimalNumber) {
                                // Cuts the character just typed in the decimal part, else the final character.
                                val cursor = binding.edit.selectionStart
                                // Example with decimalNumber 2: typing '9' at the end of '1.23'
                                // gives '1.239', index 1 and cursor 5, which is past 2, so cut is
                                // 4 and '1.23' remains; with the cursor at or before the first
                                // decimal digit, the last character is cut instead.
                                val cut = if (cursor > index + 1) cursor - 1 else str.length - 1
                                val str2 = str.removeRange(cut, cut + 1)
                                binding.edit.setText(str2)
                                // setText resets the cursor, so it is put back where the character was cut.
                                binding.edit.setSelection(cut)
                            }
                        }
                    }
                }

            }
        })
    }

    fun createTextDrawable(text: String): Drawable {
        val textView = TextView(context)
        textView.text = text
        textView.textSize = 14f
        textView.setTextColor(getColor(context, R.color.text_color1))
        return ConvertUtils.bitmap2Drawable(ConvertUtils.view2Bitmap(textView))
    }

    /**
     * The nullable message goes into tvError as given; the input gets the error style only while
     * editable, else the disabled style.
     */
    fun showError(error: String?) {
        if (editable){
            binding.edit.applyErrorStyle()
        }else{
            binding.edit.applyDisabledStyle()
        }

        binding.tvError.text = error
        binding.tvError.visibility = View.VISIBLE
    }
}
