/*
 * Glide target that sets every loaded drawable as the view's background with no tag check, so a
 * late result from an older load can still replace it.
 */
package app.image.display

import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import android.graphics.drawable.Drawable
import android.view.View

class ViewBackgroundTarget(
    private val targetView: View
) : CustomTarget<Drawable>() {

    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
        targetView.run {
            background = resource
        }
    }

    override fun onLoadCleared(placeholder: Drawable?) {
    }
}
