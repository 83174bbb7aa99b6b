package app.ui.binding.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.drakeet.multitype.ItemViewBinder
import com.mitara.base.adapter.BindViewHolder

/**
 * A MultiType item binder whose items are bound on their ViewBinding: like [BindItemBinder], with the binding
 * first and bindItem called on the binding.
 *
 * @param VB ViewBinding
 * @param T 数据类
 */
abstract class BindingItemBinder<VB : ViewBinding, T> : ItemViewBinder<Any, RecyclerView.ViewHolder>() {

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: Any) {
        // The holder comes from onCreateViewHolder and the adapter hands this binder only its T items.
        @Suppress("UNCHECKED_CAST")
        (holder as BindViewHolder<T>).bind(item as T)
    }

    override fun onCreateViewHolder(layoutInflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder {
        val itemView = layoutInflater.inflate(getLayoutRes(), parent, false)
        // One binding per holder, reused for every item bound to it.
        return object : BindViewHolder<T>(itemView) {
            private val binding = createBinding(itemView)

            override fun bind(item: T) {
                binding.bindItem(this, item)
            }
        }
    }

    /** RecyclerView.NO_POSITION (-1) while the holder is not bound. */
    fun BindViewHolder<T>.getBindingPosition(): Int = bindingAdapterPosition

    abstract fun createBinding(itemView: View): VB

    abstract fun VB.bindItem(holder: BindViewHolder<T>, item: T)

    @LayoutRes
    abstract fun getLayoutRes(): Int
}
