/*
 * Binds the add tile of an image/video list. It shows the enabled or disabled upload icon
 * depending on uploadEnabled. It also attaches an ImageVideoClickListener, which calls onAddClick
 * only while uploadEnabled is true.
 */
package app.imagevideo

import android.view.View
import app.ui.binding.adapter.BindItemBinder
import com.norvivex.slm.R
import com.norvivex.slm.bean.ImageVideoAdd
import com.norvivex.slm.databinding.ItemImageVideoAddBinding
import com.mitara.base.adapter.BindViewHolder

class AddImageVideoItem(
    var uploadEnabled: Boolean = true,
    val onAddClick: () -> Unit
) : BindItemBinder<ItemImageVideoAddBinding, ImageVideoAdd>() {

    override fun getLayoutRes() = R.layout.item_image_video_add

    override fun createBinding(itemView: View) = ItemImageVideoAddBinding.bind(itemView)

    override fun bindItem(
        binding: ItemImageVideoAddBinding,
        holder: BindViewHolder<ImageVideoAdd>,
        item: ImageVideoAdd
    ) {
        // The icon follows the flag only at bind time, so changing uploadEnabled needs a rebind,
        // while the click check reads the flag when the click happens.
        if(uploadEnabled){
            binding.imageView.setImageResource(R.drawable.icon_lc_click_upload)
        }else{
            binding.imageView.setImageResource(R.drawable.icon_lc_click_upload_disabled)
        }

        binding.imageView.setOnClickListener(ImageVideoClickListener(this))
    }
}
