package com.norvivex.slm.ui.me.setting

import app.ui.setting.common.dialog.action.SettingState
import com.norvivex.slm.common.base.BaseViewModel

class SettingViewModel : BaseViewModel() {
    /**
     * Created once per ViewModel, so this state outlives activity recreation.
     */
    val state = SettingState()
}
