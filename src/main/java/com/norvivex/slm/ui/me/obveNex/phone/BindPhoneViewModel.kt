/*
 * Keeps the phone-binding repository and UI mode, Bind at start; getCaptcha requests a code and
 * returns the unwrapped result.
 */
package com.norvivex.slm.ui.me.obveNex.phone

import app.bindphone.coroutines.BindPhoneRepository
import app.ext.unwrap
import com.norvivex.slm.common.base.BaseViewModel

class BindPhoneViewModel : BaseViewModel() {
    val repository = BindPhoneRepository()
    var mode = BindPhoneActivity.UiMode.Bind
    suspend fun getCaptcha(phone: String) = repository.getCaptcha(phone).unwrap()
}
