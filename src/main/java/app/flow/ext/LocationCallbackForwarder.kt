package app.flow.ext

import app.location.helper.listener.LocationObserver
import com.baidu.location.BDLocation

/**
 * Forwards [onReceiveLocation] events to a supplied lambda so callers can receive [BDLocation]s.
 *
 * 可以将定位结果发送给其它对象处理（例如消息传递给其它对象）
 */
internal class LocationCallbackForwarder(
    private val block: (BDLocation) -> Unit
) : LocationObserver {

    /**
     * Every received location goes to block unchanged, with no filtering or deduplication.
     */
    override fun onReceiveLocation(bdLocation: BDLocation) {
        block(bdLocation)
    }
}
