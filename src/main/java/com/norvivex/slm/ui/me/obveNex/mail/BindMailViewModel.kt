/*
 * Holds the screen's mode and fetches a captcha for an account through the repository, wrapped by
 * resultData for the caller.
 */
package com.norvivex.slm.ui.me.obveNex.mail

import app.ext.resultData
import obveNex.mail.BindMailRepository
import com.norvivex.slm.common.base.BaseViewModel

class BindMailViewModel : BaseViewModel() {

    val captchaRepository = BindMailRepository()
    var mode: BindMailActivity.UIMode = BindMailActivity.UIMode.Bind

    suspend fun getCaptcha(account: String) =
        resultData(captchaRepository.getCaptcha(account))
}
