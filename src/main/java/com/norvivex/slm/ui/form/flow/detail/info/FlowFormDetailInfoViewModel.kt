/*
 * Loads and assembles the detail page of a flow form record. getInfo first fetches widgets, rules,
 * scene button config, button permissions and the record detail in parallel. It then resolves the
 * people on the record, flattens the record's fields into one JSON object and publishes the result
 * on uiStateFlow. The flow action methods wrap continuations that receive this view model and call
 * back into its internal request methods. queryParameter, nodeId and sceneCode are read by every
 * load, so they must be set before getInfo runs.
 */
package com.norvivex.slm.ui.form.flow.detail.info

import app.ext.parseLowCodeBeans
import androidx.lifecycle.viewModelScope
import app.ext.extractData
import app.base.core.utils.ext.common.getBooleanSafely
import app.base.core.utils.ext.common.getJsonObjectSafely
import app.base.core.utils.ext.common.getStringSafely
import app.base.core.utils.ext.common.getValueSafely
import app.ext.toJsonString
import app.ext.requestLiveData
import app.flow.detail.info.CancelCoroutine
import app.flow.detail.info.DraftStashCoroutine
import app.flow.detail.info.EndApplyCoroutine
import app.flow.detail.info.FlowFormDetailInfoRepository
import app.flow.detail.info.ModifyApplyLambda
import app.flow.detail.info.PassLambda
import app.flow.detail.info.RejectCoroutine
import app.flow.detail.info.RollBackCoroutine
import app.flow.detail.info.stash
import app.flow.detail.info.submit
import app.flow.detail.info.urge
import app.flow.detail.info.withdraw
import app.flow.detail.info.FormDetailResult
import app.flow.form.operate.layout.FlowAction
import app.refresh.style.LoadState
import com.norvivex.slm.bean.FlowFormDetailInfo
import com.norvivex.slm.bean.FlowFormOperateExtra
import com.norvivex.slm.bean.FormQueryParameter
import com.norvivex.slm.bean.FunctionButtonPermission
import com.norvivex.slm.bean.LowCodeFormRule
import com.norvivex.slm.bean.SceneButtonConfig
import com.norvivex.slm.bean.filterUsableButton
import com.norvivex.slm.ui.form.BaseFormViewModel
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONObject
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

class FlowFormDetailInfoViewModel : BaseFormViewModel() {

    /**
     * Shared by getInfo and by the continuations that reach it through this view model.
     */
    val repository = FlowFormDetailInfoRepository()

    /**
     * Replaced by each getInfo run and then enriched in place with the resolved members before it
     * is published.
     */
    var detailInfo: FlowFormDetailInfo? = null

    /**
     * Starts as Loading; getInfo replaces it with FormDetailResult.Successful, or the exception
     * handler replaces it with Error.
     */
    private val uiState = MutableStateFlow<LoadState>(LoadState.Loading())
    val uiStateFlow = uiState.asStateFlow()

    // 表单查询参数
    @JvmField
    var queryParameter: FormQueryParameter? = null

    // 用户节点id
    var nodeId: String? = null

    // 场景码
    var sceneCode:String?=null

    /**
     * Both are copied from the detail on each load, so they are null until the first load finishes
     * or when the detail came back null.
     */
    var taskId: String? = null
    var procInstId: String? = null

    private val exceptionHandler = ExceptionHandler(this)

