package app.http.header

import app.map.util.PushServiceHolder
import app.net.request.TaggedParams

/**
 * Supplies fixed platform, device and environment values under this class's tag. A new map is
 * built on every call, so the device ID reflects the push service's current state each time.
 */
class GeneralInfoHeaderProvider : TaggedParams {

    companion object {
        val TAG = GeneralInfoHeaderProvider::class.simpleName
            ?: "GeneralInfoRequestHeader"
    }

    override fun tag(): String = TAG

    override fun getParams(): Map<String, Any> {
        val params = HashMap<String, Any>()
        params["PLATFORM"] = "SLM"
        params["DEVICE-TYPE"] = "ANDROID"
        params["env"] = "runtime"
        // When no push service is available, the header is still sent, with an empty device ID.
        params["DEVICE-ID"] = PushServiceHolder.pushService?.deviceId ?: ""
        return params
    }
}
