/*
 * Builds an AddressBean from a Baidu BDLocation and stores it on the AddressView. The bean takes
 * the address string, latitude, longitude, province, city, district and street, and a null
 * location description becomes an empty desc.
 */
package app.address

import com.baidu.location.BDLocation
import com.norvivex.slm.bean.AddressBean
import com.norvivex.slm.view.address.AddressView

object LocateAddressCoroutine {
    suspend fun locate(addressView: AddressView, location: BDLocation) {
        // The location's description (e.g. "在某某大厦附近"), read off the located result.
        val description = location.locationDescribe
        addressView.addressBean = AddressBean(
            address = location.addrStr,
            lat = location.latitude,
            lng = location.longitude,
            province = location.province,
            city = location.city,
            district = location.district,
            street = location.street,
            desc = description ?: ""
        )
    }
}
