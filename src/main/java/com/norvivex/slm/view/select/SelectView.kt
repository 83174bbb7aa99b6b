/*
 * Implements a labelled selector field with an optional required star, an error label, and a clear
 * icon, right icon and extra edit box that callers can reach directly. setTextWithValue stores
 * text and an associated value together and then runs every registered callback, so listeners
 * react to both plain text assignment and programmatic selection. Styling follows editable and the
 * current text through updateEditState, while showError swaps in an error background and message
 * until a click or clearError re-runs updateEditState. The apply-prefixed functions give Java
 * callers distinct setter names for the same properties.
 */
package com.norvivex.slm.view.select

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import app.res.ids.CollectionUtils
import com.norvivex.slm.R
import com.norvivex.slm.databinding.ViewLcSelectBinding
import com.norvivex.slm.widget.select.CustomStyleSelect
import com.mitara.app.view.text.ThemeEditText

class SelectView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    private val viewBinding = ViewLcSelectBinding.inflate(LayoutInflater.from(context), this, true)

    var hint: String? = null
        set(value) {
            field = value
            viewBinding.select.setHint(value)
            // a field configured without a placeholder asks for a choice
            if (value.isNullOrEmpty()) viewBinding.select.setHint(context.getString(R.string.please_choose) + title.orEmpty())
        }

    var otherValue: Any? = null
        private set
    /**
     * Run in list order after every change made through setTextWithValue, including the text
     * setter; the list is public and mutable, so callers can add or clear listeners.
     */
    var callbacks = mutableListOf<() -> Unit>()
    var title: String? = null
        set(value) {
            field = value
            viewBinding.tvTitle.text = value
        }

    var required: Boolean = false
        set(value) {
            field = value
            // The star resource is passed only when required is true; otherwise 0 is passed for
            // that slot.
            CollectionUtils.ViewUtils.setDrawables(
                viewBinding.tvTitle, if (value) R.drawable.img_red_star else 0, 0, 0, 0
            )
        }

    var text: String?
        get() = viewBinding.select.text.toString()
        set(value) = this.setTextWithValue(value, value)

    fun getViewEditOther(): ThemeEditText = viewBinding.editOther
    fun getViewClear(): View = viewBinding.ivClear
    // Its own JVM name: the rightIcon property's getter already takes getRightIcon.
    @JvmName("rightIconView")
    fun getRightIcon(): ImageView = viewBinding.ivRightIcon

    /** 选择器处理 **/
    fun setOnClickBlock(block: (View) -> Unit) {
        viewBinding.select.setOnClickListener {
            if (editable) {
                block(it)
                /** 清除错误提示 **/
                clearError()
            }
        }
    }

    /** 清除错误提示 */
    fun clearError() {
        viewBinding.tvError.text = ""
        viewBinding.tvError.visibility = View.INVISIBLE
        // Re-running updateEditState replaces any error styling left by showError with the empty,
        // filled or disabled style.
        updateEditState()
    }

    /** 是否可编辑 */
    var editable: Boolean = true
        set(value) {
            field = value
            updateEditState()
        }

    fun setTextWithValue(text: String?, value: Any?) {
        viewBinding.select.text = text
        otherValue = value
        callbacks.forEach { it.invoke() }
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

    /**
     * 显示错误状态
     *
     * @param title 错误提示信息
     */
    fun showError(title: String?) {
        // A disabled field keeps its disabled look and only gains the message; the error
        // background is applied only while editable.
        if (editable) {
            /** 改变状态 **/
            viewBinding.stateSelectApply()
        } else {
            viewBinding.select.showDisabledState()
        }

        /** 显示错误提示文本 **/
        viewBinding.tvError.setText(title)
        viewBinding.tvError.visibility = View.VISIBLE
    }

    private fun ViewLcSelectBinding.stateSelectApply() {
        select.apply {
            inputState = CustomStyleSelect.State.ERROR
            // Forced enabled here; this branch is reached only when editable is true.
            CollectionUtils.ViewUtils.setEnabledState(this, true)
            setTextColor(resolveColor(getErrorTextColor())) /** 设置文本颜色 **/
            setHintTextColor(resolveColor(getErrorHintTextColor())) /** 设置hint文本颜色 **/

            /** 设置背景样式（包含圆角、填充色和边框色）**/
            val backgroundDrawable = GradientDrawable().apply {
                cornerRadius = dpToPx(getRadius()) /** 设置圆角 */
                /** 设置填充色（如果errorFillColor不为0）**/
                if (getErrorFillColor() != 0) {
                    setColor(resolveColor(getErrorFillColor())) /** 单一颜色填充 **/
                }
                /** 设置边框（如果errorFrameColor不为0）**/
                if (getErrorFrameColor() != 0) {
                    setStroke(getFrameSize(), resolveColor(getErrorFrameColor()))
                }
            }
            background = backgroundDrawable /** 应用背景 */
        }
    }

    // The setter functions the address view calls; each has its own JVM name because the
    // property's setter already takes the plain one.
    @JvmName("applyEditable")
    fun setEditable(value: Boolean) {
        editable = value
    }

    @JvmName("applyTitle")
    fun setTitle(value: String?) {
        title = value
    }

    @JvmName("applyRequired")
    fun setRequired(value: Boolean) {
        required = value
    }

    @JvmName("applyHint")
    fun setHint(value: String?) {
        hint = value
    }

    /** The right icon, as the address view reads it. */
    val rightIcon: ImageView
        get() = getRightIcon()
}
