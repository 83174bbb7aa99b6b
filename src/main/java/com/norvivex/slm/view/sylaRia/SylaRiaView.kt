/*
 * A composite field view for a related-form query. It shows a title with an optional required
 * star, an area that opens the full result list, and an add button that opens the form editor.
 * Both click handlers build their FormQueryParameter at click time from queryAppId, queryFormCode
 * and title, so values set after inflation are used.
 */
package com.norvivex.slm.view.sylaRia

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import app.ktx.core.view.onClick
import app.res.ids.CollectionUtils.setDrawables
import com.norvivex.slm.R
import com.norvivex.slm.bean.FormQueryParameter
import com.norvivex.slm.bean.SylaRiaExtra
import com.norvivex.slm.bean.lowCode.rule.LowCodeValidatorCondition
import com.norvivex.slm.databinding.ViewSylaRiaBinding
import com.norvivex.slm.ui.form.common.action.update.UpdateCommonFormActivity

/**
 * 关联表单的表单查询
 */
class SylaRiaView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    private val binding: ViewSylaRiaBinding =
        ViewSylaRiaBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Setters here write straight into the inflated layout. Initial values do not run the setters,
     * so the layout's own state shows until a property is assigned.
     */
    var title: String? = null
        set(value) {
            field = value
            binding.cbTitle.text = value
        }
    var required: Boolean = false
        set(value) {
            field = value
            binding.cbTitle.setDrawables(if (value) R.drawable.img_red_star else 0, 0, 0, 0)
        }
    var queryAppId: String? = null
    var queryFormCode: String? = null
    var conditions: LowCodeValidatorCondition? = null
    var showFields: List<String>? = null

    /**
     * 是否可以修改
     *
     */
    var editable: Boolean = false
        @SuppressLint("NotifyDataSetChanged")
        set(value) {
            field = value
            if (value) binding.btnAdd.applyEnabledStyle()
            else binding.btnAdd.applyDisabledStyle()
        }

    /**
     * 是否显示添加按钮
     *
     */
    var visibleAddBtn: Boolean = true
        set(value) {
            field = value
            binding.btnAdd.visibility = if (value) View.VISIBLE else View.GONE
        }

    init {
        // The list screen gets an add button only when this view is both editable and showing its
        // own add button. For example, editable true with visibleAddBtn false gives no button.
        binding.flViewAllData.onClick {
            context.startActivity(
                SylaRiaListActivity.newIntent(
                    context, this.formQueryParameter, SylaRiaExtra(
                        this.showFields,
                        this.conditions
                    ),editable && visibleAddBtn
                )
            )
        }
        binding.btnAdd.onClick {
            context.startActivity(
                UpdateCommonFormActivity.createIntent(
                    context,
                    this.formQueryParameter
                )
            )
        }
    }

    private val formQueryParameter: FormQueryParameter
        get() = FormQueryParameter(queryAppId, queryFormCode, title)
}
