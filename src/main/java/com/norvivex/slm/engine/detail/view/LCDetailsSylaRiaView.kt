/*
 * Details row for a linked-form query field: a title and a fixed view-data text that opens the
 * queried records in SylaRiaListActivity. The query's app id, form code, shown fields and
 * conditions are plain properties set by the caller. The title is also passed as the third value
 * of the FormQueryParameter.
 */
package com.norvivex.slm.engine.detail.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import app.res.ids.CollectionUtils.ViewUtils
import com.norvivex.slm.R
import com.norvivex.slm.bean.FormQueryParameter
import com.norvivex.slm.bean.SylaRiaExtra
import com.norvivex.slm.bean.lowCode.rule.LowCodeValidatorCondition
import com.norvivex.slm.databinding.ViewLcDetailsSylaRiaBinding
import com.norvivex.slm.view.sylaRia.SylaRiaListActivity

/**
 * 在详情中关联表单查询字段的视图：标题 + “查看数据”，点击后打开查询到的数据列表（只读）
 */
class LCDetailsSylaRiaView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    val binding = ViewLcDetailsSylaRiaBinding.inflate(LayoutInflater.from(context), this, true)

    var title: String? = null
        set(value) {
            field = value
            binding.titleText.text = value
        }
    /**
     * These values are read when the click happens, not in init, so they can be set any time after
     * construction. Any still null goes into the intent as null.
     */
    var queryAppId: String? = null
    var queryFormCode: String? = null
    var showFields: List<String>? = null
    var conditions: LowCodeValidatorCondition? = null

    init {
        binding.valueText.setText(R.string.lc_details_syla_ria_view_data)
        // Details are read-only, so the list opens without its add button.
        ViewUtils.setDebouncedClick(binding.valueText) {
            context.startActivity(
                SylaRiaListActivity.newIntent(
                    context,
                    FormQueryParameter(queryAppId, queryFormCode, title),
                    SylaRiaExtra(showFields, conditions),
                    false
                )
            )
        }
    }
}
