/*
 * Takes a location fix and, in the AddressView's view-bound coroutine scope, resolves it into an
 * address for that view.
 */
package com.norvivex.slm.view.address

import app.address.LocateAddressCoroutine
import app.ui.binding.scope.viewJob
import com.baidu.location.BDLocation
import kotlinx.coroutines.launch

/**
 * 定位结果回调
 */
class LocationReceiver(private val addressView: AddressView) : (BDLocation) -> Unit {
    override fun invoke(location: BDLocation) {
        addressView.viewJob.launch { LocateAddressCoroutine.locate(addressView, location) }
    }
}
