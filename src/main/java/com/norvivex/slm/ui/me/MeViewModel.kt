package com.norvivex.slm.ui.me

import app.me.listener.EmptyAddressAdapter
import com.norvivex.slm.common.base.BaseViewModel

/**
 * Holds the user repository of the Me tab; it outlives configuration changes with the ViewModel.
 */
class MeViewModel : BaseViewModel() {

    val userInfoHolder = EmptyAddressAdapter()

}
