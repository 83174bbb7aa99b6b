/*
 * Handles a pick from the address dialog by storing it as the default address, refreshing the
 * address view and target overlay, then moving the map camera there.
 */
package app.attendance.map

import com.norvivex.slm.bean.AddressBean
import com.norvivex.slm.bean.DialogBottomItem
import com.norvivex.slm.ui.attendance.map.ClockInMapActivity

class AddressSelectHandler(private val activity: ClockInMapActivity) :
    (DialogBottomItem<Any>?) -> Unit {
    override fun invoke(address: DialogBottomItem<Any>?) {
        // A null pick changes nothing.
        if (address == null) return
        activity.viewModel.defaultAddress = address.value as AddressBean
        activity.updateAddress()
        activity.drawTargetOverlay()
        // A default lacking either coordinate ends the handler before the camera moves.
        val lat =
            activity.viewModel.defaultAddress?.lat ?: return
        val lng =
            activity.viewModel.defaultAddress?.lng ?: return
        activity.mapObserver.animateToLocation(
            latitude = lat,
            longitude = lng,
            zoom = 16.5f,
        )
    }
}
