/*
 * Handles a customer row click by storing on the dialog a runnable that selects this bean, then
 * asking the dialog to run its pending selection.
 */
package ui.customer

import android.view.View
import com.norvivex.slm.bean.CustomerBean
import com.norvivex.slm.dialog.customer.CustomerSelectDialog

class CustomerClickListener(
    private val dialog: CustomerSelectDialog,
    private val bean: CustomerBean
) : View.OnClickListener {

    override fun onClick(view: View) {
        dialog.pendingSelect = CustomerSelectRunnable(dialog, bean)
        dialog.runPendingSelect()
    }
}
