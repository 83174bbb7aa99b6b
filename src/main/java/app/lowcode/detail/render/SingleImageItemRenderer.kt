/*
 * Shows an image field as a title and one image. With no file, the image frame is hidden and
 * tvNull is shown. Otherwise the first file's URL is loaded, and a click handler built from the
 * view and that file is attached.
 */
package app.lowcode.detail.render

import android.content.Context
import android.view.View
import com.norvivex.slm.bean.lowCode.LCImageBean
import com.norvivex.slm.engine.detail.view.LCDetailsSingleImageView
import app.ext.loadImage
import lowcode.detail.render.FieldWidget
import app.detail.handlers.SingleImageLoader
import app.ktx.core.view.setOnClick

class SingleImageItemRenderer : FieldWidget<LCDetailsSingleImageView, LCImageBean>() {
    override fun createFieldView(context: Context): LCDetailsSingleImageView {
        return LCDetailsSingleImageView(context)
    }

    override fun bindView(view: LCDetailsSingleImageView, item: LCImageBean) {
        view.run {
            title = item.title
            // Only the first file of the list is shown
            val imageFileBean = item.valueFileList.takeIf { !it.isNullOrEmpty() }?.firstOrNull()
            if (imageFileBean == null) {
                // Each branch sets both visibilities, so after binding the frame and tvNull are
                // never visible at the same time.
                binding.shapeFl.visibility = View.GONE
                binding.tvNull.visibility = View.VISIBLE
            } else {
                binding.shapeFl.visibility = View.VISIBLE
                binding.tvNull.visibility = View.GONE
                binding.imageView.loadImage(imageFileBean.url)
                binding.imageView.setOnClick(SingleImageLoader(view, imageFileBean))
            }
        }
    }
}
