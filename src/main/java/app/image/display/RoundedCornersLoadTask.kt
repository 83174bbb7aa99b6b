package app.image.display

import OooO.OooO0o0.OooO00o.OooO0O0
import OooO.OooO0o0.OooO00o.OooOo0o.o000000O.OooO0OO.OooOOO_2
import OooO.OooO0o0.OooO00o.OooOo0o.o000000O.OooO0OO.oo0o0Oo
import OooO.OooO0o0.OooO00o.OooOoo.OooOOOO_2
import android.graphics.drawable.Drawable
import android.view.View

/**
 * The result is applied only while the view's tag still equals currentTag.
 */
class RoundedCornersLoadTask(
    private val view: View,
    private val resourceId: Drawable,
    private val cornerDipValue: Float,
    private val currentTag: String
) : () -> Unit {

    override fun invoke() {
        // cornerDipValue is truncated toward zero, e.g. 7.9 becomes 7. No density scaling happens
        // here, and the size needs a measured view.
        val request = OooO0O0.OooO0o0(view)
            .OooOOO(resourceId)
            .OooOo0O(OooOOO_2(), oo0o0Oo(cornerDipValue.toInt()))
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
