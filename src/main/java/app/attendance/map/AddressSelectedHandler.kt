/*
 * Handles an address picked on the clock-in map by copying the work order, replacing its address's
 * city, address, lat and lng, and sending that address through updateWorkOrder, with
 * AddressSelectedObserver receiving the result under the activity's lifecycle.
 */
package app.attendance.map

import app.ext.toLiveData
import com.blankj.utilcode.util.CloneUtils
import com.norvivex.slm.bean.AddressBean
import com.norvivex.slm.bean.OAWorkOrderBean
import com.norvivex.slm.ui.attendance.map.ClockInMapActivity

class AddressSelectedHandler(
    private val activity: ClockInMapActivity
) : (AddressBean) -> Unit {
    override fun invoke(address: AddressBean) {
        val model = activity.viewModel
        suspend {
            // Edits go to a deep clone rather than model.workOrder itself; if the clone or its
            // address is null, each assignment below is skipped.
            val old = CloneUtils.deepClone(model.workOrder, OAWorkOrderBean::class.java)
            old?.address?.city = address.city
            old?.address?.address = address.address
            old?.address?.lat = address.lat
            old?.address?.lng = address.lng
            old?.address?.desc = old?.address?.desc?.replace("\"", "")
            // A null tripType is sent as an empty type string.
            model.repository.updateWorkOrder(model.workOrder?.id, old?.address, model.tripType?.type ?: "")
        }.toLiveData().observe(
            activity,
            AddressSelectedObserver(activity, address)
        )
    }
}
