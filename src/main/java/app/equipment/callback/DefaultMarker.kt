package app.equipment.callback

import android.widget.ImageView
import app.ext.loadImage

/**
 * The image viewer's loader (ImageViewerPopupView.markerProvider): shows each image through the app's loadImage.
 */
class DefaultMarker {
    fun loadImage(position: Int, url: Any?, imageView: ImageView) = imageView.loadImage(url)
}
