/*
 * Holds the arguments that the process fragment copies in during onCreate, plus a repository
 * created once for each ViewModel instance.
 */
package com.norvivex.slm.ui.form.flow.detail.process

import app.flow.form.detail.process.observers.FlowFormDetailProcessRepository
import com.norvivex.slm.bean.FormQueryParameter
import com.norvivex.slm.common.base.BaseViewModel

class FlowFormDetailProcessViewModel  : BaseViewModel() {

    var queryParameter: FormQueryParameter? = null
    var dataId: String? = null

    val dataSource = FlowFormDetailProcessRepository()
}
