/*
 * Delete callback for one image/video tile. If the owning ImageVideoItem still has showDelete set,
 * it passes the bean and the holder's binding position at click time to onDeleteClick.
 */
package app.imagevideo

import com.norvivex.slm.bean.ImageVideoFileBean
import com.norvivex.slm.view.imageVideo.ImageVideoChild
import com.mitara.base.adapter.BindViewHolder

class DeleteItemAction(
    private val owner: ImageVideoItem,
    private val bean: ImageVideoFileBean,
    private val holder: BindViewHolder<ImageVideoFileBean>

) : (ImageVideoChild) -> Unit {

    override fun invoke(child: ImageVideoChild) {
        owner.apply {
            if (showDelete) {
                onDeleteClick(bean, getBindingPosition(holder))
            }
        }
    }
}
