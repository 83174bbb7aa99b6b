/*
 * Acts as a click handler that opens UpdateCommonFormActivity from a CommonFormActivity. It
 * forwards the view model's form query parameter and sends null dataId and dataInfoJson extras,
 * ignoring the clicked view.
 */
package app.form.common

import android.content.Intent
import android.view.View
import com.norvivex.slm.ui.form.common.CommonFormActivity
import com.norvivex.slm.ui.form.common.action.update.UpdateCommonFormActivity

class OpenUpdateFormAction(private val activity: CommonFormActivity) : (View) -> Unit {
    override fun invoke(view: View) {
        // This is read on each click, so the view model's current parameter is sent.
        val parameter = activity.viewModel.formQueryParameter
        val intent = Intent(activity, UpdateCommonFormActivity::class.java)
        intent.putExtra("FormQueryParameter", parameter)
        // New entry: no existing record id or data to prefill
        intent.putExtra("dataId", null as String?)
        intent.putExtra("dataInfoJson", null as String?)
        activity.startActivity(intent)
    }
}
