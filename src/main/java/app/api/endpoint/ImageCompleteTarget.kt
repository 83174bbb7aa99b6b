/*
 * Glide target for preview bitmaps. It shows each image in the long-image view or the plain
 * ImageView, as MediaUtils.isLongImg judges from the bitmap's size. It also drives the optional
 * loading callback: onShowLoading when a load starts, and onHideLoading on success or failure.
 */
package app.api.endpoint

import android.graphics.Bitmap
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import com.bumptech.glide.request.target.ImageViewTarget
import com.luck.picture.lib.listener.OnImageCompleteCallback
import com.luck.picture.lib.tools.MediaUtils
import com.luck.picture.lib.widget.longimage.ImageSource
import com.luck.picture.lib.widget.longimage.ImageViewState
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView

class ImageCompleteTarget(
    private val callback: OnImageCompleteCallback?,
    private val longImageView: SubsamplingScaleImageView,
    private val imageView: ImageView
) : ImageViewTarget<Bitmap>(imageView) {

    override fun setResource(resource: Bitmap?) {
        // Loading is hidden before the null check, so a null bitmap still clears the indicator.
        callback?.onHideLoading()
        resource?.let {
            val eqLongImage: Boolean = MediaUtils.isLongImg(it.width, it.height)
            // Only one of the two views is left visible, so a reused view never shows both the old
            // and the new image.
            longImageView.visibility = if (eqLongImage) View.VISIBLE else View.GONE
            imageView.visibility = if (eqLongImage) View.GONE else View.VISIBLE
            if (eqLongImage) {
                longImageView.isQuickScaleEnabled = true
                longImageView.isZoomEnabled = true
                longImageView.isPanEnabled = true
                longImageView.setDoubleTapZoomDuration(100)
                longImageView.setMinimumScaleType(2)
                longImageView.setDoubleTapZoomDpi(2)
                // Loads the bitmap with a fixed initial view state, so each long image starts from
                // the same position.
                longImageView.setImage(ImageSource.bitmap(it), ImageViewState(0f, PointF(0f, 0f), 0))
            } else {
                imageView.setImageBitmap(it)
            }
        }
    }

    override fun onLoadFailed(errorDrawable: Drawable?) {
        // Calls super first so Glide can apply its error drawable before the indicator is hidden.
        super.onLoadFailed(errorDrawable)
        callback?.onHideLoading()
    }

    override fun onLoadStarted(placeholder: Drawable?) {
        super.onLoadStarted(placeholder)
        callback?.onShowLoading()
    }
}
