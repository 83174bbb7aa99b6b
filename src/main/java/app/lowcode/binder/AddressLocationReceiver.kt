/*
 * Takes a BDLocation and, inside the view's coroutine scope, turns it into an AddressBean assigned
 * to the AddressView. The location description is read on the IO dispatcher, and the bean is then
 * built back in the launching context.
 */
package app.lowcode.binder

import app.ui.binding.scope.viewJob
import com.baidu.location.BDLocation
import com.norvivex.slm.bean.AddressBean
import com.norvivex.slm.view.address.AddressView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject

class AddressLocationReceiver (private val view: AddressView) :
    (BDLocation) -> Unit {
    override fun invoke(location: BDLocation) {
        view.viewJob.launch {
            val addr = withContext(Dispatchers.IO) {
                // A null description becomes an empty string, so the replace below always has
                // text.
                location.locationDescribe.orEmpty()
            }
            view.addressBean = AddressBean(
                location.addrStr,
                location.latitude,
                location.longitude,
                location.province,
                location.city,
                location.district,
                location.street,
                // strip literal "null" fragments from the description
                addr.replace("null", "")
            )
        }

    }
}
