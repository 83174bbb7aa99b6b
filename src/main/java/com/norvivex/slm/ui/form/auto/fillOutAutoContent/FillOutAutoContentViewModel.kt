/*
 * Holds the query context of an automation form and fetches its rules, stored record and widget
 * configuration for the fill-out screen. Callers set queryParameter, formKey and the other fields
 * before loading, because each suspend loader reads them only when it runs. getInfo starts
 * loadInfo in viewModelScope under exceptionHandler, so an uncaught failure there ends as
 * LoadState.Error in loadState, which loadStateFlow exposes read-only. The suspend loaders unwrap
 * repository results and return them as Any?.
 */
package com.norvivex.slm.ui.form.auto.fillOutAutoContent

import app.form.autofill.update
import app.form.autofill.loadInfo
import app.ext.requestLiveData
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope
import app.ext.unwrapData
import com.google.gson.JsonObject
import com.google.gson.JsonElement
import app.refresh.style.LoadState
import app.form.autofill.FillOutAutoContentState
import form.detail.load.FormDetailRepository

import com.norvivex.slm.bean.FormQueryParameter
import com.norvivex.slm.bean.LowCodeFunctionButton
import com.norvivex.slm.bean.LowCodeMetaData
import com.norvivex.slm.common.base.BaseViewModel

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

class FillOutAutoContentViewModel : BaseViewModel() {
    // 查询参数
    var queryParameter: FormQueryParameter? = null

    // 数据 key
    var formKey: String? = null

    // 功能按钮
    @JvmField
    var functionButton: LowCodeFunctionButton? = null

    // 字段名集合
    var fieldNames: List<String>? = null

    // 业务逻辑
    val formRepository = FillOutAutoContentState()
    private val detailRepository = FormDetailRepository()

    // 数据状态
    val loadState = MutableStateFlow<LoadState>(LoadState.Loading())
    val loadStateFlow = loadState.asStateFlow()

    // 异常处理器
    val exceptionHandler: CoroutineExceptionHandler = ExceptionHandler()

    /** Loads the configured fields with their values and rules into loadState. */
    fun getInfo() {
        viewModelScope.launch(exceptionHandler) { loadInfo() }
    }

    /** Adds the record, or edits it when formKey is set; the request runs when observed. */
    fun fillOutAutomationContent(params: Map<String, Any?>) = requestLiveData { update(params) }

    suspend fun loadForm(): Any? {
        // A null queryParameter passes a null form code to the repository instead of failing here.
        return formRepository.getFormRule(queryParameter?.formCode).unwrapData()
    }

    suspend fun loadBasicFormInfo(): Any? {
        val key = formKey
        // With a null or empty formKey no detail request is made and the caller gets null.
        if (key.isNullOrEmpty()) {
            return null
        }
        val info: JsonElement? =
            detailRepository.getInfo(
                queryParameter?.appId,
                queryParameter?.formCode,
                key
            ).unwrapData()
        // Only a JSON object is passed on, serialized to its string form; null, arrays and
        // primitives all give null.
        if (info is JsonObject) {
            return info.toString()
        }
        return null
    }

    suspend fun loadConfigWidgets(): Any? {
        val metaData: LowCodeMetaData? =
            formRepository.getMetadata(queryParameter?.appId, queryParameter?.formCode)
                .unwrapData()
        // A null metadata result gives null here without calling getConfigWidgets.
        return metaData?.getConfigWidgets()
    }

    private inner class ExceptionHandler : AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            exception.printStackTrace()
            // This replaces the initial Loading value, so collectors of loadStateFlow see the
            // failure.
            loadState.value = LoadState.Error(exception)
        }
    }
}
