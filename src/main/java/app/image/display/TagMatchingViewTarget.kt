package app.image.display

import OooO.OooO0o0.OooO00o.OooOoOO.OooOo0.OooO0OO
import OooO.OooO0o0.OooO00o.OooOoOO.OooOo0O.OooO0o
import android.graphics.drawable.Drawable
import android.view.View
import com.norvivex.slm.R

/**
 * Sets the background only while the view's tag under R.id.action_container still equals
 * expectedTag, so a result for an older tag is dropped.
 */
class TagMatchingViewTarget(
    private val targetView: View,
    private val expectedTag: String
) : OooO0OO<Drawable>() {

    override fun OooO0O0(resource: Drawable, transition: OooO0o<in Drawable>?) {
        targetView.run {
            // Only apply when the view's tag still matches.
            if (getTag(R.id.action_container) as String == expectedTag) {
                background = resource
            }
        }
    }

    /**
     * The background is left unchanged here.
     */
    override fun OooO(placeholder: Drawable?) {
    }
}
