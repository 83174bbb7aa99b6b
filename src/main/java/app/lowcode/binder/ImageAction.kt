/*
 * Forwards a no-argument callback to the image binder's notifyChanged for the bound bean.
 */
package app.lowcode.binder

import com.norvivex.slm.bean.lowCode.LCImageBean

class ImageAction(
    private val binder: ImageFieldBinder,
    private val item: LCImageBean,
) : () -> Unit {
    override fun invoke() {
        binder.notifyChanged(item)
    }
}
