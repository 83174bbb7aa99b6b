/*
 * Wraps an activity as a no-argument callback that finishes that activity when invoked.
 */
package app.form.autofill

import com.norvivex.slm.ui.form.auto.fillOutAutoContent.FillOutAutoContentActivity

internal class FinishActivityAction(val activity: FillOutAutoContentActivity) : () -> Unit {

    override fun invoke() {
        activity.finish()
    }
}
