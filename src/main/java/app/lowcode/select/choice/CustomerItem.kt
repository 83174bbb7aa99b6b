/*
 * Drives a customer picker field built on DialogSelectView. bindView wires a click that opens
 * CustomerSelectDialog, whose callback stores the chosen CustomerBean as the view's otherValue and
 * its name as text. refreshItem turns that otherValue into the customer id in the bean's
 * submitParams. dispatchEvent blocks with a toast when a visible, required field has no text.
 */
package app.lowcode.select.choice

import android.content.Context
import android.view.Gravity
import android.view.View
import androidx.core.view.isVisible
import app.ext.getResString
import app.search.select.BaseSearchItem
import app.config.AppConfig
import app.support.outline.text.TextHelper
import com.lxj.xpopup.XPopup
import com.norvivex.slm.R
import com.norvivex.slm.bean.CustomerBean
import com.norvivex.slm.bean.hardCode.search.HCSearchCustomerBean
import com.norvivex.slm.dialog.customer.CustomerSelectDialog
import com.norvivex.slm.view.select.DialogSelectView
import com.mitara.lowcode.bean.LowCodeBean

internal class CustomerItem : BaseSearchItem<LowCodeBean, View>() {

    override fun refreshItem(view: View, item: LowCodeBean): LowCodeBean {
        val viewCustomerSelect = view as DialogSelectView
        val beanCustomerSelect = item as HCSearchCustomerBean
        val submitParams = HashMap<String, Any>()
        // Both text and otherValue must be present; a selected customer whose id is null is
        // submitted as an empty string.
        if (!viewCustomerSelect.text.isNullOrEmpty() && viewCustomerSelect.otherValue != null) {
            submitParams[beanCustomerSelect.fieldName] = (viewCustomerSelect.otherValue as CustomerBean?)?.id ?: ""
        }
        // With no selection, the bean's earlier submitParams are kept, not cleared.
        if (submitParams.isNotEmpty()) {
            beanCustomerSelect.submitParams = submitParams
        }
        return beanCustomerSelect
    }

    override fun dispatchEvent(
        view: View, item: LowCodeBean, isClick: Boolean, eventId: String?, componentId: String?
    ): Boolean {
        val viewCustomerSelect = view as DialogSelectView
        val beanCustomerSelect = item as HCSearchCustomerBean
        if (viewCustomerSelect.isVisible && beanCustomerSelect.required) {
            if (viewCustomerSelect.text.isNullOrEmpty()) {
                // The hint and title are concatenated with no separator.
                val tips = getResString(R.string.please_choose) + beanCustomerSelect.title
                if (AppConfig.canShowToast()) {
                    if (!tips.isNullOrEmpty()) {
                        TextHelper.showToast(R.layout.toast_tip_icon, Gravity.CENTER, tips)
                    }
                }
                // True signals that the event is intercepted.
                return true
            }
        }
        return false
    }

    override fun createView(context: Context): View {
        return DialogSelectView(context).apply {
            layoutParams = this@CustomerItem.layoutParams
        }
    }

    override fun bindView(view: View, item: LowCodeBean) {
        val viewCustomerSelect = view as DialogSelectView
        val beanCustomerSelect = item as HCSearchCustomerBean
        viewCustomerSelect.title = beanCustomerSelect.title
        viewCustomerSelect.editable = beanCustomerSelect.editable
        viewCustomerSelect.isVisible = beanCustomerSelect.visible
        // Each click builds a new popup that tapping outside does not dismiss.
        viewCustomerSelect.setOnClickBlock {
            val context = it.context
            // Preselects the bean's selectedCustomer, falling back to whatever the last dialog
            // pick stored in the view.
            val customer = (beanCustomerSelect.selectedCustomer ?: viewCustomerSelect.otherValue) as CustomerBean?

            XPopup.Builder(context).dismissOnTouchOutside(false).asCustom(
                CustomerSelectDialog(context, getResString(R.string.dialog_please_select_customer),
                    customer,
                    { customer -> viewCustomerSelect.setTextWithValue(customer.name, customer) })
            ).show()
        }
    }
}
