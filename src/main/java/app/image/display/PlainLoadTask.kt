/*
 * Task that loads the drawable without any transformation at the view's measured size, then sets
 * it as the background through a tag-checking target.
 */
package app.image.display

import com.bumptech.glide.Glide
import android.graphics.drawable.Drawable
import android.view.View

class PlainLoadTask(
    private val view: View,
    private val resourceId: Drawable,
    private val currentTag: String
) : () -> Unit {

    override fun invoke() {
        val request = Glide.with(view)
            .load(resourceId)
            .override(view.measuredWidth, view.measuredHeight)
        request.into(TagMatchingViewTarget(view, currentTag))
    }
}
