/*
 * Callback that loads the file's URL into the single image view's imageView. The View it is
 * invoked with is not used.
 */
package app.detail.handlers

import android.view.View
import app.ext.loadImage
import com.norvivex.slm.bean.FileBean
import com.norvivex.slm.engine.detail.view.LCDetailsSingleImageView

class SingleImageLoader(
    private val singleImageView: LCDetailsSingleImageView,
    private val file: FileBean,
) : (View) -> Unit {
    override fun invoke(it: View) {
        singleImageView.binding.imageView.loadImage(file.url)
    }
}
