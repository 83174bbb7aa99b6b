package com.norvivex.slm.ui.me

import app.res.ids.CollectionUtils.ViewUtils
import app.me.listener.EmptyAddressAdapter
import app.main.common.repository.ApiService
import com.norvivex.slm.common.base.BaseViewModel

/**
 * Providers are registered in init, so this runs once per ViewModel, which outlives configuration
 * changes.
 */
class MeViewModel : BaseViewModel() {

    val userInfoHolder = EmptyAddressAdapter()

    init {
        // Create the lazy service providers
        ViewUtils.createLazy(ApiService.UploadApiProvider)
        ViewUtils.createLazy(ApiService.SignerProvider)
        ViewUtils.createLazy(ApiService.UserInfoProvider)
    }

}
