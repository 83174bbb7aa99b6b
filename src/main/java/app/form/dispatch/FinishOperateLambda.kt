/*
 * Calling it finishes the held dispatch-operate activity, as a plain function value would.
 */
package app.form.dispatch

import com.norvivex.slm.ui.form.auto.dispatch.FormDispatchOperateActivity

class FinishOperateLambda(private val activity: FormDispatchOperateActivity) : () -> Unit {
    override fun invoke() {
        activity.finish()
    }
}
