/*
 * Shows a tree of CascadeBean options as an indented, expandable list in which tapping a row
 * either selects it or expands it, depending on whether the bean has children. Selection lives in
 * each bean's select flag, not in the adapter. Toggling a row's select flag walks the entire tree
 * from rootNodes, which lets single-select mode clear every other flag in the same pass. Reading
 * the selection walks the tree again and keeps only the first bean for each id. After every change
 * the adapter rebinds all rows and then calls onSelected.
 */
package com.norvivex.slm.dialog.cascade

import app.res.ids.CollectionUtils.ViewUtils
import app.config.AppConfig
import app.ext.displayText
import app.ext.showToast
import app.support.outline.text.TextHelper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.norvivex.slm.R
import com.norvivex.slm.bean.CascadeBean
import com.norvivex.slm.bean.tree.NodeInfo
import com.norvivex.slm.common.adapter.TreeAdapter
import com.norvivex.slm.databinding.ItemCascadeSelectBinding

/**
 * A bean's row gets a selection icon only when leafOnly is false, when the bean has no children,
 * or when the row is at depth selectableLevel - 1.
 */
class CascadeTreeAdapter(
    val singleSelect: Boolean = false,
    val maxSelect: Int = Int.MAX_VALUE,
    val showCode: Boolean = true,
    val leafOnly: Boolean = false,
    leafOnlyEnabled: Boolean = leafOnly,
    val selectableLevel: Int = Int.MAX_VALUE
) : TreeAdapter<CascadeBean, RecyclerView.ViewHolder>() {
    /**
     * Called after a toggle has been applied to the tree, so the bean it receives already holds
     * its new select value.
     */
    var onSelected: (CascadeBean) -> Unit = {}

    /**
     * Depth-first and pre-order: a selected parent is added before any of its selected
     * descendants, and a null list adds nothing.
     */
    fun collectSelected(nodes: List<NodeInfo<CascadeBean>>?, result: MutableList<CascadeBean>) {
        nodes?.forEach { node ->
            node.data?.takeIf { it.select }?.let(result::add)
            collectSelected(node.children, result)
        }
    }

    /**
     * Visits every node, so every bean with a matching id is set, not just the first one found;
     * with single true, every bean whose id differs is cleared.
     */
    fun updateSelect(nodes: List<NodeInfo<CascadeBean>>?, id: String?, select: Boolean, single: Boolean) {
        nodes?.forEach { node ->
            val child = node.data
            if (child?.id == id) {
                child!!.select = select
            } else if (single && child != null) {
                child.select = false
            }
            updateSelect(node.children, id, select, single)
        }
    }

    // Selected beans of the whole tree, first occurrence per id kept
    fun getSelectedData(): List<CascadeBean> = getSelectedBeans()

    fun getSelectedBeans(): List<CascadeBean> {
        val result = mutableListOf<CascadeBean>()
        collectSelected(rootNodes, result)
        // Removes repeated ids, keeping the first in walk order; for example, [A(id 1), B(id 2),
        // C(id 1)] becomes [A, B].
        return result.fold(mutableListOf()) { distinct, item ->
            if (distinct.none { it.id == item.id }) distinct += item
            distinct
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as CascadeHolder
        val node = visibleNodes[position]
        val bean = node.data
        holder.vb.titleText.text = displayText(bean?.optionName)
        holder.vb.tvCode.text = bean?.optionCode
        holder.vb.tvCode.visibility = if (showCode) View.VISIBLE else View.GONE
        // Indents by 22dp per tree level, so a level-2 row starts 44dp in.
        holder.vb.root.setPadding(node.level * ViewUtils.dp(22), 0, 0, 0)
        // INVISIBLE instead of GONE keeps the arrow's space, so leaf titles line up with those of
        // parent rows.
        holder.vb.arrowIcon.visibility = if (node.children.isEmpty()) View.INVISIBLE else View.VISIBLE
        holder.vb.arrowIcon.isSelected = node.isExpand
        holder.vb.ivSelected.setImageResource(
            if (bean?.select == true) {
                if (singleSelect) R.drawable.icon_radiobox_sel_not_night else R.drawable.icon_checkbox_pre
            } else {
                R.drawable.icon_checkbox_nor_not_night
            }
        )
        holder.vb.ivSelected.visibility = if (leafOnly) {
            // With selectableLevel 1, a level-0 parent still shows its selector, because level + 1
            // equals 1.
            if (node.data?.children.isNullOrEmpty() && leafOnly || selectableLevel == node.level + 1) {
                View.VISIBLE
            } else {
                View.GONE
            }
        } else {
            View.VISIBLE
        }
        ViewUtils.setDebouncedClick(holder.vb.root) {
            // Tapping a leaf row selects it; tapping a row with children expands or collapses it.
            if (bean != null && bean.children.isNullOrEmpty()) {
                holder.toggleSelect(bean)
            } else {
                toggleExpand(position)
            }
        }
        // Unlike a tap on the row, a tap on the icon toggles selection even for rows that have
        // children.
        ViewUtils.setDebouncedClick(holder.vb.ivSelected) {
            if (bean != null) holder.toggleSelect(bean)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = CascadeHolder(
        ItemCascadeSelectBinding.bind(
            LayoutInflater.from(parent.context).inflate(R.layout.item_cascade_select, parent, false)
        )
    )

    inner class CascadeHolder(val vb: ItemCascadeSelectBinding) : RecyclerView.ViewHolder(vb.root) {
        /** The adapter that holds this row (CascadeExpandLambda expands its nodes through it). */
        val adapter: CascadeTreeAdapter get() = this@CascadeTreeAdapter

        fun toggleSelect(bean: CascadeBean) {
            // The limit applies only when adding a selection in multi-select mode; deselecting is
            // always allowed. With maxSelect 3 and three beans selected, tapping an unselected
            // bean shows the tip and changes nothing.
            if (!bean.select && !singleSelect && getSelectedBeans().size >= maxSelect) {
                TextHelper.appendIntAndChar(TextHelper.startBuilder("最多选择"), maxSelect, '个')
                    .takeIf { AppConfig.isTipsEnabled() && !it.isNullOrEmpty() }?.let {
                        showToast(
                            R.layout.toast_tip_icon,
                            Gravity.CENTER,
                            it
                        )
                    }
                return
            }
            // The new value is taken from bean.select before the tree is updated, so this inverts
            // it.
            updateSelect(rootNodes, bean.id, !bean.select, singleSelect)
            // A full rebind is needed because single-select mode may have cleared rows other than
            // the tapped one.
            notifyDataSetChanged()
            onSelected(bean)
        }
    }
}
