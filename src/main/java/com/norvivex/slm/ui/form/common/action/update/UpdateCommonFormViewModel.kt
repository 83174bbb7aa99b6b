/*
 * Loads and submits one low-code form record: form rule, metadata widgets, the function-button
 * config and, when editing, the saved record data. All calls read appId and formCode from
 * formParameter, so formParameter and dataId must be set before any fetch or submit. A blank
 * dataId switches submit to add mode and makes loadFormData return fallbackResult. Uncaught
 * coroutine errors flow through exceptionHandler into uiState, which starts as Loading and is
 * exposed read-only as uiStateFlow.
 */
package com.norvivex.slm.ui.form.common.action.update

import com.norvivex.slm.bean.vo.HttpResult
import app.ext.getResultData
import app.form.cache.ButtonType
import form.detail.load.FormDetailRepository
import app.form.update.info.FormRepositoryImpl
import app.refresh.style.LoadState
import com.norvivex.slm.bean.FormQueryParameter
import com.norvivex.slm.bean.LowCodeFunctionButton
import com.norvivex.slm.bean.SceneButtonConfig
import com.norvivex.slm.common.base.BaseViewModel
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * 更新通用表单的ViewModel
 */
class UpdateCommonFormViewModel : BaseViewModel() {
    val repository = FormRepositoryImpl()  //表单布局配置数据
    val detailService = FormDetailRepository() //表单填充数据

    /**
     * Only the view model writes this; observers should collect uiStateFlow.
     */
    val uiState = MutableStateFlow<LoadState>(LoadState.Loading())
    val uiStateFlow: StateFlow<LoadState> = uiState.asStateFlow()

    var formParameter: FormQueryParameter? = null
    var dataId: String? = null
    /**
     * Returned as-is by loadFormData when there is no record to fetch, such as when adding a new
     * record.
     */
    var fallbackResult: String? = null

    /**协程异常处理：打印异常并把状态置为错误*/
    class CoroutineErrorHandler(private val model: UpdateCommonFormViewModel) :
        CoroutineExceptionHandler,
        AbstractCoroutineContextElement(key = CoroutineExceptionHandler) {
        /**
         * Applies only to coroutines launched with exceptionHandler in their context. It moves
         * uiState from Loading to Error so the screen does not wait forever.
         */
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            exception.printStackTrace()
            model.uiState.value = LoadState.Error(exception)
        }
    }

    /**协程异常处理器*/
    val exceptionHandler: CoroutineExceptionHandler = CoroutineErrorHandler(this)

    /** Adds the record, or edits it when dataId is set. */
    suspend fun submit(params: Map<String, Any?>): HttpResult<Any?> =
        if (dataId.isNullOrEmpty()) repository.addForm(formParameter?.appId, formParameter?.formCode, params)
        else repository.editForm(dataId, formParameter?.appId, formParameter?.formCode, params)

    /**
     * Returns the first top button whose functionType equals the ADD type. The result is null when
     * the config, its topButton list or a match is missing.
     */
    suspend fun findAddButton(): LowCodeFunctionButton? {
        val resultData: SceneButtonConfig? = getResultData(
            repository.getFormFunctionButtonConfig(
                formParameter?.appId,
                formParameter?.formCode
            )
        )
        return resultData?.topButton?.firstOrNull {
            it.functionType == ButtonType.ADD.type
        }
    }

    suspend fun fetchFormConfig(): Any? {
        return getResultData(repository.getFormRule(formParameter?.formCode))
    }

    suspend fun loadFormData(): Any? {
        // The local name shadows the property, and an empty id counts as absent. With dataId "" no
        // request is made and fallbackResult is returned.
        val dataId = dataId?.takeIf { it.isNotEmpty() } ?: return fallbackResult
        val resultData = getResultData(
            detailService.getInfo(
                formParameter?.appId,
                formParameter?.formCode,
                dataId
            )
        )
        return resultData
    }

    suspend fun loadConfigWidgets(): Any? {
        val metadata = getResultData(
            repository.getMetadata(
                formParameter?.appId,
                formParameter?.formCode
            )
        )
        // Null when no metadata comes back.
        return metadata?.getConfigWidgets()
    }
}
