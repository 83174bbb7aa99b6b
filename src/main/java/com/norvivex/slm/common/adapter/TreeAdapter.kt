/*
 * Flattens a tree of NodeInfo into visibleNodes, which is the list the RecyclerView shows, so
 * adapter positions index that list. setNodes numbers every node depth-first, then rebuilds the
 * list from the roots plus the descendants of expanded nodes. toggleExpand then splices a node's
 * descendants in or out of the list, and getItemId returns the depth-first ids.
 */
package com.norvivex.slm.common.adapter

import androidx.recyclerview.widget.RecyclerView

import com.norvivex.slm.bean.tree.NodeInfo

/**
 * 树结构列表，支持节点展开/收起
 */
abstract class TreeAdapter<T, V : RecyclerView.ViewHolder?> : RecyclerView.Adapter<V>() {
    val visibleNodes: MutableList<NodeInfo<T>> = mutableListOf()
    var rootNodes: List<NodeInfo<T>>? = null

    override fun getItemCount(): Int {
        return visibleNodes.size
    }

    override fun getItemId(position: Int): Long {
        return visibleNodes[position].id
    }

    fun toggleExpand(position: Int) {
        val node = visibleNodes[position]
        if (node.children.isNotEmpty()) {
            val insertStart = position + 1
            if (node.isExpand) {
                // Both the count and the node list are read before close(), while the node is
                // still expanded.
                val preCount = node.getAllExpandChildsCount()
                val toDel = node.getAllExpandChilds()
                node.close()
                visibleNodes.removeAll(toDel)
                notifyItemRangeRemoved(insertStart, preCount)
                notifyDataSetChanged()
            } else {
                node.expand()
                // Only direct children are inserted; the children's own expanded descendants are
                // not added here.
                visibleNodes.addAll(insertStart, node.children)
                notifyItemRangeInserted(insertStart, node.children.size)
                notifyDataSetChanged()
            }
        }
    }

    // 深度优先分配 id 与层级，返回下一个可用的 id
    fun assignIds(
        children: List<NodeInfo<T>>,
        level: Int,
        nextId: Long
    ): Long {
        // Numbering is pre-order. For example, roots A (with child B) and C get A=0, B=1 and C=2,
        // and the call returns 3.
        var id = nextId
        for (child in children) {
            child.id = id
            child.level = level
            id++
            id = assignIds(child.children, level + 1, id)
        }
        return id
    }

    fun setNodes(nodes: List<NodeInfo<T>>) {
        visibleNodes.clear()
        rootNodes = nodes
        assignIds(nodes, 0, 0)
        for (node in nodes) {
            visibleNodes.add(node)
            if (node.isExpand) setData(node.children)
        }
        notifyDataSetChanged()
    }

    /**
     * Appends nodes in pre-order and recurses only into expanded nodes; a null list adds nothing.
     */
    fun setData(nodes: List<NodeInfo<T>>?) {
        if (nodes == null) return
        for (node in nodes) {
            visibleNodes.add(node)
            if (node.isExpand) setData(node.children)
        }
    }
}
