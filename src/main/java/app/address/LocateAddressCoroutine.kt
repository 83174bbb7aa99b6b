package app.address

import app.location.LocationDescriber
import com.baidu.location.BDLocation
import com.norvivex.slm.bean.AddressBean
import com.norvivex.slm.view.address.AddressView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

object LocateAddressCoroutine {
    suspend fun locate(addressView: AddressView, location: BDLocation) {
        // The describe call and JSON parsing run on the IO dispatcher. Malformed text throws
        // JSONException out of locate.
        val description = withContext(Dispatchers.IO) {
            // optString returns an empty string, not an exception, when "r" is absent.
            JSONObject(LocationDescriber.describe(location)).optString("r")
        }
        // Assigned after withContext returns, back on the caller's dispatcher.
        addressView.addressBean = AddressBean(
            address = location.addrStr,
            latitude = location.latitude,
            longitude = location.longitude,
            province = location.province,
            city = location.city,
            county = location.district,
            street = location.street,
            streetNumber = description ?: ""
        )
    }
}
