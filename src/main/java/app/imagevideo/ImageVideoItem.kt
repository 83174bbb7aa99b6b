/*
 * Binds one image/video file tile. It copies showDelete into the child view, then wires the delete
 * icon to a DeleteItemAction wrapped in an ImageDeleteClickListener. Finally it hands the file
 * bean to setFile.
 */
package app.imagevideo

import android.view.View
import app.ui.binding.adapter.BindItemBinder
import com.norvivex.slm.R
import com.norvivex.slm.bean.ImageVideoFileBean
import com.norvivex.slm.databinding.ItemImageVideoBinding
import com.mitara.base.adapter.BindViewHolder

class ImageVideoItem(
    var showDelete: Boolean = true,
    val onDeleteClick: (ImageVideoFileBean, Int) -> Unit
) : BindItemBinder<ItemImageVideoBinding, ImageVideoFileBean>() {

    override fun getLayoutRes() = R.layout.item_image_video

    override fun createBinding(itemView: View) = ItemImageVideoBinding.bind(itemView)

    override fun bindItem(
        binding: ItemImageVideoBinding,
        holder: BindViewHolder<ImageVideoFileBean>,
        item: ImageVideoFileBean
    ) {
        binding.childImageVideo.apply {
            // Copied on every bind, so changing showDelete reaches a tile only once it is rebound,
            // while DeleteItemAction rechecks the item's flag at click time.
            showDelete = this@ImageVideoItem.showDelete
            viewBinding.ivDelete.setOnClickListener(
                ImageDeleteClickListener(
                    DeleteItemAction(
                        this@ImageVideoItem,
                        item,
                        holder
                    ), this
                )
            )
            setFile(item)
        }
    }
}
