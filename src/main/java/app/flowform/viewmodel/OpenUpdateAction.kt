/*
 * Click handler that starts FlowFormUpdateActivity from its FlowFormActivity, forwarding the view
 * model's query parameter; the clicked View is not used.
 */
package app.flowform.viewmodel

import android.content.Intent
import android.view.View
import com.norvivex.slm.bean.FormQueryParameter
import com.norvivex.slm.ui.form.flow.FlowFormActivity
import com.norvivex.slm.ui.form.flow.action.update.FlowFormUpdateActivity
import kotlin.jvm.internal.Lambda

class OpenUpdateAction(val flowFormActivity: FlowFormActivity) : Lambda<Unit>(1), (View) -> Unit {

    override fun invoke(it: View) {
        val activity = flowFormActivity
        // Read on each click, so the latest query parameter is sent.
        val parameter: FormQueryParameter? = flowFormActivity.viewModel.queryParameter
        // Opens the update screen for a new record: no data id and no existing data
        val intent = Intent(flowFormActivity, FlowFormUpdateActivity::class.java)
        intent.putExtra("FormQueryParameter", parameter)
        // The String? cast selects putExtra's String overload; a bare null would be ambiguous.
        intent.putExtra("dataId",null as String?)
        intent.putExtra("dataInfoJson",null as String?)
        activity.startActivity(intent)
    }
}
