package com.norvivex.slm.ui.form.flow.action.operate

import androidx.lifecycle.LiveData
import app.ext.unwrapData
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
     * This must be assigned before first read, or access throws
     * UninitializedPropertyAccessException.
     */
    lateinit var extra: FlowFormOperateExtra

    val dataSource = FlowFormOperateRepository()

    /**
     * Starts as Loading, so observers see a loading state before any request finishes.
     */
    private val mutableState: MutableStateFlow<LoadState> = MutableStateFlow(LoadState.Loading())
    val state = mutableState.asStateFlow()

    /**
     * A null formCode is passed through when queryParameter has not been set.
     */
    suspend fun fetchForm() =
        dataSource.getForm(queryParameter?.formCode).unwrapData()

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
