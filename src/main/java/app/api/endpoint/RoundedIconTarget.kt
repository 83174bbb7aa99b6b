/*
 * Glide target that wraps folder thumbnails in a RoundedBitmapDrawable before showing them.
 */
package app.api.endpoint

import android.content.Context
import android.graphics.Bitmap
import android.widget.ImageView
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory
import com.bumptech.glide.request.target.BitmapImageViewTarget

/**
 * 圆角图片目标，用于给文件列表 显示 圆角
 */
class RoundedIconTarget(
    private val context: Context,
    private val imageView: ImageView
) : BitmapImageViewTarget(imageView) {

    override fun setResource(resource: Bitmap?) {
        val drawable = RoundedBitmapDrawableFactory.create(context.resources, resource)
        // The radius is in pixels, so corners look smaller on denser screens.
        drawable.cornerRadius = 8f
        imageView.setImageDrawable(drawable)
    }
}
