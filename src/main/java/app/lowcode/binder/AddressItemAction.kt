package app.lowcode.binder

import com.norvivex.slm.bean.lowCode.LCAddressBean

/**
 * Invoking it tells binder that the captured item changed.
 */
class AddressItemAction (private val binder: AddressBinder,private val item: LCAddressBean) :
    () -> Unit {
    override fun invoke() {
        binder.notifyChanged(item)
    }
}
