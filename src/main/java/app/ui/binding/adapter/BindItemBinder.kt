package app.ui.binding.adapter

import com.drakeet.multitype.ItemViewBinder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.mitara.base.adapter.BindViewHolder

/**
 * @param VB ViewBinding
 * @param T 数据类
 */
abstract class BindItemBinder<VB:ViewBinding, T>: ItemViewBinder<T, RecyclerView.ViewHolder>() {

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: T) {
        // Unchecked cast: the holder must come from onCreateViewHolder, or a ClassCastException follows.
        holder as BindViewHolder<T>
        holder.bind(item)
    }

    override fun onCreateViewHolder(layoutInflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder{
        val itemView = layoutInflater.inflate(getLayoutRes(), parent, false)
        // The holder creates its binding once and hands each bound item to bindItem
        return object : BindViewHolder<T>(itemView) {
            // Built once per holder and reused for every item bound to it.
            private val binding = createBinding(itemView)

            override fun bind(item: T) {
                bindItem(binding, this, item)
            }
        }
    }
    /**
     * Returns RecyclerView.NO_POSITION (-1) when the holder is not currently bound.
     */
    fun getBindingPosition(holder: BindViewHolder<*>): Int {
        return holder.bindingAdapterPosition
    }

    abstract fun createBinding(itemView: View): VB

    abstract fun bindItem(binding: VB, holder: BindViewHolder<T>, item: T)

    @LayoutRes
    abstract fun getLayoutRes(): Int
}
