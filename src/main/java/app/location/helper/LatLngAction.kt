/*
 * A shared no-op function on LatLng that ignores its argument.
 */
package app.location.helper

import com.baidu.mapapi.model.LatLng

object LatLngAction : (LatLng) -> Unit {
    override fun invoke(latLng: LatLng) = Unit
}
