/*
 * Shows an organization tree of departments and members in a RecyclerView and tracks selection by
 * setting isSelected on the Member objects held in the tree nodes. setMemberSelected walks every
 * node from rootNodes through applySelection and then redraws all rows. getSelectedMembers walks
 * the same tree through collectSelected. Rows are bound from visibleNodes and indented 22dp per
 * level, so a level-2 row starts 44dp in. Each row's click goes to MemberTreeItemClick with this
 * adapter and the row position.
 */
package com.norvivex.slm.dialog.organization.member

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.organization.member.select.MemberTreeItemClick
import app.util.dpToPx
import app.ktx.core.view.setDebounceClick
import com.norvivex.slm.bean.DepartmentBean
import com.norvivex.slm.bean.Member
import com.norvivex.slm.bean.Organization
import com.norvivex.slm.bean.tree.NodeInfo
import com.norvivex.slm.common.adapter.TreeAdapter
import com.norvivex.slm.databinding.ItemDepartmentSelectBinding

/**
 * clearOthers is passed into the applySelection call made by setMemberSelected, so with it set,
 * marking one member leaves every other member in the tree unselected.
 */
class MemberTreeAdapter(val clearOthers: Boolean = false, val maxSelect: Int = Int.MAX_VALUE) :
    TreeAdapter<Organization, RecyclerView.ViewHolder>() {

    var onMemberSelected: (member: Member) -> Unit = {}

    //设置成员的选中状态
    fun setMemberSelected(member: Member, selected: Boolean) {
        applySelection(rootNodes, member.id ?: "", selected, clearOthers)
        // A full refresh is used because matching members can sit anywhere in the tree, including
        // under collapsed nodes, so no single row position is known.
        notifyDataSetChanged()
    }

    //获取所有选中的成员
    fun getSelectedMembers(): List<Member> {
        val selectedMembers = mutableListOf<Member>()

        // The walk visits each parent before its children, and distinctBy keeps the first Member
        // found for each id, so the result follows that order.
        collectSelected(rootNodes, selectedMembers)

        // 去重（如果同一个成员在多个地方出现）
        return selectedMembers.distinctBy { it.id }
    }

    // 递归收集所有选中的成员
    fun collectSelected(nodes: List<NodeInfo<Organization>>?, selectedMembers: MutableList<Member>) {
        // A null list adds nothing, and only a flag equal to true counts, so a null isSelected is
        // treated as unselected.
        nodes?.forEach { node ->
            if (node.data is Member) {
                val member = node.data as Member
                if (member.isSelected == true) {
                    selectedMembers.add(member)
                }
            }
            // 递归处理子节点
            collectSelected(node.children, selectedMembers)
        }
    }

    fun applySelection(
        nodes: List<NodeInfo<Organization>>?,
        memberId: String,
        selected: Boolean,
        clearOthers: Boolean
    ): Unit {
        nodes?.forEach { node ->
            if (node.data is Member) {
                val member = node.data as Member
                // The walk does not stop at the first match, so a member whose id appears under
                // two departments is updated in both places.
                if (member.id == memberId) {
                    member.isSelected = selected
                } else if (clearOthers) {
                    // 清除其他成员的选中状态
                    member.isSelected = false
                }
            }
            // Recursion runs for every node, members included, so nested children are always
            // reached.
            applySelection(node.children, memberId, selected, clearOthers)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder =
        DepartmentHolder(
            ItemDepartmentSelectBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as DepartmentHolder
        // Positions index visibleNodes, which holds only the rows currently shown.
        val node = visibleNodes[position]
        val organization = node.data

        when (organization) {
            is DepartmentBean -> {
                holder.vb.titleText.text = organization.name.orEmpty()
            }

            is Member -> {
                holder.vb.titleText.text = organization.name.orEmpty()
                holder.vb.ivSelected.isSelected = organization.isSelected
            }
        }

        // 根据层级调整缩进
        holder.vb.rootLayout.setPadding(dpToPx(22) * node.level, 0, 0, 0)

        // 展开/折叠图标
        holder.vb.arrowIcon.visibility =
            if (node.children.isEmpty()) View.INVISIBLE else View.VISIBLE
        // The arrow's selected state mirrors expansion, and the arrow is hidden but still takes up
        // space for leaf nodes.
        holder.vb.arrowIcon.isSelected = node.isExpand

        // 只有成员显示选中状态图标
        holder.vb.ivSelected.visibility =
            if (organization is Member) View.VISIBLE else View.GONE

        // 点击事件
        holder.vb.rootLayout.setDebounceClick(MemberTreeItemClick(organization, this, position))
    }


    inner class DepartmentHolder(val vb: ItemDepartmentSelectBinding) :
        RecyclerView.ViewHolder(vb.rootLayout)
}
