/*
 * Holds a generic tree node whose isExpand flags decide which descendants are shown. Collapsing
 * and expanding recurse through the children. The counting and listing methods also walk the
 * children recursively, and the "Expand" variants stop descending below any node that is not
 * expanded.
 */
package com.norvivex.slm.bean.tree

/**
 *  支持多维结构处理
 */
open class NodeInfo<T> {
    var id: Long = 0
    var level = 0
    var isExpand = false
    var parent: NodeInfo<T>? = null
    var children: MutableList<NodeInfo<T>> = mutableListOf()
    var data: T? = null

    // 关闭 - 自身与层级下成员树
    fun close() {
        this.isExpand = false
        children.forEach {
            it.isExpand = false
            it.close()
        }
    }

    // 单层展开 - 自身数据
    fun expand() {
        this.isExpand = true
    }

    // 展开 - 自身数据与层级下成员树
    fun expandAll() {
        this.isExpand = true
        children.forEach {
            it.expandAll()
        }
    }

    // 获取所有下级
    fun getAllChilds(count: Int = 0) : Int{
        var newCount = count

        children.forEach {
            // Each child adds one for itself and then passes the running total into its own
            // subtree, so two leaf children give 0 to 1 to 2.
            newCount = it.getAllChilds(newCount + 1)
        }

        return newCount
    }

    // 获取数据下显示结构 - 不包括自身
    fun getAllExpandChilds(): List<NodeInfo<T>> {
        return getExpandChilds(this, mutableListOf())
    }

    // 获取数据下显示结构数量 - 不包括自身
    fun getAllExpandChildsCount(count: Int = 0): Int {
        var newCount = count
        // A collapsed child is still counted, but its own children are skipped because its call
        // sees isExpand false.
        if (isExpand) children.forEach {
            newCount = it.getAllExpandChildsCount(++newCount)
        }

        return newCount
    }

    // 获取上级成员条数
    fun getLevelByParent(level: Int = 0) : Int{
        var count = level

        parent?.run {
            // The result is the number of ancestors: a root returns 0 and its grandchild returns
            // 2.
            count = getLevelByParent(level + 1)
        }

        return count
    }

    private fun getExpandChilds(nodeInfo: NodeInfo<T>, result: MutableList<NodeInfo<T>>): List<NodeInfo<T>> {
        // Pre-order: each child is added before its shown descendants, so the list follows display
        // order.
        if (nodeInfo.isExpand) nodeInfo.children.forEach {
            result.add(it)
            getExpandChilds(it, result)
        }

        return result
    }
}
