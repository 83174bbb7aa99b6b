/*
 * Holds the query parameters for a flow form update screen, along with a load state and three
 * suspend fetchers. Each fetcher takes appId and formCode from formParameter, calls the update
 * repository, and unwraps the result. Because the fetchers read formParameter each time they are
 * called, it has to be set before any of them runs.
 */
package com.norvivex.slm.ui.form.flow.action.update

import app.ext.unwrap
import app.flow.form.operate.layout.FlowFormOperateRepository
import app.flowform.update.coroutine.FlowFormUpdateRepository
import app.refresh.style.LoadState
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import com.norvivex.slm.bean.FlowFormDetailInfo
import com.norvivex.slm.bean.FormQueryParameter
import com.norvivex.slm.ui.form.BaseFormViewModel

class FlowFormUpdateViewModel : BaseFormViewModel() {
    private val formRepository = FlowFormUpdateRepository()
    val repository = FlowFormOperateRepository()

    /**
     * Every fetcher reads appId and formCode from here, so a null parameter passes null for both.
     */
    var formParameter: FormQueryParameter? = null
    var dataId: String? = null
    var formDetailInfo : FlowFormDetailInfo? = null
    /** 场景编码 **/
    var sceneCode: String? = null

    /**
     * Starts as Loading, so collectors of updateStateFlow see loading until some code assigns
     * another state.
     */
    val updateState = MutableStateFlow<LoadState>(LoadState.Loading())
    /** 表单的状态 **/
    val updateStateFlow = updateState.asStateFlow()

    /** 注册错误处理器 */
    val exceptionHandler: CoroutineExceptionHandler =
        CoroutineExceptionHandler { _, ex ->
            ex.printStackTrace()
            // This runs only for coroutines that carry this handler in their context, and the
            // state stays Error until it is reassigned.
            updateState.value = LoadState.Error(ex)
        }



    /** 获取自定义表单的验证规则 **/
    suspend fun fetchFormDetail() = formRepository.getFormRule(formParameter?.formCode).unwrap()

    /** 获取自定义表单的规则 **/
    suspend fun fetchConfigWidgets() =
        formRepository.getMetadata(formParameter?.appId, formParameter?.formCode).unwrap()?.getConfigWidgets()

    /** 获取自定义表单详情信息 **/
    suspend fun fetchFormInfo() =
        formRepository.getStartFlowFormInfo(formParameter?.appId, formParameter?.formCode).unwrap()
}
