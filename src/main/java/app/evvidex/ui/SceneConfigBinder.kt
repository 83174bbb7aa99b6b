/*
 * Binds one scene row inside a group. It shows the scene name and sets the switch from the scene's
 * enable flag. Taps on the switch go to SceneConfigClickListener, which gets this binder so it can
 * rebind the row through the binder's adapter.
 */
package app.evvidex.ui

import android.view.View
import app.ui.binding.adapter.BindItemBinder
import com.norvivex.slm.R
import com.norvivex.slm.bean.EvviDexGroupBean
import com.norvivex.slm.databinding.ItemViewEvviDexConfigurationBinding
import com.mitara.base.adapter.BindViewHolder

class SceneConfigBinder : BindItemBinder<ItemViewEvviDexConfigurationBinding, EvviDexGroupBean.Scenes>() {

    override fun getLayoutRes(): Int
        = R.layout.item_view_news_scene_configuration

    override fun createBinding(itemView: View): ItemViewEvviDexConfigurationBinding {
        return ItemViewEvviDexConfigurationBinding.bind(itemView)
    }

    override fun bindItem(binding: ItemViewEvviDexConfigurationBinding, holder: BindViewHolder<EvviDexGroupBean.Scenes>, data: EvviDexGroupBean.Scenes) {
        binding.tvTitle.text = data.scenesName
        // enable is nullable: null and false both show the switch closed.
        binding.viewSwitch.setOpened(data.enable == true)
        // A new listener is made on each bind so it holds this row's data and holder.
        binding.viewSwitch.setOnClickListener(SceneConfigClickListener(data, binding, this, holder as BindViewHolder<EvviDexGroupBean.Scenes>))
    }
}
