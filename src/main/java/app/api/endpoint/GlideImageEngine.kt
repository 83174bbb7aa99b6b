/*
 * Implements the picture selector's ImageEngine with Glide, one request per method. Folder
 * thumbnails are drawn with rounded corners by RoundedIconTarget. Grid cells and plain previews
 * load straight into the ImageView. The two preview methods that also take a
 * SubsamplingScaleImageView hand the bitmap to ImageCompleteTarget or LongImageTarget. Those
 * targets then show it in either the long-image view or the plain view. Only ImageCompleteTarget
 * reports loading state to the callback.
 */
package app.api.endpoint

import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.luck.picture.lib.engine.ImageEngine
import com.luck.picture.lib.listener.OnImageCompleteCallback
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView
import com.norvivex.slm.R

object GlideImageEngine : ImageEngine {
    override fun loadAsGifImage(context: Context, url: String, imageView: ImageView) {
        Glide.with(context)
            .asGif()
            .load(url)
            .into(imageView)
    }

    override fun loadFolderImage(context: Context, url: String, imageView: ImageView) {
        // The folder thumbnail is requested at 180x180 and then scaled by sizeMultiplier 0.5, so
        // it loads at about 90x90 pixels.
        val requestBuilder = Glide
            .with(context)
            .asBitmap()
            .load(url)
            .override(180, 180)
        requestBuilder
            .centerCrop()
            .sizeMultiplier(0.5f)
            .apply(RequestOptions().placeholder(R.drawable.ic_image_placeholder))
            .into(RoundedIconTarget(context, imageView))
    }

    /**
     * Grid cells load at 200x200 and are centre-cropped with no multiplier, straight into the
     * ImageView.
     */
    override fun loadGridImage(context: Context, url: String, imageView: ImageView) {
        val requestBuilder = Glide.with(context)
            .asDrawable()
            .load(url)
            .override(200, 200)
        requestBuilder
            .centerCrop()
            .apply(RequestOptions().placeholder(R.drawable.ic_image_placeholder))
            .into(imageView)
    }

    override fun loadImage(context: Context, url: String, imageView: ImageView) {
        Glide.with(context)
            .asDrawable()
            .load(url)
            .into(imageView)
    }

    override fun loadImage(
        context: Context,
        url: String,
        imageView: ImageView,
        longImageView: SubsamplingScaleImageView,
        callback: OnImageCompleteCallback?
    ) {
        // Decodes as a Bitmap because the target measures width and height to pick between the
        // long and plain views.
        val requestBuilder = Glide.with(context)
            .asBitmap()
            .load(url)
        requestBuilder.into(
            ImageCompleteTarget(callback, longImageView, imageView)
        )
    }

    override fun loadImage(
        context: Context,
        url: String,
        imageView: ImageView,
        longImageView: SubsamplingScaleImageView
    ) {
        // Same as the callback variant, but nothing is told when loading starts or ends.
        val requestBuilder = Glide.with(context)
            .asBitmap()
            .load(url)
        requestBuilder.into(LongImageTarget(longImageView, imageView))
    }
}
