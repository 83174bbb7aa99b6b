/*
 * Reads an address from an activity result and passes it to the callback; a null intent or missing
 * extra skips the callback without error.
 */
package app.map.listener

import android.content.Intent
import com.norvivex.slm.bean.AddressBean
import com.mitara.base.dialog.ActivityForResultDialog

class AddressResultCallback(val callback: (AddressBean) -> Unit) :
    ActivityForResultDialog.ResultCallback {
    override fun onResult(result: Intent?) {
        result?.let {
            val address = it.getSerializableExtra("RESULT_ADDRESS") as AddressBean?
            address?.let { address ->
                callback.invoke(address)
            }
        }
    }

}
