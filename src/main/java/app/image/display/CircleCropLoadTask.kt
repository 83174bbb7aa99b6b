/*
 * Runs as a no-argument task that has Glide load the drawable as a circle crop and pass it to a
 * tag-checking background target.
 */
package app.image.display

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import android.graphics.drawable.Drawable
import android.view.View

class CircleCropLoadTask(
    private val view: View,
    private val resourceId: Drawable,
    private val currentTag: String
) : () -> Unit {

    override fun invoke() {
        // The measured width and height are read when the task runs, so their values depend on
        // whether layout has already happened.
        val request = Glide.with(view)
            .asDrawable()
            .load(resourceId)
            .transform(CircleCrop())
            .override(view.measuredWidth, view.measuredHeight)
        request.into(TagMatchingViewTarget(view, currentTag))
    }
}
