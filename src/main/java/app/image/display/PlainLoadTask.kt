package app.image.display

import OooO.OooO0o0.OooO00o.OooO0O0
import OooO.OooO0o0.OooO00o.OooOoo.OooOOOO_2
import android.graphics.drawable.Drawable
import android.view.View

/**
 * The result is applied only while the view's tag still equals currentTag.
 */
class PlainLoadTask(
    private val view: View,
    private val resourceId: Drawable,
    private val currentTag: String
) : () -> Unit {

    override fun invoke() {
        // The request size comes from measuredWidth and measuredHeight, which stay 0 before
        // measure.
        val request = OooO0O0.OooO0o0(view)
            .OooOOO(resourceId)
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