    /**
     * When a load fails, the exception comes out of withContext into the launched coroutine, which
     * passes it here, so the page shows Error instead of crashing.
     */
    class ExceptionHandler(private val viewModel: FlowFormDetailInfoViewModel) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            viewModel.uiState.value = LoadState.Error(exception)
        }
    }

    private suspend fun fetchFormRules(): List<LowCodeFormRule>? {
        return extractData(repository.getFormRule(queryParameter?.formCode))
    }

    private suspend fun fetchDetailInfo(): FlowFormDetailInfo? {
        return extractData(repository.getFlowFormDetailInfo(queryParameter?.appId, queryParameter?.formCode, nodeId))
    }

    private suspend fun fetchSceneButtonConfig(): SceneButtonConfig? {
        return extractData(repository.getFormFunctionButtonConfig(queryParameter?.appId,queryParameter?.formCode))
    }

    private suspend fun fetchWidgets(): JSONArray? {
        // Only the config widgets of the metadata are kept; a null response gives null widgets.
        return extractData(repository.getMetadata(queryParameter?.appId, queryParameter?.formCode))?.getConfigWidgets()
    }

    /** The request names that the continuations in app/flow/detail/info call. */
    internal suspend fun getBusinessRule() = fetchFormRules()
    /**
     * These wrap the private fetches so code in the app.flow.detail.info package can repeat the
     * same requests with the current queryParameter.
     */
    internal suspend fun getFormFunctionButtonConfig() = fetchSceneButtonConfig()
    internal suspend fun getFunctionButtonPermissions() = fetchButtonPermissions()
    internal suspend fun getMetadata() = fetchWidgets()

    /** 获取按钮权限 */
    private suspend fun fetchButtonPermissions(): List<FunctionButtonPermission>? {
        return extractData(
            repository.getFunctionButtonPermissions(
                queryParameter?.appId,
                queryParameter?.formCode
            )
        )
    }

    // Flow actions of the detail page; each request runs when its result is observed.
    fun stash(variables: Map<String, Any?>) = requestLiveData { stash(this, variables) }
    /**
     * requestLiveData receives the suspend block; the continuations get this view model as their
     * first argument.
     */
    fun draftStash(buttonCode: String?, buttonName: String?, variables: Map<String, Any?>) =
        requestLiveData { DraftStashCoroutine(this, buttonCode, buttonName, variables)() }
    fun submit(buttonCode: String?, buttonName: String?, variables: Map<String, Any?>) =
        requestLiveData { submit(this, buttonCode, buttonName, variables) }
    fun withdraw(processLog: FlowFormOperateExtra.ProcessLog) = requestLiveData { withdraw(this, processLog) }
    fun urge() = requestLiveData { urge(this) }
    fun cancel(action: String?) = requestLiveData { CancelCoroutine(this, action)() }
    fun reject(extra: FlowFormOperateExtra) = requestLiveData { RejectCoroutine(this, extra)() }
    fun pass(extra: FlowFormOperateExtra) = requestLiveData { PassLambda(this, extra)() }
    fun rollBack(extra: FlowFormOperateExtra) = requestLiveData { RollBackCoroutine(this, extra)() }
    fun endApply(extra: FlowFormOperateExtra) = requestLiveData { EndApplyCoroutine(this, extra)() }
    fun modifyApply(extra: FlowFormOperateExtra) = requestLiveData { ModifyApplyLambda(this, extra)() }

    /** Loads the detail again after an action changed the record. */
    fun refresh() = getInfo()

    /** Loads the detail again when the record changed elsewhere (the detail page's bus event). */
    fun refreshData() = getInfo()

    /** Loads the form again after a stash; the page stays as it is. */
    fun reloadFormOnly() = getInfo()

    fun getInfo() {
        // Passing the handler to launch is what makes it apply; a failure in any of the five async
        // loads cancels the others and surfaces here.
        viewModelScope.launch(exceptionHandler) {
            var widgets: JSONArray? = null
            var rules: List<LowCodeFormRule>? = null
            var sceneButtonConfig: SceneButtonConfig? = null
            var functionButtonPermissions: List<FunctionButtonPermission>? = null
            // The five requests run concurrently on IO, and each writes its result into the local
            // variables or into detailInfo.
            withContext(Dispatchers.IO) {
                val jobs = listOf(
                    async(exceptionHandler) { widgets = fetchWidgets() },
                    async(exceptionHandler) { rules = fetchFormRules() },
                    async(exceptionHandler) { sceneButtonConfig = fetchSceneButtonConfig() },
                    async(exceptionHandler) { functionButtonPermissions = fetchButtonPermissions() },
                    async(exceptionHandler) { detailInfo = fetchDetailInfo() }
                )
                // All results are read only after this returns, so every later step sees values
                // from the same load.
                jobs.awaitAll()
            }
            taskId = detailInfo?.taskId
            procInstId = detailInfo?.procInstId
            val infoJson = detailInfo?.fields?.toJsonString()
            // hasPermission may be null; only an exact true turns on the form UI below.
            val hasPermission = detailInfo?.hasPermission
            val flowButtons = detailInfo?.buttons
            // 更新流程人员信息
            val creator = detailInfo?.create_by
            // The creator comes first, then sponsors, then assistants. An id in more than one role
            // is sent more than once, because nothing removes duplicates.
            val staffIds = mutableListOf<String>().apply {
                if (!creator.isNullOrEmpty()) {
                    add(creator)
                }
                detailInfo?.sponsorList?.takeIf { it.isNotEmpty() }?.let { addAll(it) }
                detailInfo?.assistantList?.takeIf { it.isNotEmpty() }?.let { addAll(it) }
            }
            // The organization lookup runs on the launch dispatcher after the IO block, and only
            // when at least one id was collected.
            if (staffIds.isNotEmpty()) {
                val memberList =
                    extractData(repository.getBatchOrganizationInfo(staffIds, null))?.userInfo ?: emptyList()
                // Each id is matched against the returned users, and ids with no match are dropped
                // by mapNotNull. For example, sponsors [a, b] with only a returned give a
                // one-element list. If the lookup returns null, every member stays unresolved.
                detailInfo?.apply {
                    starterMember = memberList.find { it.id == create_by }
                    sponsorMemberList = ArrayList(sponsorList.orEmpty().mapNotNull { sponsor -> memberList.find { it.id == sponsor } })
                    assistantMemberList = ArrayList(assistantList.orEmpty().mapNotNull { assistant -> memberList.find { it.id == assistant } })
                }
            }
            // Flattens the field list into one object. A field {fieldName: amount, value: 5,
            // required: true} yields the keys amount=5, amountrequired=true, amounteditable and
            // amountvisible. A later field with the same name overwrites the earlier one, and a
            // missing name gives the keys required, editable and visible.
            val jsonObject = JSONObject()
            if (!infoJson.isNullOrEmpty()) {
                val jsonArray = JSONArray(infoJson)
                for (index in 0 until jsonArray.length()) {
                    val json = jsonArray.getJsonObjectSafely(index)
                    val fieldName = json.getStringSafely("fieldName") ?: ""
                    jsonObject.put(fieldName, json.getValueSafely("value"))
                    jsonObject.put("${fieldName}required", json.getBooleanSafely("required"))
                    jsonObject.put("${fieldName}editable", json.getBooleanSafely("editable"))
                    jsonObject.put("${fieldName}visible", json.getBooleanSafely("visible"))
                }
            }
            val info = jsonObject.toString()
            // The widgets are combined with the flattened values for this node, which gives the
            // form metadata.
            val metadata = parseLowCodeBeans(widgets, nodeId, info)
            // The scene's detail buttons are narrowed by sceneCode and the fetched permissions.
            val buttons = sceneButtonConfig?.detailButton.filterUsableButton(sceneCode,functionButtonPermissions)
            // The state is set on Main so observers receive it on the UI thread.
            withContext(Dispatchers.Main) {
                // Only flow buttons whose code equals a FlowAction constant name are kept. A
                // button with code PASS survives only if FlowAction has a constant named PASS.
                uiState.value = FormDetailResult.Successful(
                    isFormUi = hasPermission == true,
                    detailInfo = detailInfo,
                    infoJson = info,
                    metadata = metadata,
                    // 过滤操作流程按钮
                    flowButtons = flowButtons?.filter { button -> FlowAction.values().any { it.name == button.code } },
                    ruleList = rules,
                    functionButtons = buttons
                )
            }
        }
    }
}
