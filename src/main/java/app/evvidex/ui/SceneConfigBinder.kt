package app.evvidex.ui

import android.view.View
import app.ui.binding.adapter.BindingItemBinder
import com.norvivex.slm.R
import com.norvivex.slm.bean.EvviDexGroupBean
import com.norvivex.slm.databinding.ItemViewEvviDexConfigurationBinding
import com.mitara.base.adapter.BindViewHolder

class SceneConfigBinder : BindingItemBinder<ItemViewEvviDexConfigurationBinding, EvviDexGroupBean.Scenes>() {

    override val layoutRes: Int
        get() = R.layout.item_view_news_scene_configuration

    override fun createBinding(itemView: View): ItemViewEvviDexConfigurationBinding {
        return ItemViewEvviDexConfigurationBinding.bind(itemView)
    }

    override fun bindBindingData(binding: ItemViewEvviDexConfigurationBinding, holder: BindViewHolder<*>, data: EvviDexGroupBean.Scenes) {
        binding.tvTitle.text = data.scenesName
        // A null enable shows as off.
        binding.viewSwitch.setOpened(data.enable == true)
        // A new listener is made on each bind so it holds this row's data and holder. The cast is
        // needed because the holder comes in as BindViewHolder<*>.
        binding.viewSwitch.setOnClickListener(SceneConfigClickListener(data, binding, this, holder as BindViewHolder<EvviDexGroupBean.Scenes>))
    }
}
