/*
 * A click handler for the sign-confirm screen that shows loading, runs the reject call on the
 * activity's view model as LiveData, and hands the result to SignConfirmSuccessObserver.
 */
package app.form.signconfirm.observers

import android.view.View
import app.ext.toLiveData as launchLiveData
import com.norvivex.slm.ui.form.flow.action.operate.signConfirm.FlowFormSignConfirmOperateActivity

class SignConfirmClickHandler(private val activity: FlowFormSignConfirmOperateActivity) : (View) -> Unit {

    override fun invoke(p1: View) {
        activity.showLoading()
        val model = activity.viewModel
        // With the activity as the owner, results stop arriving once the activity is destroyed.
        launchLiveData {
            SignConfirmRejectSuspend(model)()
        }.observe(activity, SignConfirmSuccessObserver(activity))
    }
}
