/*
 * Handles the reply to a device delete. On success it confirms with a toast, notifies the ledger
 * list and finishes the activity. On failure it shows the server's message and leaves the screen
 * open.
 */
package app.equipment.details

import androidx.lifecycle.Observer
import app.ext.getString
import app.ext.showToast
import app.res.ids.CollectionUtils.ViewUtils
import com.norvivex.slm.R
import com.norvivex.slm.bean.vo.HttpResult
import com.norvivex.slm.ui.equipment.details.EquipmentDetailsActivity
import com.norvivex.slm.ui.equipment.list.EquipmentLedgerListFragment

class DeleteResultObserver<T>(private val activity: EquipmentDetailsActivity) : Observer<HttpResult<T>> {

    override fun onChanged(result: HttpResult<T>) {
        if (result.isSuccessful()) {
            activity.dismissLoading()
            showToast(getString(R.string.delete_the_success))
            // Tells the ledger list to reload (code 102), then closes this details screen.
            ViewUtils.postEvent(EquipmentLedgerListFragment::class.java, 102)
            activity.finish()
        } else {
            // Loading is dismissed in both branches, so the spinner does not outlive the reply.
            activity.dismissLoading()
            showToast(result.msg)
        }
    }

}
