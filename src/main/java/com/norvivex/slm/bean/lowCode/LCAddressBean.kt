/*
 * Address field holding a hint, a currentPosition flag and a nullable AddressBean value.
 */
package com.norvivex.slm.bean.lowCode

import com.norvivex.slm.bean.AddressBean

class LCAddressBean : BaseLowCodeBean() {

    var currentPosition: Boolean = false
    var hint: String? = null
    var addressBean: AddressBean? = null

}
