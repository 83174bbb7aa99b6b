package app.image.display

import OooO.OooO0o0.OooO00o.OooO0O0
import OooO.OooO0o0.OooO00o.OooOo0o.o000000O.OooO0OO.OooOOO_2
import OooO.OooO0o0.OooO00o.OooOoo.OooOOOO_2
import android.graphics.drawable.Drawable
import android.view.View

/**
 * The result is applied only if the view still carries currentTag when it arrives.
 */
class CircleCropLoadTask(
    private val view: View,
    private val resourceId: Drawable,
    private val currentTag: String
) : () -> Unit {

    override fun invoke() {
        // The requested size uses the measured dimensions, so invoke this only after the view has
        // been laid out.
        val request = OooO0O0.OooO0o0(view)
            .OooOO0O()
            .Oooo00o(resourceId)
            .OooOOoo(OooOOO_2(), true)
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
