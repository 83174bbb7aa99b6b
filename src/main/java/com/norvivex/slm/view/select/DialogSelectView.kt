/*
 * Wraps an inflated title, selector and error label in a FrameLayout so a dialog-style picker can
 * be used as one field. Title, hint and text are properties that write straight into the binding.
 * The click block runs only while the field is editable. After each permitted click the error
 * label is cleared and updateEditState restyles the selector from its current text.
 */
package com.norvivex.slm.view.select

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.norvivex.slm.databinding.ViewLcSearchPullBinding

open class DialogSelectView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated with this as parent and attached immediately, so the child views exist before any
     * property setter below touches them.
     */
    val viewBinding = ViewLcSearchPullBinding.inflate(LayoutInflater.from(context), this, true)

    var title: String? = null
        set(value) {
            field = value
            viewBinding.tvTitle.text = value
        }

    var hint: String? = null
        set(value) {
            field = value
            viewBinding.select.setHint(value)
        }

    var otherValue: Any? = null
        private set

    var text: CharSequence? = null
        set(value) {
            field = value
            // A plain text assignment also makes the text itself the stored value;
            // setTextWithValue overrides this afterwards.
            otherValue = value
            viewBinding.select.setText(value)
        }

    /** 选择器处理 **/
    fun setOnClickBlock(block: (View) -> Unit) {
        viewBinding.select.setOnClickListener {
            if (editable) {
                block(it)
                /** 清除错误提示 **/
                viewBinding.tvError.text = ""
                // INVISIBLE rather than GONE keeps the label's space, so the layout does not shift
                // when an error clears.
                viewBinding.tvError.visibility = View.INVISIBLE
                updateEditState()
            }
        }
    }

    fun setTextWithValue(text: CharSequence?, value: Any?) {
        this.text = text
        // Assigned after the text setter has already copied the text into otherValue, so the given
        // value is what remains.
        otherValue = value
        viewBinding.select.setText(text)
    }

    /** 是否可编辑 */
    var editable: Boolean = true
        set(value) {
            field = value
            updateEditState()
        }

    /** 根据可编辑状态和内容刷新选择器样式 */
    fun updateEditState() {
        if (editable) {
            val text = viewBinding.select.text
            if (text.isNullOrEmpty()) {
                viewBinding.select.showEmptyState()
            } else {
                viewBinding.select.showFilledState()
            }
        } else {
            viewBinding.select.showDisabledState()
        }
    }

    // The setter function the search items call; its own JVM name because the editable
    // property's setter already takes the plain one.
    @JvmName("applyEditable")
    fun setEditable(value: Boolean) {
        editable = value
    }
}
