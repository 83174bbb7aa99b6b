package app.image.display

import OooO.OooO0o0.OooO00o.OooOoOO.OooOo0.OooO0OO
import OooO.OooO0o0.OooO00o.OooOoOO.OooOo0O.OooO0o
import android.graphics.drawable.Drawable
import android.view.View

/**
 * No tag check, so a late result still replaces the background.
 */
class ViewBackgroundTarget(
    private val targetView: View
) : OooO0OO<Drawable>() {

    override fun OooO0O0(resource: Drawable, transition: OooO0o<in Drawable>?) {
        targetView.run {
            background = resource
        }
    }

    override fun OooO(placeholder: Drawable?) {
    }
}
