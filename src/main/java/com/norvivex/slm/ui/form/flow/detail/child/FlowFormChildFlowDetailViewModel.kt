/*
 * Holds the ids of one child flow task and exposes its load state as a read-only StateFlow that
 * starts as Loading. getInfo runs loadInfo in viewModelScope, and any uncaught failure there
 * becomes LoadState.Error. pass and reject send taskId to the repository and return the request's
 * LiveData.
 */
package com.norvivex.slm.ui.form.flow.detail.child

import app.flow.detail.child.loadInfo
import androidx.lifecycle.viewModelScope
import app.ext.requestLiveData
import app.flow.detail.child.FlowFormChildFlowDetailRepository
import app.refresh.style.LoadState
import com.norvivex.slm.bean.FormQueryParameter
import com.norvivex.slm.ui.form.flow.action.operate.AbsFlowFormOperateParsingViewModel
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class FlowFormChildFlowDetailViewModel : AbsFlowFormOperateParsingViewModel() {
    /**
     * Exposes the property as a plain field to Java callers.
     */
    @JvmField
    var queryParameter: FormQueryParameter? = null
    var dataId: String? = null
    var taskId: String? = null

    val repository = FlowFormChildFlowDetailRepository()
    val stateFlow = MutableStateFlow<LoadState>(LoadState.Loading())
    val uiState = stateFlow.asStateFlow()
    /**
     * Only failures in coroutines started with this handler, here getInfo, reach the Error state.
     */
    val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
        stateFlow.value = LoadState.Error(throwable)
    }

    fun getInfo() = viewModelScope.launch(exceptionHandler) { loadInfo() }
    fun pass() = requestLiveData { repository.passChildFlowForm(taskId) }
    fun reject() = requestLiveData { repository.rejectChildFlowForm(taskId) }
}
