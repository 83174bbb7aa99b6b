/*
 * Closes the dispatch-operate activity when called, usable anywhere a no-argument callback fits.
 */
package app.form.dispatch

import com.norvivex.slm.ui.form.auto.dispatch.FormDispatchOperateActivity

class FinishOperateCallback(private val activity: FormDispatchOperateActivity) : () -> Unit {
    override fun invoke() {
        activity.finish()
    }
}
