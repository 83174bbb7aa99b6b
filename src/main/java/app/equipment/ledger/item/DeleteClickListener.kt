/*
 * Forwards a delete-icon click to the delegate's delete callback with the row's equipment item.
 */
package app.equipment.ledger.item

import android.view.View
import com.norvivex.slm.bean.EquipmentBean

class DeleteClickListener(val delegate: EquipmentLedgerDelegate, val bean: EquipmentBean) :
    View.OnClickListener {
    override fun onClick(v: View) {
        delegate.delete.invoke(bean)
    }
}
