/*
 * Keeps a repository instance and the screen's UiType, whose BindPhone default the activity
 * overwrites from its intent.
 */
package com.norvivex.slm.ui.me.obveNex.passwordAuthenticate

import com.norvivex.slm.common.base.BaseViewModel
import app.passwordauth.coroutines.PasswordAuthenticateRepository

class PasswordAuthenticateViewModel : BaseViewModel() {
    val repository = PasswordAuthenticateRepository()

    var uiType = PasswordAuthenticateActivity.UiType.BindPhone
}
