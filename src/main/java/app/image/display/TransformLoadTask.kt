package app.image.display

import OooO.OooO0o0.OooO00o.OooO0O0
import OooO.OooO0o0.OooO00o.OooOoo.OooOOOO_2
import android.graphics.drawable.Drawable
import android.view.View

/**
 * currentTag must match the view's tag when the result arrives, or it is dropped.
 */
class TransformLoadTask(
    private val view: View,
    private val resourceId: Drawable,
    private val transform: RoundedCornersTransformation,
    private val currentTag: String
) : () -> Unit {

    override fun invoke() {
        // measuredWidth and measuredHeight are 0 until the view is measured, so run this after
        // layout.
        val request = OooO0O0.OooO0o0(view)
            .OooOOO(resourceId)
            .OooOOo(transform)
            .OooOO0(view.measuredWidth, view.measuredHeight)
        // The request also serves as its own options.
        request.OooOooo(
            TagMatchingViewTarget(view, currentTag),
            null,
            request,
            OooOOOO_2.OooO00o
        )
    }
}
