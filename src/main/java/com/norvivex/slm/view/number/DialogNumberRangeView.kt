/*
 * Shows a titled pair of number inputs for a start and an end value, with one shared error line
 * below them. The constructor inflates the layout, builds the binding by hand and attaches focus
 * and text listeners to both inputs. Every property setter writes through that binding, so the
 * binding must exist before any setter runs. Each input keeps at most decimalNumber digits after
 * the point by deleting one character per edit. showError styles both inputs and shows the message
 * until either input gains focus.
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
import com.norvivex.slm.databinding.ViewDialogNumberRangeBinding
import com.mitara.app.view.text.ThemeEditText

class DialogNumberRangeView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Built by hand in init from views looked up by ID; the setters and listeners reach the child
     * views only through it.
     */
    val binding: ViewDialogNumberRangeBinding

    /**
     * Largest count of digits after the first '.', read by both text watchers on each edit, so a
     * new value affects only later edits and does not trim text already entered.
     */
    var decimalNumber: Int = 8

    var title: String? = ""
        set(value) {
            field = value
            binding.tvTitle.text = value
        }

    var startHint: String = ""
        set(value) {
            field = value
            binding.startEdit.hint = value
        }

    var endHint: String = ""
        set(value) {
            field = value
            binding.endEdit.hint = value
        }

    /**
     * Restyles both inputs at once, and showError reads it to choose between error and disabled
     * styling.
     */
    var editable: Boolean = true
        set(value) {
            field = value

            updateEditStyle(binding.startEdit)
            updateEditStyle(binding.endEdit)
        }

    var startText: String?
        get() = binding.startEdit.text?.toString()
        set(value) {
            binding.startEdit.setText(value)
        }

    var endText: String?
        get() = binding.endEdit.text.toString()
        set(value) {
            binding.endEdit.setText(value)
        }

    var required = false
        set(value) {
            field = value

            // Sets the red star as the title's first compound drawable when true and passes 0
            // otherwise.
            binding.tvTitle.setCompoundDrawablesRes(if (required) R.drawable.img_red_star else 0, 0, 0, 0)
        }

    init {
        // Inflated without attaching and then added explicitly, so root is the layout's own top
        // view; the cast below needs that view to be a LinearLayout.
        val root = LayoutInflater.from(context).inflate(R.layout.view_dialog_number_range, this, false)

        addView(root)

        // Fails with the resource name of the first view missing from the layout
        fun <T : View> requireView(id: Int): T =
            root.findViewById<T>(id)
                ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))

        val endEdit: ThemeEditText = requireView(R.id.endEdit)
        val startEdit: ThemeEditText = requireView(R.id.startEdit)
        val tvError: TextView = requireView(R.id.tv_error)
        val tvTitle: TextView = requireView(R.id.tv_title)
        // Arguments must follow the generated binding constructor's order; the two edit views
        // share a type, so swapping them would still compile but exchange start and end.
        this.binding = ViewDialogNumberRangeBinding(root as LinearLayout, endEdit, startEdit, tvError, tvTitle)

        // INVISIBLE hides the error but keeps its space, so the inputs do not shift when it
        // appears or goes.
        startEdit.addFocusChangeListener { _, hasFocus ->
            if (hasFocus){
                binding.tvError.visibility = View.INVISIBLE
            }
        }

        // Drops the last typed character once there are more decimals than allowed
        startEdit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(editable: Editable?) {
                editable.apply {
                    val str = editable.toString()
                    val index = str.indexOf(".")
                    if (index != -1) {
                        if (editable.toString().substring(index + 1).length > decimalNumber) {
                            // Cuts the character just before the cursor, or the final one without a cursor.
                            val cursor = binding.startEdit.selectionStart
                            // Example with decimalNumber 2: typing '4' at the end of '1.23' gives
                            // '1.234' with cursor 5, so cut is 5, index 4 is removed leaving
                            // '1.23', and the cursor goes back to 4. setText runs this watcher
                            // again, but two decimals no longer exceed the limit, so it stops
                            // after one extra pass.
                            val cut = if (cursor > 0) cursor else str.length
                            val str2 = str.removeRange(cut - 1, cut)
                            binding.startEdit.setText(str2)
                            // setText resets the cursor, so it is put back where the character was.
                            binding.startEdit.setSelection((cut - 1).coerceAtMost(binding.startEdit.length()))
                        }
                    }
                }
            }
        })

        endEdit.addFocusChangeListener { _, hasFocus ->
            if (hasFocus){
                binding.tvError.visibility = View.INVISIBLE
            }
        }

        // Same trimming as the start field, using the end field's own text and cursor.
        endEdit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(editable: Editable?) {
                editable.apply {
                    val str = editable.toString()
                    val index = str.indexOf(".")
                    if (index != -1) {
                        if (editable.toString().substring(index + 1).length > decimalNumber) {
                            val cursor = binding.endEdit.selectionStart
                            val cut = if (cursor > 0) cursor else str.length
                            val str2 = str.removeRange(cut - 1, cut)
                            binding.endEdit.setText(str2)
                            binding.endEdit.setSelection((cut - 1).coerceAtMost(binding.endEdit.length()))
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
     * An empty enabled input gets updateStyleByText, a filled one the finish style, and either
     * input gets the disabled style while editable is false.
     */
    fun updateEditStyle(it: ThemeEditText){
        if (editable) {
            if (it.text.isNullOrEmpty()) {
                it.updateStyleByText()
            } else {
                it.applyFinishStyle()
            }
        } else {
            it.applyDisabledStyle()
        }
    }

    /**
     * The message is shown whether or not the view is editable; it stays until a focus listener
     * hides it, and the input styles are not reset here.
     */
    fun showError(error: String){
        if (editable) {
            binding.startEdit.applyErrorStyle()
            binding.endEdit.applyErrorStyle()
        } else {
            binding.startEdit.applyDisabledStyle()
            binding.endEdit.applyDisabledStyle()
        }

        binding.tvError.text = error
        binding.tvError.visibility = View.VISIBLE
    }
}
