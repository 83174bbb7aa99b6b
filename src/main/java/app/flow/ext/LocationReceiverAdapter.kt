package app.flow.ext

import app.location.helper.listener.LocationObserver
import com.baidu.location.BDLocation

/**
 * Adapts LocationObserver to a plain lambda and forwards every location unchanged.
 */
internal class LocationReceiverAdapter(private val callback: (BDLocation) -> Unit) : LocationObserver {
    override fun onReceiveLocation(bdLocation: BDLocation) {
        callback(bdLocation)
    }
}
