/*
 * View model for AlarmRecordActivity; it adds nothing to BaseViewModel.
 */
package com.norvivex.slm.ui.application.alarm

import com.norvivex.slm.common.base.BaseViewModel

class AlarmRecordViewModel : BaseViewModel() {
}
