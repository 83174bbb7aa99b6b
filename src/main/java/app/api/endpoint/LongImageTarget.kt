/*
 * Glide target for preview bitmaps. It puts tall images into the zoomable
 * SubsamplingScaleImageView and the rest into the plain ImageView. Tall is judged by
 * MediaUtils.isLongImg from the bitmap's width and height. It works like ImageCompleteTarget but
 * has no loading callback.
 */
package app.api.endpoint

import android.graphics.Bitmap
import android.graphics.PointF
import android.view.View
import android.widget.ImageView
import com.bumptech.glide.request.target.ImageViewTarget
import com.luck.picture.lib.tools.MediaUtils
import com.luck.picture.lib.widget.longimage.ImageSource
import com.luck.picture.lib.widget.longimage.ImageViewState
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView

class LongImageTarget(
    private val longImageView: SubsamplingScaleImageView,
    private val imageView: ImageView
) : ImageViewTarget<Bitmap>(imageView) {

    override fun setResource(resource: Bitmap?) {
        // A null bitmap leaves both views unchanged.
        resource?.let {
            val eqLongImage: Boolean = MediaUtils.isLongImg(it.width, it.height)
            longImageView.visibility = if (eqLongImage) View.VISIBLE else View.GONE
            imageView.visibility = if (eqLongImage) View.GONE else View.VISIBLE
            // Long images get zoom, pan and quick-scale turned on so the user can scroll through
            // them.
            if (eqLongImage) {
                longImageView.isQuickScaleEnabled = true
                longImageView.isZoomEnabled = true
                longImageView.isPanEnabled = true
                longImageView.setDoubleTapZoomDuration(100)
                longImageView.setMinimumScaleType(2)
                longImageView.setDoubleTapZoomDpi(2)
                longImageView.setImage(ImageSource.bitmap(it), ImageViewState(0f, PointF(0f, 0f), 0))
            } else {
                // Shorter images skip the subsampling view and are drawn directly.
                imageView.setImageBitmap(it)
            }
        }
    }
}
