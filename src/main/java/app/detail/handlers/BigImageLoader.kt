/*
 * Callback that loads the given URL string into the big image view's ivImage, ignoring the view it
 * receives.
 */
package app.detail.handlers

import android.view.View
import app.ext.loadImage
import com.norvivex.slm.engine.detail.view.LCDetailsSingleBigImageView

class BigImageLoader(
    private val bigImageView: LCDetailsSingleBigImageView,
    private val url: String,
) : (View) -> Unit {
    override fun invoke(it: View) {
        bigImageView.vb.ivImage.loadImage(url)
    }
}
