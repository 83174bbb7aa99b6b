/*
 * Task that loads the drawable through a supplied RoundedCornersTransformation into the
 * tag-checking background target.
 */
package app.image.display

import com.bumptech.glide.Glide
import android.graphics.drawable.Drawable
import android.view.View

class TransformLoadTask(
    private val view: View,
    private val resourceId: Drawable,
    private val transform: RoundedCornersTransformation,
    private val currentTag: String
) : () -> Unit {

    override fun invoke() {
        // The measured size becomes the transformation's outWidth and outHeight, which set its
        // crop ratio and radius scale.
        val request = Glide.with(view)
            .load(resourceId)
            .transform(transform)
            .override(view.measuredWidth, view.measuredHeight)
        request.into(TagMatchingViewTarget(view, currentTag))
    }
}
