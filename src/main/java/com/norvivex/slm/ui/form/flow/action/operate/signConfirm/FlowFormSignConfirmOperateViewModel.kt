/*
 * Holds the nullable ids and config string that the activity copies from its intent, along with
 * the repository used for the sign-confirm requests.
 */
package com.norvivex.slm.ui.form.flow.action.operate.signConfirm


import app.form.signconfirm.observers.FlowFormSignConfirmOperateRepository
import com.norvivex.slm.bean.FormQueryParameter
import com.norvivex.slm.common.base.BaseViewModel

class FlowFormSignConfirmOperateViewModel : BaseViewModel() {
    var dataId: String ?= null
    var taskId: String ?= null
    var contentConfig: String ?= null
    var formQueryParameter: FormQueryParameter ?= null
    val repository = FlowFormSignConfirmOperateRepository()
}
