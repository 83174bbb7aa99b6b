package app.flow.ext

import app.location.helper.listener.LocationObserver
import com.baidu.location.BDLocation

/**
 * Adapter that forwards [BDLocation] callbacks to a lambda, so the
 * upstream block can further process or emit the captured location.
 *
 * 可以将定位结果发送给其它对象处理（例如消息传递给其它对象）
 */
internal class LocationCallbackDispatcher(
    private val block: (BDLocation) -> Unit
) : LocationObserver {

    /**
     * Each location passes to block as received. Nothing is filtered, buffered or deduplicated
     * here.
     */
    override fun onReceiveLocation(bdLocation: BDLocation) {
        block(bdLocation)
    }
}
