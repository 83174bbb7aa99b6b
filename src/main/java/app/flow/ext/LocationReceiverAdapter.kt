package app.flow.ext

import app.location.helper.listener.LocationListener
import com.baidu.location.BDLocation

/**
 * Adapts LocationListener to a plain lambda and forwards every location unchanged.
 */
internal class LocationReceiverAdapter(private val callback: (BDLocation) -> Unit) : LocationListener {
    override fun onReceiveLocation(bdLocation: BDLocation) {
        callback(bdLocation)
    }
}
