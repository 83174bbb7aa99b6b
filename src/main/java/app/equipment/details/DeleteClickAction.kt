/*
 * Click handler that shows the loading state, runs the repository delete for the screen's data id,
 * and sends the result to DeleteResultObserver, tied to the activity's lifecycle.
 */
package app.equipment.details

import android.view.View
import app.ext.requestLiveData
import com.norvivex.slm.ui.equipment.details.EquipmentDetailsActivity

class DeleteClickAction(private val activity: EquipmentDetailsActivity) : (View) -> Unit {

    override fun invoke(it: View) {
        activity.showLoading()
        val viewModel = activity.viewModel
        requestLiveData { viewModel.repository.deleteDevice(viewModel.dataId) }.observe(activity, DeleteResultObserver<Any?>(activity))
    }

}
