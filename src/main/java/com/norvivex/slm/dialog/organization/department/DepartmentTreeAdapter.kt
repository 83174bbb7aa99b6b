/*
 * Renders a department tree as an indented, expandable list in which each row carries a selection
 * flag, and keeps those flags consistent across the whole tree. A row click goes through
 * DepartmentHolder.onItemClick, which enforces the selection limit, rewrites flags recursively via
 * updateSelection, refreshes every row and then fires onSelectChanged. getSelectedData walks the
 * same rootNodes tree through collectSelected to report the current choice. Selection state lives
 * on the DepartmentBean objects themselves, so binding simply reads isSelected back.
 */
package com.norvivex.slm.dialog.organization.department

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.config.AppConfig
import app.ext.showToast
import app.ext.toDisplayText
import app.ktx.core.view.setDebounceClick
import app.organization.department.select.DepartmentHolderClickHandler
import app.organization.department.select.DepartmentTreeItemClick
import app.res.ids.CollectionUtils.ViewUtils
import app.support.outline.text.TextHelper
import com.norvivex.slm.R
import com.norvivex.slm.bean.DepartmentBean
import com.norvivex.slm.bean.tree.NodeInfo
import com.norvivex.slm.common.adapter.TreeAdapter
import com.norvivex.slm.databinding.ItemDepartmentSelectBinding

/**
 * In single-select mode maxSelectCount is never checked, and each selection clears all other flags
 * in the tree.
 */
class DepartmentTreeAdapter constructor(
   val singleSelect: Boolean,
   val maxSelectCount: Int
) : TreeAdapter<DepartmentBean, RecyclerView.ViewHolder>() {
   /**
    * Runs after every accepted toggle with the clicked bean; it does not run when the limit blocks
    * a selection.
    */
   var onSelectChanged: (DepartmentBean) -> Unit = { }

   inner class DepartmentHolder(val vb: ItemDepartmentSelectBinding) : RecyclerView.ViewHolder(vb.root) {
      fun onItemClick(bean: DepartmentBean) {
         val selected = bean.isSelected
         if (!selected) {
            // The limit applies only to selecting; with maxSelectCount 3 and three chosen, a
            // fourth shows the toast, while deselecting a chosen one always goes through.
            if (!singleSelect && getSelectedData().size >= maxSelectCount) {
               val message = "最多选择${maxSelectCount}个部门"
               if (AppConfig.canShowToast() && message.isNotEmpty()) {
                  showToast(R.layout.toast_tip_icon, Gravity.CENTER, message)
               }
               return
            }
         }
         // 设置选中状态
         updateSelection(rootNodes, bean.id, !bean.isSelected, singleSelect)
         // A full refresh is used because, in single-select mode, flags on rows other than the
         // clicked one can change.
         notifyDataSetChanged()
         onSelectChanged(bean)
      }
   }

   /**
    * Depth-first pre-order walk that appends each selected bean, parents before children; a null
    * list adds nothing.
    */
   fun collectSelected(list: List<NodeInfo<DepartmentBean>>?, result: MutableList<DepartmentBean>) {
      list?.forEach { node ->
         val data = node.data
         if (data?.isSelected == true) {
            result.add(data)
         }
         collectSelected(node.children, result)
      }
   }

   /**
    * Every node whose id equals id gets the new flag; when clearBefore is true, all other nodes
    * are cleared, so deselecting in single mode leaves nothing selected.
    */
   fun updateSelection(rootNodes: List<NodeInfo<DepartmentBean>>?, id: String?, selected: Boolean, clearBefore: Boolean) {
      rootNodes?.forEach { node ->
         val data = node.data
         if (data?.id == id) {
            data!!.isSelected = (selected)
         } else if (clearBefore) {
            data?.isSelected = (false)
         }
         updateSelection(node.children, id, selected, clearBefore)
      }
   }

   fun getSelectedData(): List<DepartmentBean> {
      val roots = rootNodes
      val result = mutableListOf<DepartmentBean>()
      collectSelected(roots, result)
      val list = mutableListOf<DepartmentBean>()
      // Keeps the first bean for each id and preserves walk order, so a department appearing under
      // several parents is reported once.
      result.forEach { dept ->
         if (list.none { it.id == dept.id }) {
            list.add(dept)
         }
      }
      return list
   }

   override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
      holder as DepartmentHolder
      val node = visibleNodes[position]
      val data: DepartmentBean? = node.data
      holder.vb.titleText.text = data?.name.toDisplayText()
      // Indents by tree depth, so a level-2 node starts 44dp in.
      holder.vb.root.setPadding(node.level * ViewUtils.dpToPx(22), 0, 0, 0)
      holder.vb.arrowIcon.visibility =
            if (node.children.isEmpty()) View.INVISIBLE else View.VISIBLE
      holder.vb.arrowIcon.isSelected = node.isExpand
      holder.vb.ivSelected.isSelected = data?.isSelected ?: false
      holder.vb.ivSelected.visibility =
            View.VISIBLE
      holder.vb.root.setDebounceClick(DepartmentTreeItemClick(data, this, position, holder))
      holder.vb.ivSelected.setDebounceClick(DepartmentHolderClickHandler(data, holder))
   }

   override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
      val binding = ItemDepartmentSelectBinding.inflate(LayoutInflater.from(parent.context), parent, false)
      return DepartmentHolder(binding)
   }

   /**
    * Multi-select with no practical limit.
    */
   constructor() : this(false, Int.MAX_VALUE)
}
