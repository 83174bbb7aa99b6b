/*
 * Orders address items by distance from the view model's current address, nearest first under
 * compareValues.
 */
package app.attendance.map

import app.location.helper.LocationHelper
import com.norvivex.slm.bean.AddressBean
import com.norvivex.slm.ui.attendance.map.ClockInMapViewModel

/**
 * Elements are cast to AddressBean, so sorting any other element type fails with
 * ClassCastException.
 */
class AddressDistanceComparator<T>(private val viewModel: ClockInMapViewModel) : Comparator<T> {
    override fun compare(p0: T, p1: T): Int {
        val a = LocationHelper.distance(
            lng1 = (p0 as AddressBean).toLatLng(),
            lng2 = viewModel.address?.toLatLng(),
        )
        val b = LocationHelper.distance(
            lng1 = (p1 as AddressBean).toLatLng(),
            lng2 = viewModel.address?.toLatLng(),
        )
        return compareValues(a, b)
    }
}
