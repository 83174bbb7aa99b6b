/*
 * A no-argument callback that tells the binder its address item changed.
 */
package app.lowcode.binder

import com.norvivex.slm.bean.lowCode.LCAddressBean

class AddressItemAction (private val binder: AddressBinder,private val item: LCAddressBean) :
    () -> Unit {
    override fun invoke() {
        binder.notifyChanged(item)
    }
}
