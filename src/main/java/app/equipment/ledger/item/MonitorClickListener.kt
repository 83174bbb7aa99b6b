/*
 * Opens the equipment monitor screen from the clicked view's context. The item's id and device
 * model id are passed as intent extras under the keys deviceId and deviceModelId.
 */
package app.equipment.ledger.item

import android.content.Intent
import android.view.View
import com.norvivex.slm.bean.EquipmentBean
import com.norvivex.slm.ui.equipment.monitor.EquipmentMonitorActivity

class MonitorClickListener(val bean: EquipmentBean) : View.OnClickListener {
    override fun onClick(v: View) {
        v.context.run {
            val id = bean.id
            val deviceModelId = bean.device_model_id
            val intent = Intent(this, EquipmentMonitorActivity::class.java)
            intent.putExtra("deviceId", id)
            intent.putExtra("deviceModelId", deviceModelId)
            startActivity(intent)
        }
    }
}
