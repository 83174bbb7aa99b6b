package app.location.helper.listener

import com.baidu.location.BDLocation

/**
 * Receives the location fixes LocationHelper delivers to the key it was registered under.
 */
interface LocationObserver {
    fun onReceiveLocation(bdLocation: BDLocation)
}
