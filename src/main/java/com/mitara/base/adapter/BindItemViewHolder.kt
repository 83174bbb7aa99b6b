/*
 * Holder that creates one ViewBinding from its view at construction and then passes it, the holder
 * and each item to the binder.
 */
package com.mitara.base.adapter

import android.view.View
import androidx.viewbinding.ViewBinding
import app.ui.binding.adapter.BindItemBinder

class BindItemViewHolder(private val binder: BindItemBinder<ViewBinding, Any>, itemView: View) : BindViewHolder<Any>(itemView) {

    private val binding: ViewBinding = binder.createBinding(itemView)

    override fun bind(item: Any) {
        binder.bindItem(binding, this, item)
    }
}
