/*
 * Glide target that sets the loaded drawable as the view's background only while the view's tag
 * under R.id.action_container still equals the tag given at construction, so a result from a
 * superseded load is dropped.
 */
package app.image.display

import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import android.graphics.drawable.Drawable
import android.view.View
import com.norvivex.slm.R

class TagMatchingViewTarget(
    private val targetView: View,
    private val expectedTag: String
) : CustomTarget<Drawable>() {

    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
        targetView.run {
            // Only apply when the view's tag still matches.
            if (getTag(R.id.action_container) as String == expectedTag) {
                background = resource
            }
        }
    }

    override fun onLoadCleared(placeholder: Drawable?) {
    }
}
