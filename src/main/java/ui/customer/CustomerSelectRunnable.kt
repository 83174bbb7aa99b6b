/*
 * Runs the dialog's select callback with the customer bean it was built with.
 */
package ui.customer

import com.norvivex.slm.bean.CustomerBean
import com.norvivex.slm.dialog.customer.CustomerSelectDialog

class CustomerSelectRunnable(
    private val dialog: CustomerSelectDialog,
    private val bean: CustomerBean
) : java.lang.Runnable {

    override fun run() {
        dialog.select.invoke(bean)
    }
}
