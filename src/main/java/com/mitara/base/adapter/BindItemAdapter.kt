/*
 * A MultiTypeAdapter backed by its own mutable list: each change edits itemList and then reassigns
 * it to items. appendItems notifies only the inserted range; for example, 3 items appended to 5
 * notify positions 5 to 7. replaceItems notifies a full change. Null input is ignored.
 */
package com.mitara.base.adapter

import com.drakeet.multitype.MultiTypeAdapter

open class BindItemAdapter : MultiTypeAdapter() {

    val itemList = mutableListOf<Any>()

    fun addItem(item: Any?) = item?.let {
        itemList.add(it)
        this.items = itemList
    }

    fun removeItemAt(position: Int) {
        itemList.removeAt(position)
        this.items = itemList
        notifyItemRemoved(position)
    }

    fun clearItems() {
        itemList.clear()
        this.items = itemList
    }

    fun addAllItems(items: List<Any>?) = items?.let {
        itemList.addAll(it)
        this.items = itemList
    }

    fun appendItems(items: List<Any>?) {
        if (items.isNullOrEmpty())
            return
        val startPos = itemList.size
        addAllItems(items)
        notifyItemRangeInserted(startPos, items.size)
    }

    fun replaceItems(items: List<Any>?) {
        clearItems()
        addAllItems(items)
        notifyDataSetChanged()
    }

    /**
     * Callers must send their own change notification.
     */
    fun removeItemWithoutNotify(position: Int) {
        itemList.removeAt(position)
        this.items = itemList
    }
}
