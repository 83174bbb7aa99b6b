/*
 * Wraps a change notification for one image bean as a no-argument callback.
 */
package app.lowcode.binder

import com.norvivex.slm.bean.lowCode.LCImageBean

internal class ImageItemRefresher(private val binder: ImageVideoDelegate, private val bean: LCImageBean) : () -> Unit {
    override fun invoke() {
        binder.notifyChanged(bean)
    }
}
