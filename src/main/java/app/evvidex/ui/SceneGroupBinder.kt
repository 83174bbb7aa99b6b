/*
 * Binds a group row that expands to a nested list of its scenes. createBinding runs once per view
 * holder. It wires a nested BindItemAdapter with SceneConfigBinder, an animated LayoutTransition,
 * and the expand listener. bindItem then only stores the position, swaps the nested items and
 * restores the expanded state from the bean's select flag.
 */
package app.evvidex.ui

import android.view.View
import app.ext.setupRecyclerView
import app.ui.binding.adapter.BindItemBinder
import android.animation.LayoutTransition
import com.norvivex.slm.R
import com.norvivex.slm.bean.EvviDexGroupBean
import com.norvivex.slm.databinding.ItemViewEvviDexGroupBinding
import com.norvivex.slm.widget.ForbidScrollLinearLayoutManager
import com.mitara.base.adapter.BindItemAdapter
import com.mitara.base.adapter.BindViewHolder

class SceneGroupBinder : BindItemBinder<ItemViewEvviDexGroupBinding, EvviDexGroupBean>() {

    override fun getLayoutRes(): Int
        = R.layout.item_view_news_scene_group

    override fun createBinding(itemView: View): ItemViewEvviDexGroupBinding {
        val binding = ItemViewEvviDexGroupBinding.bind(itemView)
        // Makes showing or hiding the nested list animate when the checkbox toggles.
        binding.llContent.layoutTransition = LayoutTransition()
        val adapter = BindItemAdapter()
        adapter.register(EvviDexGroupBean.Scenes::class.java, SceneConfigBinder())
        binding.cbExpand.setOnCheckedChangeListener(SceneGroupCheckListener(binding, this))
        // The nested adapter lives on the RecyclerView, and bindItem reads it back from there.
        binding.rv.setupRecyclerView(adapter, ForbidScrollLinearLayoutManager(binding.root.context))
        return binding
    }

    override fun bindItem(binding: ItemViewEvviDexGroupBinding, holder: BindViewHolder<EvviDexGroupBean>, data: EvviDexGroupBean) {
        // The tag must be set before isChecked below, because a change there fires
        // SceneGroupCheckListener, which reads this tag to find the group.
        binding.cbExpand.setTag(getBindingPosition(holder))
        binding.tv.text = data.groupName
        val adapter = binding.rv.adapter as BindItemAdapter
        adapter.replaceItems(data.scenesList)
        binding.cbExpand.isChecked = data.select
    }
}
