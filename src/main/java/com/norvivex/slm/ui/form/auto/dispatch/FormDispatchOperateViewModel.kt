/*
 * Holds the state of a form dispatch screen. The activity fills in the request fields from its
 * extra and collects a LoadState flow that starts at Loading. A CoroutineExceptionHandler turns
 * any failed coroutine into an Error state. fetchUserInfo makes a batch organisation lookup and
 * returns the user list, or an empty list when ids or data are missing. loadFixedList fetches the
 * flow form detail on IO and turns it into a list of LCMemberBean.
 */
package com.norvivex.slm.ui.form.auto.dispatch

import com.norvivex.slm.bean.lowCode.LCMemberBean
import app.form.dispatch.FixedLayoutDetailsContinuation
import app.form.dispatch.FixedLayoutConfigBuilder
import app.flow.detail.info.FlowFormDetailInfoRepository
import app.form.dispatch.FormDispatchRepository
import app.refresh.style.LoadState
import app.ext.extractData
import com.norvivex.slm.bean.BatchOrganizationInfo
import com.norvivex.slm.bean.FlowFormDetailInfo
import com.norvivex.slm.bean.FormQueryParameter
import com.norvivex.slm.bean.LowCodeFunctionButton
import com.norvivex.slm.common.base.BaseViewModel
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * All four request fields stay null until the activity copies them from a parsed extra.
 */
class FormDispatchOperateViewModel : BaseViewModel() {
    // region --------------------------- 数据变量 ---------------------------
    /* * 表单查询参数 */
    @JvmField
    var queryParameter: FormQueryParameter? = null

    /* * 当前操作按钮 */
    var button: LowCodeFunctionButton? = null

    /** 流程实例id */
    var processInstanceId: String? = null

    /** 数据Id */
    var dataId: String? = null

    /* * Repository */
    val repository = FormDispatchRepository()
    val formDataStore = FlowFormDetailInfoRepository()

    // endregion
    // region --------------------------- App视图状态 ---------------------------
    val uiState: MutableStateFlow<LoadState> =
        MutableStateFlow(LoadState.Loading())
    /**
     * This is a read-only view of uiState. Only the view model writes to it, for example through
     * exceptionHandler, while the activity collects it.
     */
    val uiStateFlow: StateFlow<LoadState> = uiState.asStateFlow()
    // endregion

    // region --------------------------- 异步处理区 ---------------------------
    val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
        uiState.value = LoadState.Error(throwable)
    }
    // endregion

    /** 批量获取用户信息，无数据时返回空列表 */
    suspend fun fetchUserInfo(ids: List<String>?) =
        repository.getBatchOrganizationInfo(ids.orEmpty(), null).extractData<BatchOrganizationInfo>()?.userInfo

            ?: emptyList()

    /** 获取表单详细信息 */
    suspend fun loadFixedList(): List<LCMemberBean> {
        // The continuation is called with the IO coroutine scope. The cast to a nullable type lets
        // a null detail through to the builder, but a result of any other type throws
        // ClassCastException.
        val flowFormDetailInfo = withContext(Dispatchers.IO) {
            FixedLayoutDetailsContinuation(this@FormDispatchOperateViewModel)(this) as FlowFormDetailInfo?
        }
        // The sponsor and co-organiser fields are built from the detail on IO; they are the fields
        // bound into the form.
        return withContext(Dispatchers.IO) { FixedLayoutConfigBuilder(this@FormDispatchOperateViewModel, flowFormDetailInfo).fixedLayoutConfig() }
    }
}
