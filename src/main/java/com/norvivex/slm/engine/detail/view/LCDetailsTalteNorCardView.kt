/*
 * Shows a titled card of related form records, one row per related record. Assigning talteNorBean
 * rebuilds the card from scratch. Only relations with items become rows. In each row, the first
 * matching field is rendered as a title through a SectionAdapter and the remaining fields through
 * a LowCodeDetailRenderer. Each row's tvToDetails opens CommonFormDetailActivity for that record.
 * Afterwards exactly one of linearLayout and tvEmpty is visible, depending on whether any relation
 * survived the filter.
 */
package com.norvivex.slm.engine.detail.view

import app.res.ids.CollectionUtils.ViewUtils
import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import lowcode.detail.render.LowCodeDetailRenderer
import app.lowcode.render.base.SectionAdapter
import app.ext.toDisplayText
import com.norvivex.slm.bean.lowCode.BaseLowCodeBean
import com.norvivex.slm.bean.lowCode.LCTalteNorBean
import com.norvivex.slm.databinding.ItemViewLcDetailsRelationBinding
import com.norvivex.slm.databinding.ViewLcDetailsTalteNorCardBinding
import com.norvivex.slm.ui.form.common.detail.CommonFormDetailActivity

class LCDetailsTalteNorCardView@JvmOverloads  constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    val binding: ViewLcDetailsTalteNorCardBinding = ViewLcDetailsTalteNorCardBinding.inflate(
        android.view.LayoutInflater.from(context), this, true)

    init {
        binding.tvEmpty.text = "".toDisplayText()
    }

    /**
     * Row view for one related record; each instance creates its own renderer and title adapter,
     * so rows keep separate render state.
     */
    class LCDetailsRelationChild@JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
    ) : FrameLayout(context, attrs, defStyleAttr) {
        val binding = ItemViewLcDetailsRelationBinding.inflate(
            android.view.LayoutInflater.from(context), this, true)
        internal val detailRenderer = LowCodeDetailRenderer()
        val titleRenderer = SectionAdapter(SectionAdapter.SectionKind.TITLE)
    }
    var talteNorBean: LCTalteNorBean? = null
        set(value) {
            field = value
            binding.tvTitle.text = value?.title
            // Clearing first keeps rows from an earlier bean from piling up when the property is
            // assigned again.
            binding.linearLayout.removeAllViews()
            // A null bean yields null here, and relations whose items are null or empty are
            // dropped, so they get no row and count as empty for the visibility checks below.
            val relations = value?.editValue?.filter { !it.items.isNullOrEmpty() }
            relations?.forEach { itemBean ->
                val childView = LCDetailsRelationChild(context)
                val showFieldItems = mutableListOf<BaseLowCodeBean>()
                // Fields are gathered in showFieldFieldNameList order, not items order, and a name
                // matching several items adds all of them; e.g. names [b, a] over items a, b, c
                // give [b, a].
                itemBean.showFieldFieldNameList?.forEach { fieldName ->
                    showFieldItems.addAll(itemBean.items?.filter { it.fieldName == fieldName }
                        ?: emptyList())
                }
                // 有点奇怪,这里显示的要包括隐藏的字段
                showFieldItems.forEach { it.visible = true }

                // Index 0 becomes the title and the rest go to the detail renderer (subList(1, 1)
                // is empty for a single field); if no name matched, the row is still added below
                // but stays unrendered and has no click handler.
                if (showFieldItems.isNotEmpty()) {
                    // 标题字段
                    childView.titleRenderer.bindData(childView.context,listOf(showFieldItems[0]))
                    childView.titleRenderer.renderRoot(childView.binding.titleViewLayout)
                    // 内容字段
                    childView.detailRenderer.renderItems(childView.context, showFieldItems.subList(1,showFieldItems.size), false)
                    childView.detailRenderer.renderRoot(childView.binding.detailViewLayout)
                    // 点击事件,跳转到对应的关联表单数据详情
                    ViewUtils.setDebouncedClick(childView.binding.tvToDetails) {
                        childView.context.startActivity(CommonFormDetailActivity.createIntent(
                            childView.context,
                            value?.talteNorFormQueryParameter,
                            itemBean.id,
                            null,
                            false
                        ))
                    }
                }
                binding.linearLayout.addView(childView)
            }
            binding.linearLayout.visibility = if (!relations.isNullOrEmpty()) VISIBLE else GONE
            binding.tvEmpty.visibility = if (relations.isNullOrEmpty()) VISIBLE else GONE
        }




}
