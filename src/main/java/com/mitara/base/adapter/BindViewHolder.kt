/*
 * Base RecyclerView holder; subclasses fill the view from one item in bind.
 */
package com.mitara.base.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView

abstract class BindViewHolder<T>(itemView: View) : RecyclerView.ViewHolder(itemView) {

    abstract fun bind(item: T)
}
