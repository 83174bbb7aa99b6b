/*
 * Orders bottom-dialog items by their distance from the view model's current address, so that a
 * smaller distance compares lower.
 */
package com.norvivex.slm.ui.attendance.map

import app.location.helper.LocationHelper
import com.norvivex.slm.bean.AddressBean
import com.norvivex.slm.bean.DialogBottomItem

class DistanceComparator(
    val activity: ClockInMapActivity,
) : Comparator<DialogBottomItem<*>> {

    /**
     * Each item's value must be an AddressBean or null, or the cast throws ClassCastException.
     * Equal distances return 0.
     */
    override fun compare(o1: DialogBottomItem<*>, o2: DialogBottomItem<*>): Int {
        val distance1 = LocationHelper.distance((o1.value as AddressBean?)?.toLatLng(),
            activity.viewModel.address?.toLatLng())
        val distance2 = LocationHelper.distance((o2.value as AddressBean?)?.toLatLng(),
            activity.viewModel.address?.toLatLng())
        return compareValues(distance1, distance2)
    }

}
