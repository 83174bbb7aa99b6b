/*
 * Forwards a row click to the delegate's click callback, passing the row's bound equipment item.
 */
package app.equipment.ledger.item

import android.view.View
import com.norvivex.slm.bean.EquipmentBean

class BeanClickListener(val delegate: EquipmentLedgerDelegate, val bean: EquipmentBean) :
    View.OnClickListener {
    override fun onClick(v: View) {
        delegate.click.invoke(bean)
    }
}
