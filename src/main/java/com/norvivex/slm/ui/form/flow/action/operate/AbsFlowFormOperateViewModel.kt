package com.norvivex.slm.ui.form.flow.action.operate

import kotlinx.coroutines.launch
import kotlinx.coroutines.CoroutineExceptionHandler
import app.flow.form.operate.layout.ViewModelExceptionHandler
import app.flow.form.operate.layout.LayoutState
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.LiveData
import app.common.core.util.ext.json.getData
import app.flow.form.operate.layout.FlowFormOperateRepository
import app.refresh.style.LoadState
import com.norvivex.slm.bean.FlowFormOperateExtra
import com.norvivex.slm.bean.FormQueryParameter
import com.norvivex.slm.bean.lowCode.BaseLowCodeBean
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import org.json.JSONException
import org.json.JSONObject

abstract class AbsFlowFormOperateViewModel<T> : AbsFlowFormOperateParsingViewModel() {

    var operateId: String? = null
    var operateCode: String? = null
    var queryParameter: FormQueryParameter? = null
    /**
     * Null until the screen reads it from its intent, and null when the intent has none.
     */
    var extra: FlowFormOperateExtra? = null

    val dataSource = FlowFormOperateRepository()

    /**
     * Starts as Loading, so observers see a loading state before any request finishes.
     */
    val mutableState: MutableStateFlow<LoadState> = MutableStateFlow(LoadState.Loading())
    val state = mutableState.asStateFlow()

    /**
     * A null formCode is passed through when queryParameter has not been set.
     */
    suspend fun fetchForm() =
        dataSource.getFormRule(queryParameter?.formCode).getData()

    /**
     * Loads the screen's three forms from the operate config (operateId): the fixed fields, the
     * operate's own input (inputConfig, shortcutConfig) and the flow form's fields (formConfig)
     * with the form's rules, and publishes them as one InitializeLayout; a failure is published
     * as Error.
     */
    fun handleLayout() {
        viewModelScope.launch(ViewModelExceptionHandler(CoroutineExceptionHandler, this)) {
            mutableState.value = LoadState.Loading()
            val json = if (operateId.isNullOrEmpty()) JSONObject() else JSONObject(operateId)
            val fixed = loadAllFormConfigs()
            val config = loadInputConfig(json)
            val form = assembleFormLayoutConfig(json)
            val rules = fetchForm()
            mutableState.value = LayoutState.InitializeLayout(fixed, config, form, rules?.toMutableList())
        }
    }

    abstract fun executeSubmit(
        configMap: HashMap<String, Any?>,
        metadataMap: HashMap<String, Any?>,
        formMap: HashMap<String, Any?>
    ): LiveData<T>

    abstract suspend fun loadAllFormConfigs(): List<BaseLowCodeBean>
    abstract suspend fun assembleFormLayoutConfig(json: JSONObject): List<BaseLowCodeBean>
    /**
     * Subclasses may propagate JSONException from malformed input config.
     */
    @Throws(JSONException::class)
    abstract suspend fun loadInputConfig(json: JSONObject): List<BaseLowCodeBean>

}
