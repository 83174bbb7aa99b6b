package app.flow.ext

import android.graphics.drawable.Drawable
import OooO.OooO0o0.OooO00o.OooOoOO.OooOO0O_2
import OooO.OooO0o0.OooO00o.OooOoOO.OooOo0.OooOOO0_2
import OooO.OooO0o0.OooO00o.OooOo0o.OooOO0_2
import OooO.OooO0o0.OooO00o.OooOo0o.o000OOo.o00Oo0

/**
 * onGranted runs only when a resource arrives and never on failure; both hooks return false.
 */
class DrawableRequestListener(
    private val onGranted: () -> Unit
) : OooOO0O_2<Drawable> {
    override fun OooO0o(
        resource: Drawable?,
        model: Any?,
        target: OooOOO0_2<Drawable>?,
        dataSource: OooOO0_2?,
        isFirstResource: Boolean
    ): Boolean {
        onGranted()
        return false
    }

    override fun OooO0Oo(
        e: o00Oo0?,
        model: Any?,
        target: OooOOO0_2<Drawable>?,
        isFirstResource: Boolean
    ): Boolean {
        return false
    }
}
