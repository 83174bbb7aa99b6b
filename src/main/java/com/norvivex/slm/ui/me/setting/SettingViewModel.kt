package com.norvivex.slm.ui.me.setting

import app.remote.user.UserRemoteRepository
import com.norvivex.slm.common.base.BaseViewModel

class SettingViewModel : BaseViewModel() {
    /**
     * Created once per ViewModel, so this repository outlives activity recreation.
     */
    val repository = UserRemoteRepository()
}
