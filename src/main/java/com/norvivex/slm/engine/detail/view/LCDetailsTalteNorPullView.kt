/*
 * Lists related records as tappable one-line summaries. Assigning talteNorBean clears the
 * container and walks every editValue entry, collecting the fields named in
 * showFieldFieldNameList. Only the first of those fields is rendered, through a TalteNorPull
 * SectionAdapter, into a new vertical LinearLayout. That layout opens CommonFormDetailActivity for
 * the record when tapped. A grey 14sp TextView is added as a placeholder when editValue is null or
 * empty.
 */
package com.norvivex.slm.engine.detail.view

import app.res.ids.CollectionUtils.ViewUtils
import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import app.lowcode.render.base.SectionAdapter
import app.ext.colorOf
import app.ext.toDisplayText
import com.norvivex.slm.R
import com.norvivex.slm.bean.lowCode.BaseLowCodeBean
import com.norvivex.slm.bean.lowCode.LCTalteNorBean
import com.norvivex.slm.databinding.ViewLcDetailsTalteNorPullBinding
import com.norvivex.slm.ui.form.common.detail.CommonFormDetailActivity

class LCDetailsTalteNorPullView@JvmOverloads  constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    val binding : ViewLcDetailsTalteNorPullBinding = ViewLcDetailsTalteNorPullBinding.inflate(
        android.view.LayoutInflater.from(context), this, true)
    var talteNorBean: LCTalteNorBean? = null
        set(value) {
            field = value
            binding.tvTitle.text = value?.title
            binding.linearLayout.removeAllViews() // 先清空之前的选中项
            // Unlike the card view, entries are not pre-filtered; an entry none of whose listed
            // names match any item simply adds no view.
            value?.editValue?.forEach { itemBean ->
                val showFieldItems = mutableListOf<BaseLowCodeBean>()
                itemBean.showFieldFieldNameList?.forEach { fieldName ->
                    showFieldItems.addAll(itemBean.items?.filter { it.fieldName == fieldName }
                        ?: emptyList())
                }
                if (showFieldItems.isNotEmpty()) {
                    // 标题字段
                    val sectionAdapter = SectionAdapter(SectionAdapter.SectionKind.TalteNorPull)
                    val childView = android.widget.LinearLayout(context).apply {
                        orientation = android.widget.LinearLayout.VERTICAL
                    }.also {
                        sectionAdapter.bindData(context,listOf(showFieldItems[0]))
                        sectionAdapter.renderRoot(it)
                        binding.linearLayout.addView(it, android.widget.LinearLayout.LayoutParams(
                            android.view.ViewGroup.LayoutParams.MATCH_PARENT,
                            android.view.ViewGroup.LayoutParams.WRAP_CONTENT))
                    }
                    // The query parameter is read from the talteNorBean property at tap time,
                    // while itemBean.id is the one captured when this row was built.
                    ViewUtils.setDebouncedClick(childView) {
                        context.startActivity(CommonFormDetailActivity.createIntent(
                            context,
                            talteNorBean?.talteNorFormQueryParameter,
                            itemBean.id,
                            null,
                            false
                        ))
                    }
                }
            }
            // 如果没有选中项,显示占位视图
            if (value?.editValue.isNullOrEmpty()) {
                // This checks editValue itself rather than how many rows were added, so if every
                // entry matched no field the container ends up empty without the placeholder.
                android.widget.TextView(context).also {
                    it.setTextColor(it.context.colorOf(R.color.text_color3))
                    it.textSize = 14f
                    it.text = "".toDisplayText()
                    binding.linearLayout.addView(it, android.widget.LinearLayout.LayoutParams(
                        android.view.ViewGroup.LayoutParams.MATCH_PARENT,
                        android.view.ViewGroup.LayoutParams.WRAP_CONTENT))
                }
            }
        }
}
