/*
 * Orders bottom-dialog items by the distance from each item's AddressBean to the view model's
 * current address, ascending, so nearer items sort first.
 */
package app.attendance.map

import app.location.helper.LocationHelper
import com.norvivex.slm.bean.AddressBean
import com.norvivex.slm.bean.DialogBottomItem
import com.norvivex.slm.ui.attendance.map.ClockInMapActivity

class DistanceComparator<T : DialogBottomItem<*>>(
    private val activity: ClockInMapActivity
) : Comparator<T> {
    override fun compare(o1: T, o2: T): Int {
        // Both distances use the same reference point, the view model's address, read on each
        // call.
        return compareValues(
            LocationHelper.distance(
                (o1.value as AddressBean?)?.toLatLng(),
                activity.viewModel.address?.toLatLng()
            ),
            LocationHelper.distance(
                (o2.value as AddressBean?)?.toLatLng(),
                activity.viewModel.address?.toLatLng()
            ),
        )
    }

}
