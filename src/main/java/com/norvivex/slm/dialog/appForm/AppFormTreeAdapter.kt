/*
 * Shows a tree of application beans with permission models under them as RecyclerView rows, each
 * with an expand arrow and a select toggle. Rows come from the base TreeAdapter's visibleNodes,
 * and each bind reads the select flag from the node's data. Tapping the toggle calls
 * updateSelection, which clears every app and permission flag before setting the passed item,
 * redraws all rows and then notifies selectCallback. getSelectedItems reads the same flags back
 * from rootNodes.
 */
package com.norvivex.slm.dialog.appForm

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.util.dp
import app.res.ids.CollectionUtils.ViewUtils
import com.norvivex.slm.bean.LayoutConfigApplicationBean
import com.norvivex.slm.bean.tree.NodeInfo
import com.norvivex.slm.common.adapter.TreeAdapter
import com.norvivex.slm.databinding.ItemDepartmentSelectBinding

class AppFormTreeAdapter : TreeAdapter<Any, RecyclerView.ViewHolder>() {

    /**
     * Receives the tapped row's data right after updateSelection has changed the flags.
     */
    var selectCallback: (Any) -> Unit = {}

    /** 选中项：已选中的应用，否则为该应用下已选中的全部权限 */
    fun getSelectedItems(): List<Any> {
        val list = ArrayList<Any>()
        // The cast throws if a root node's data is not a LayoutConfigApplicationBean. A selected
        // app stands for itself, so its permissions are not scanned.
        rootNodes?.forEach { node ->
            val app = node.data as LayoutConfigApplicationBean
            if (app.select) {
                list.add(app)
            } else {
                app.permissionList?.forEach {
                    if (it.select) list.add(it)
                }
            }
        }
        return list
    }

    /** 更新选中状态（先清除全部旧选中项，再设置新选中项） */
    fun updateSelection(appFormBean: Any, selected: Boolean) {
        // 重置所有节点选中状态
        rootNodes?.forEach { node ->
            (node.data as LayoutConfigApplicationBean).apply {
                this.select = false
                // Permissions are cleared too, so choosing an app drops an earlier permission
                // choice and choosing a permission drops an earlier app.
                permissionList?.forEach { it.select = false }
            }
        }

        // 设置新选中项
        when (appFormBean) {
            is LayoutConfigApplicationBean -> appFormBean.apply {
                select = selected
            }

            is LayoutConfigApplicationBean.Model -> appFormBean.select = selected
        }
        // Every row is redrawn because the reset may have changed rows other than the tapped one.
        // Data of any other type matches no branch and is only cleared.
        notifyDataSetChanged()
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return AppFormHolder(
            ItemDepartmentSelectBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as AppFormHolder).apply {
            val node = visibleNodes[position]
            val data = node.data
            // The click handler below reuses this bind-time value, and it stays current because
            // notifyDataSetChanged rebinds the row after each toggle.
            var select = false
            val name = when (data) {
                is LayoutConfigApplicationBean -> {
                    select = data.select
                    data.name
                }
                is LayoutConfigApplicationBean.Model -> {
                    select = data.select
                    data.name
                }
                else -> ""
            }
            vb.titleText.text = name.orEmpty()

            // 层级缩进
            vb.root.setPadding(node.level * 22.dp, 0, 0, 0)

            // 箭头显示逻辑
            vb.arrowIcon.visibility = if (node.children.isEmpty()) View.INVISIBLE else View.VISIBLE
            // The arrow's selected state follows isExpand, so its drawable can show expanded or
            // collapsed.
            vb.arrowIcon.isSelected = node.isExpand
            vb.ivSelected.isSelected = select
            vb.ivSelected.visibility = View.VISIBLE

            // 点击事件
            ViewUtils.setDebouncedClick(vb.root) {
                if (node.children.isNotEmpty()) {
                    // Rows without children ignore root taps, and the bind-time position goes to
                    // toggleExpand.
                    toggleExpand(position)
                }
            }

            ViewUtils.setDebouncedClick(vb.ivSelected) {
                // Tapping a selected row passes false, so after the reset nothing is selected.
                updateSelection(data!!, !select)
                selectCallback(data)
            }
        }
    }

    inner class AppFormHolder(val vb: ItemDepartmentSelectBinding) :
        RecyclerView.ViewHolder(vb.root)
}
