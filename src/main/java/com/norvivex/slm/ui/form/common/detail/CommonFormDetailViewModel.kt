/*
 * Loads the data a low-code form detail screen needs and publishes it as a single state. getInfo
 * fetches widget metadata, scene button config, button permissions, record info and form rules at
 * the same time on the IO dispatcher. It then builds the widget description from the metadata and
 * info JSON, and emits DetailState.Successful on the main thread. queryParameter and sceneId are
 * read when the requests run, so later changes do not affect a load already started. A failed load
 * replaces uiState with LoadState.Error.
 */
package com.norvivex.slm.ui.form.common.detail

import app.ext.parseLowCodeBeans
import androidx.lifecycle.viewModelScope
import com.google.gson.JsonElement
import app.ext.resultData
import form.detail.load.DetailState
import form.detail.load.FormDetailRepository
import app.refresh.style.LoadState
import com.norvivex.slm.bean.FormQueryParameter
import com.norvivex.slm.bean.FunctionButtonPermission
import com.norvivex.slm.bean.LowCodeFormRule
import com.norvivex.slm.bean.SceneButtonConfig
import com.norvivex.slm.bean.filterUsableButton
import com.norvivex.slm.common.base.BaseViewModel
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONArray

internal class CommonFormDetailViewModel : BaseViewModel() {
    internal var queryParameter: FormQueryParameter? = null
    internal var sceneId: String? = null
    internal var buttonScene: String? = null
    private val repository = FormDetailRepository()
    var loading = true

    /**
     * Starts as Loading, so collectors of uiState see a loading state until getInfo either
     * succeeds or fails.
     */
    private val mutableUiState = MutableStateFlow<LoadState>(LoadState.Loading())
    internal val uiState = mutableUiState.asStateFlow()

    /**
     * An exception in any of the five loads cancels the others through awaitAll and the
     * surrounding withContext, and reaches this handler through the launch. The handler logs it
     * and overwrites the state with the error.
     */
    private val exceptionHandler = object : CoroutineExceptionHandler,
        AbstractCoroutineContextElement(CoroutineExceptionHandler) {
        override fun handleException(
            context: CoroutineContext,
            throwable: Throwable
        ) {
            throwable.printStackTrace()
            mutableUiState.value = LoadState.Error(throwable)
        }
    }

    private suspend fun loadFormRule(): List<LowCodeFormRule>? {
        return repository.getFormRule(queryParameter?.formCode).resultData()
    }

    private suspend fun loadInfoJson(): String? {
        // Yields the info as JSON text, or null when the result data is not a JsonElement.
        val bundle =
            repository.getInfo(queryParameter?.appId, queryParameter?.formCode, sceneId)
                .resultData()
        // The info result is used only when it is a RuleValue; otherwise null goes both to
        // parseLowCodeBeans and to currentInfoJson.
        return if (bundle is JsonElement) bundle.toString() else null
    }

    private suspend fun loadSceneButtonConfig(): SceneButtonConfig? {
        return repository.getFormFunctionButtonConfig(
            queryParameter?.appId, queryParameter?.formCode
        ).resultData()
    }

    private suspend fun loadButtonPermissions(): List<FunctionButtonPermission>? {
        return repository.getFunctionButtonPermissions(
            queryParameter?.appId, queryParameter?.formCode
        ).resultData()
    }

    private suspend fun loadConfigWidgets(): JSONArray? {
        // Null when the metadata result has no data, and in that case parsing gets no widgets.
        return repository.getMetadata(queryParameter?.appId, queryParameter?.formCode).resultData()?.getConfigWidgets()
    }

    internal fun getInfo() {
        viewModelScope.launch(exceptionHandler) {
            // Each async block writes one of these vars, and they are read only after awaitAll
            // returns. A load whose result data is null leaves its var null.
            var configWidgets: JSONArray? = null
            var infoJson: String? = null
            var buttonConfig: SceneButtonConfig? = null
            var buttonPermissionList: List<FunctionButtonPermission>? = null
            var formRuleList: List<LowCodeFormRule>? = null
            // Fetch all parts of the form in parallel
            withContext(Dispatchers.IO) {
                listOf(
                    async(exceptionHandler) { configWidgets = loadConfigWidgets() },
                    async(exceptionHandler) { buttonConfig = loadSceneButtonConfig() },
                    async(exceptionHandler) { buttonPermissionList = loadButtonPermissions() },
                    async(exceptionHandler) { infoJson = loadInfoJson() },
                    async(exceptionHandler) { formRuleList = loadFormRule() }
                ).awaitAll()
            }
            // Fill the widget configuration with the loaded values
            val exportDesc = withContext(Dispatchers.IO) {
                // Runs only after all five loads finish, because it needs both configWidgets and
                // infoJson.
                parseLowCodeBeans(configWidgets, sceneId, infoJson)
            }
            withContext(Dispatchers.Main) {
                // infoJson is also passed unparsed. detailButton keeps only the detail buttons
                // that filterUsableButton allows for buttonScene and the loaded permissions; when
                // buttonConfig is null, the filter receives null.
                this@CommonFormDetailViewModel.mutableUiState.value = DetailState.Successful(
                    value = exportDesc,
                    fromRule = formRuleList,
                    infoJson = infoJson,
                    detailButton = buttonConfig?.detailButton.filterUsableButton(buttonScene, buttonPermissionList)
                )
            }
        }
    }
}
