/*
 * Loads a flow form's button config, scenes and button permissions from a DefaultFormState, each
 * keyed by queryParameter's appId and formCode, so queryParameter should be set before the loads
 * run. Coroutine failures reach mutableState as an Error through exceptionHandler, and observers
 * read it via state.
 */
package com.norvivex.slm.ui.form.flow

import app.ext.unwrapResult
import app.flowform.viewmodel.DefaultFormState
import app.refresh.style.LoadState
import com.norvivex.slm.bean.FormQueryParameter
import com.norvivex.slm.ui.form.BaseFormViewModel
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class FlowFormViewModel : BaseFormViewModel() {

    var selectedFormCode: String? = null

    var queryParameter: FormQueryParameter? = null

    val repository = DefaultFormState()

    /**
     * Starts as Loading, so observers see a loading state before any error arrives.
     */
    val mutableState: MutableStateFlow<LoadState> = MutableStateFlow(LoadState.Loading())
    val state: StateFlow<LoadState> = mutableState.asStateFlow()
    /**
     * Using the CoroutineExceptionHandler companion as key lets this element replace any other
     * handler in a context.
     */
    val exceptionHandler = ExceptionHandler(CoroutineExceptionHandler, this@FlowFormViewModel)

    suspend fun loadButtonConfig() =
        repository.getFormFunctionButtonConfig(
            queryParameter?.appId, queryParameter?.formCode).unwrapResult()

    suspend fun loadFormScenes() =
        repository.getFormScene(queryParameter?.formCode).unwrapResult()

    suspend fun loadButtonPermissions() =
        repository.getFunctionButtonPermissions(queryParameter?.appId, queryParameter?.formCode).unwrapResult()

    // Publishes any uncaught coroutine failure as an error state.
    class ExceptionHandler(key: CoroutineExceptionHandler.Key, val model: FlowFormViewModel) : AbstractCoroutineContextElement(key),
        CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            // Overwrites the previous state, so the latest failure wins.
            model.mutableState.value = LoadState.Error(exception)
        }
    }
}
