/*
 * Shows one flow form record, either as an editable low-code form or as a read-only detail view,
 * and binds the buttons that act on it. In onCreate the fragment copies its arguments into the
 * view model; lazyLoad starts the fetch; a collector on the view model's UI state flow then
 * redraws the page as loading, error or success. On success it renders the metadata and binds
 * either the flow buttons, which are matched to FlowAction by code, or the function buttons, which
 * are filtered by their availability rule. Most flow actions first validate and collect the form
 * variables. They then either call a view model method and observe the returned LiveData with a
 * result observer, or open an operate activity with intent extras.
 */
package com.norvivex.slm.ui.form.flow.detail.info

import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.fragment.app.viewModels
import app.ext.getStringRes
import app.ext.getErrorMessage
import app.ext.initMultiTypeLayout
import app.ext.toBeanList
import app.ext.toJsonString
import app.ext.toJson
import app.ext.enableLayoutTransition
import app.config.AppConfig
import app.lowcode.form.core.FieldType
import lowcode.detail.render.LowCodeDetailRenderer
import app.form.binding.LowCodeForm
import lowcode.rule.validation.RuleEvaluator
import app.refresh.style.LoadState
import app.form.cache.FormButtonClickHandler
import app.flow.form.operate.layout.FlowAction
import app.flow.detail.info.FlowFormDetailInfoRefreshObserver
import app.flow.detail.info.FlowFormDetailInfoReloadObserver
import app.flow.detail.info.FlowFormDetailInfoResultObserver
import app.flow.detail.info.FormDetailResult
import app.flow.detail.info.FormInfoRefreshObserver
import app.flow.detail.info.FormInfoResultObserver
import app.flow.detail.info.FormInfoResultObserverAlt
import app.flow.detail.info.FormInfoResultObserverB
import app.flow.detail.info.FormInfoResultObserverC
import app.flow.detail.info.FormInfoSubmitObserver
import app.flow.detail.info.FormInfoSubmitObserverAlt
import app.flow.detail.info.FormInfoSubmitObserverAltB
import app.flow.detail.info.FunctionButtonHandler
import app.support.outline.text.TextHelper
import com.norvivex.slm.R
import com.norvivex.slm.bean.FlowFormOperateExtra
import com.norvivex.slm.bean.FlowFromDetailsButton
import com.norvivex.slm.bean.FormQueryParameter
import com.norvivex.slm.bean.LowCodeAutoButton
import com.norvivex.slm.bean.LowCodeFunctionButton
import com.norvivex.slm.bean.lowCode.BaseLowCodeBean
import com.norvivex.slm.bean.lowCode.LCGroupBean
import com.norvivex.slm.databinding.FragmentLowCodeFlowFormDetailInfoBinding
import com.norvivex.slm.ui.form.flow.action.operate.AbsFlowFormOperateActivity
import com.norvivex.slm.ui.form.flow.action.operate.appraise.FlowFormAppraiseOperateActivity
import com.norvivex.slm.ui.form.flow.action.operate.assistingApply.FlowFormAssistingApplyOperateActivity
import com.norvivex.slm.ui.form.flow.action.operate.countersign.FlowFormCountersignOperateActivity
import com.norvivex.slm.ui.form.flow.action.operate.endApply.FlowFormEndApplyOperateActivity
import com.norvivex.slm.ui.form.flow.action.operate.modifyApply.FlowFormModifyApplyOperateActivity
import com.norvivex.slm.ui.form.flow.action.operate.pass.FlowFormPassOperateActivity
import com.norvivex.slm.ui.form.flow.action.operate.reject.FlowFormRejectOperateActivity
import com.norvivex.slm.ui.form.flow.action.operate.rollBack.FlowFormRollBackOperateActivity
import com.norvivex.slm.ui.form.flow.action.operate.signConfirm.FlowFormSignConfirmOperateActivity
import com.norvivex.slm.ui.form.flow.action.operate.turnOver.FlowFormTurnOverOperateActivity
import com.norvivex.slm.ui.form.flow.action.operate.turnOverApply.FlowFormTurnOverApplyOperateActivity
import com.mitara.base.fragment.BaseFragment
import kotlinx.coroutines.launch
import kotlin.reflect.KClass
import org.json.JSONObject

/**
 * initViews assigns binding before it launches the state collector, so the collector always sees
 * an initialised binding; showLoading and bindAutoButtons read binding too and need initViews to
 * have run first.
 */
class FlowFormDetailInfoFragment : BaseFragment() {

    /**
     * lateinit and assigned in initViews; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentLowCodeFlowFormDetailInfoBinding

    /**
     * Scoped to this fragment by viewModels(), so the query parameter, node id and loaded state
     * live in the view model rather than in the fragment.
     */
    val viewModel: FlowFormDetailInfoViewModel by viewModels()

    override fun getLayoutId(): Int = R.layout.fragment_low_code_flow_form_detail_info

    /**
     * Holds the edit-mode form state. It is bound and rendered only in the isFormUi branch, but
     * getFormVariables and handleFlowAction read it for every action that needs variables,
     * whichever mode was rendered.
     */
    private var variableStore = LowCodeForm(scope)
    /**
     * Renders the read-only detail view used when the loaded result is not form UI.
     */
    private var detailLayoutHelper = LowCodeDetailRenderer()
    /**
     * Receives a color resource id, not a resolved color; it is called only in detail mode, and
     * the default does nothing until a host assigns it.
     */
    var colorCallback: (Color: Int) -> Unit = {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no arguments the three view model fields keep their existing values; the "dataId"
        // argument is stored as nodeId.
        arguments?.let {
            // Casting to a nullable type makes a missing key yield null; a value of another type
            // still throws ClassCastException.
            viewModel.queryParameter = it.getSerializable("formQueryParameter") as FormQueryParameter?
            viewModel.nodeId = it.getString("dataId")
            viewModel.sceneCode = it.getString("sceneCode")
        }
    }

    override fun initViews(view: View, savedInstanceState: Bundle?) {
        binding = FragmentLowCodeFlowFormDetailInfoBinding.bind(view)

        binding.layoutMultiType.initMultiTypeLayout(requireContext())

        binding.formViewLayout.enableLayoutTransition()
        binding.detailViewLayout.enableLayoutTransition()

        // Every emission redraws the page, so the latest state always wins over an earlier one.
        scope.launch {
            viewModel.uiStateFlow.collect {
                // Hidden at the start of every state so buttons from an earlier success don't stay
                // on screen during loading or error; the success branch shows it again only when
                // buttons get bound.
                binding.layoutAutoButtonList.visibility = View.GONE
                when (it) {
                    is LoadState.Loading -> showLoading()

                    is LoadState.Error -> {
                        // The message reaches the user only in debug builds; in other builds the
                        // error layout alone is shown.
                        val msg = it.throwable.getErrorMessage()
                        // 如果是debug模式，且有错误信息，则显示具体错误
                        if (AppConfig.isDebug() && msg.isNotEmpty()) {
                            TextHelper.showToast(R.layout.toast_tip_icon, Gravity.CENTER, msg)
                        }

                        // Error swaps the scroll content for the multi-type layout at child 3;
                        // showLoading uses child 1 and success resets it to child 0.
                        binding.scrollView.visibility = View.GONE
                        binding.layoutMultiType.visibility = View.VISIBLE
                        binding.layoutMultiType.showOnly(3)
                    }

                    is FormDetailResult.Successful -> {
                        binding.scrollView.visibility = View.VISIBLE
                        binding.layoutMultiType.visibility = View.GONE
                        binding.layoutMultiType.showOnly(0)

                        // 是否表单UI渲染
                        binding.llForm.visibility = if (it.isFormUi) View.VISIBLE else View.GONE
                        // Exactly one of the form and detail containers is visible, chosen by
                        // isFormUi.
                        binding.llDetails.visibility = if (!it.isFormUi) View.VISIBLE else View.GONE

                        // Both headers get the same detailInfo, although only the header inside
                        // the visible container is seen.
                        binding.viewFormHead.setData(it.detailInfo)
                        binding.viewDetailsHead1.setData(it.detailInfo)

                        // 平铺元数据字段
                        val fields = it.metadata?.toBeanList() ?: emptyList()
                        // 流程按钮
                        val flowButtons = it.flowButtons

                        // 表单中有流程按钮时，则不显示功能按钮，反之则显示
                        // 流程按钮为null或空时，才进行属性与功能的判断，否则只绘制流程按钮
                        if (it.isFormUi) {
                            // Set only when there are no flow buttons. Each time the form fires
                            // it, the function buttons are rebound against the current form values
                            // rather than the loaded infoJson, so their availability follows the
                            // user's edits.
                            if (flowButtons.isNullOrEmpty()) {
                                // 增加绑定回调
                                variableStore.callback = {
                                    val jsonResult = variableStore.collectSubmitParams().toJson()
                                    val buttons = it.functionButtons ?: emptyList()
                                    bindAutoButtons(buttons, fields, jsonResult)
                                }
                            }
                            variableStore.mode = LowCodeForm.FormMode.EDIT
                            variableStore.formRules = it.ruleList

                            // 支持Group
                            val context = requireContext()
                            // The whole metadata list becomes the children of one Group bean with
                            // a fixed id and the essential information title, so the form renders
                            // as a single group and bindData receives a single root.
                            val wrapper = LCGroupBean().apply {
                                this.id = "syc_slm_group"
                                this.fieldName = "syc_slm_group"
                                this.code = FieldType.Group.name
                                this.title = getStringRes(R.string.essential_information)
                                this.children = it.metadata
                            }
                            variableStore.bindData(context, listOf(wrapper))
                            variableStore.renderRoot(targetLayout = binding.formViewLayout)
                        } else {
                            // Tells the host which background color resource the detail view uses.
                            colorCallback(R.color.color_tab_layout_background)

                            // Items are rendered first, then attached under detailViewLayout, and
                            // only then are the rules applied against infoJson; a null ruleList
                            // passes null.
                            detailLayoutHelper.renderItems(
                                context = requireContext(),
                                items = it.metadata,
                                nestedTab = true,
                            )
                            detailLayoutHelper.renderRoot(binding.detailViewLayout)
                            detailLayoutHelper.applyFormRules(it.ruleList?.toMutableList(), it.infoJson)
                        }

                        // With no flow buttons, the function buttons are bound once right away
                        // from the loaded infoJson; in form mode the callback set above rebinds
                        // them later with the live values.
                        if (flowButtons.isNullOrEmpty()) {
                            val buttons = it.functionButtons ?: emptyList()
                            bindAutoButtons(buttons, fields, it.infoJson)
                        } else {
                            // Each flow button is wrapped as a FlowFromDetailsButton, with its
                            // content config turned into a JSON string or left null;
                            // handleFlowAction inspects that string to choose between the direct
                            // call and the operate screen.
                            val functions = flowButtons.map { button ->
                                LowCodeAutoButton(
                                    button.name,
                                    FlowFromDetailsButton(
                                        name = button.name,
                                        code = button.code,
                                        action = button.action,
                                        button.contentConfig?.toJsonString()
                                    )
                                )
                            }
                            binding.layoutAutoButtonList.visibility = View.VISIBLE
                            binding.layoutAutoButtonList.bindButtons(functions) { lowcode ->
                                val button = lowcode.button as FlowFromDetailsButton
                                // The code must equal an enum name exactly; a null or unknown code
                                // gives null and falls to the empty else branch.
                                when (flowActionByName(button.code)) {
                                    FlowAction.REJECT -> { // 拒绝
                                        handleFlowAction(button, FlowFormRejectOperateActivity::class)
                                    }
                                    FlowAction.FINISH -> { // 通过
                                        handleFlowAction(button, FlowFormPassOperateActivity::class)
                                    }
                                    FlowAction.STASH -> { // 暂存
                                        // A null result means validation failed or an event was
                                        // consumed, so the click ends here without a loading
                                        // dialog.
                                        val variables = getFormVariables() ?: return@bindButtons
                                        showLoadingDialog()
                                        // The fragment is the lifecycle owner, so the observer
                                        // stops receiving once the fragment is destroyed.
                                        viewModel.stash(variables).observe(this@FlowFormDetailInfoFragment, FormInfoSubmitObserver(this@FlowFormDetailInfoFragment))
                                    }
                                    FlowAction.TURN_OVER -> { // 转办
                                        handleFlowAction(button, FlowFormTurnOverOperateActivity::class)
                                    }
                                    FlowAction.COUNTERSIGN -> { // 会签
                                        handleFlowAction(button, FlowFormCountersignOperateActivity::class)
                                    }
                                    FlowAction.ROLL_BACK -> { // 退回
                                        handleFlowAction(button, FlowFormRollBackOperateActivity::class)
                                    }
                                    FlowAction.TURN_OVER_APPLY -> { // 转办申请
                                        handleFlowAction(button, FlowFormTurnOverApplyOperateActivity::class)
                                    }
                                    FlowAction.ASSISTING_APPLY -> { // 协办申请
                                        handleFlowAction(button, FlowFormAssistingApplyOperateActivity::class)
                                    }
                                    FlowAction.END_APPLY -> { // 终止申请
                                        handleFlowAction(button, FlowFormEndApplyOperateActivity::class)
                                    }
                                    FlowAction.SIGN_CONFIRM -> { // 签收确认
                                        // Sign-confirm skips form validation and
                                        // FlowFormOperateExtra; the receiving activity gets the
                                        // ids as separate extras, under the capitalised
                                        // "FormQueryParameter" key.
                                        val context = requireContext()
                                        val intent = Intent(context, FlowFormSignConfirmOperateActivity::class.java)
                                        intent.putExtra("title", button.name)
                                        intent.putExtra("dataId", viewModel.nodeId)
                                        intent.putExtra("taskId", viewModel.taskId)
                                        intent.putExtra("contentConfig", button.flowFormContentConfig)
                                        intent.putExtra("FormQueryParameter", viewModel.queryParameter)
                                        startActivity(intent)
                                    }
                                    FlowAction.MODIFY_APPLY -> { // 修改申请
                                        handleFlowAction(button, FlowFormModifyApplyOperateActivity::class)
                                    }
                                    FlowAction.DRAFT_STASH -> { // 暂存草稿
                                        val variables = getFormVariables() ?: return@bindButtons
                                        showLoadingDialog()
                                        viewModel.draftStash(
                                            button.code,
                                            button.name,
                                            variables
                                        ).observe(this@FlowFormDetailInfoFragment, FlowFormDetailInfoRefreshObserver(this@FlowFormDetailInfoFragment))
                                    }
                                    FlowAction.SUBMIT -> { // 提交
                                        val variables = getFormVariables() ?: return@bindButtons
                                        showLoadingDialog()
                                        viewModel.submit(button.code, button.name, variables)
                                            .observe(this@FlowFormDetailInfoFragment, FormInfoSubmitObserverAltB(this@FlowFormDetailInfoFragment))
                                    }
                                    FlowAction.WITHDRAW -> { // 撤回
                                        // Withdraw sends no form variables and is not validated;
                                        // the node name comes from the view model's detailInfo and
                                        // may be null.
                                        val data = viewModel.detailInfo
                                        val processLog = FlowFormOperateExtra.ProcessLog(
                                            button.code,
                                            button.name,
                                            viewModel.procInstId,
                                            data?.nodeName,
                                            viewModel.taskId
                                        )
                                        showLoadingDialog()
                                        viewModel.withdraw(processLog)
                                            .observe(this@FlowFormDetailInfoFragment, FormInfoSubmitObserverAlt(this@FlowFormDetailInfoFragment))
                                    }
                                    FlowAction.URGE_TO_HANDLE -> { // 催办
                                        // Urging needs no form data and reloads through its
                                        // observer.
                                        showLoadingDialog()
                                        viewModel.urge()
                                            .observe(this@FlowFormDetailInfoFragment, FlowFormDetailInfoReloadObserver(this@FlowFormDetailInfoFragment))
                                    }
                                    FlowAction.APPRAISE -> { // 评价
                                        handleFlowAction(button, FlowFormAppraiseOperateActivity::class)
                                    }
                                    FlowAction.CANCEL -> { // 作废
                                        // Cancel sends the button's action id, not its code.
                                        val actionId = button.action
                                        showLoadingDialog()
                                        viewModel.cancel(actionId)
                                            .observe(this@FlowFormDetailInfoFragment, FormInfoResultObserverAlt(this@FlowFormDetailInfoFragment))
                                    }
                                    else -> {}
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * 绑定自动构建的按钮
     */
    private fun bindAutoButtons(
        buttons: List<LowCodeFunctionButton>,
        fields: List<BaseLowCodeBean>,
        jsonResult: String?
    ) {

        // Wraps every function button, then keeps only those whose avaliableConfig is null or
        // evaluates true against the flattened fields and the given JSON. For example, with three
        // buttons where one has no config, one passes and one fails, two are bound.
        val functions = buttons.map { button ->
            LowCodeAutoButton(button.name, button)
        }.filter {
            val config = (it.button as LowCodeFunctionButton).avaliableConfig
            // 配置值为空不校验
            // 有配置值需要校验
            config == null || RuleEvaluator.evaluateCondition(config, fields, jsonResult)
        }
        // The list is hidden when no button passes, so an empty bar is never shown.
        binding.layoutAutoButtonList.visibility =
            if (functions.isEmpty()) View.GONE else View.VISIBLE
        // 绑定自动构建的按钮
        binding.layoutAutoButtonList.bindButtons(
            functions,
            FormButtonClickHandler(
                layout = binding.layoutAutoButtonList,
                formQueryParameter = viewModel.queryParameter,
                dataId = viewModel.nodeId,
                click = FunctionButtonHandler(this)
            )
        )
    }

    /**
     * Loading shows before the fetch starts; the result arrives later through uiStateFlow, not
     * from this call.
     */
    override fun lazyLoad() {
        showLoading()
        viewModel.getInfo()
    }

    /**
     * 获取表单变量
     */
    private fun getFormVariables(): Map<String, Any?>? {
        // If either check returns true the caller gets null and must abort; only when both pass
        // are the submit params collected.
        if (variableStore.hasInvalidItem(true)) {
            return null
        }
        if (variableStore.dispatchEvent(true)) {
            return null
        }
        return variableStore.collectSubmitParams()
    }

    /**
     * 显示Loading布局
     */
    fun showLoading() {
        binding.scrollView.visibility = View.GONE
        binding.layoutMultiType.visibility = View.VISIBLE
        binding.layoutMultiType.showOnly(1)
    }

    /**
     * 根据名称返回FlowAction
     */
    private fun flowActionByName(name: String?) = FlowAction.values().find {
        it.name == name
    }

    /**
     * 操作按钮处理
     * 无表单配置时，直接处理
     */
    private fun <A : AbsFlowFormOperateActivity<*>> handleFlowAction(
        button: FlowFromDetailsButton,
        target: KClass<A>
    ) {
        // Validation comes first, so an invalid form opens no screen and makes no request.
        val variables = getFormVariables() ?: return
        // The same extra serves both the direct call and the operate activity's intent.
        val extra = FlowFormOperateExtra().apply {
            this.taskId = viewModel.taskId
            this.variables = variables
            this.processLog = FlowFormOperateExtra.ProcessLog(
                button.code,
                button.name,
                viewModel.procInstId,
                viewModel.detailInfo?.nodeName,
                viewModel.taskId
            )
        }
        val actionType = flowActionByName(button.code)
        // Without a content config, only REJECT, FINISH, ROLL_BACK, END_APPLY and MODIFY_APPLY go
        // direct. With a config, any action goes direct when inputConfig, shortcutConfig and
        // formConfig are all absent or JSON null. For example, a TURN_OVER config of
        // {"inputConfig":null} counts as direct; the branch below has no case for TURN_OVER, so
        // the click ends there.
        val operateTypeDirect = if (button.flowFormContentConfig.isNullOrEmpty()) {
            actionType in setOf(
                FlowAction.REJECT,
                FlowAction.FINISH,
                FlowAction.ROLL_BACK,
                FlowAction.END_APPLY,
                FlowAction.MODIFY_APPLY
            )
        } else {
            // JSONObject throws JSONException when the string is not a JSON object.
            val ruleJson = JSONObject(button.flowFormContentConfig)
            ruleJson.isNull("inputConfig")
                    && ruleJson.isNull("shortcutConfig")
                    && ruleJson.isNull("formConfig")
        }
        if (operateTypeDirect) {
            // Each check tests a different action, so at most one request starts.
            if (actionType == FlowAction.REJECT) {
                showLoadingDialog()
                viewModel.reject(extra).observe(this, FormInfoResultObserverC(this))
            }
            if (actionType == FlowAction.FINISH) {
                showLoadingDialog()
                viewModel.pass(extra).observe(this, FlowFormDetailInfoResultObserver(this))
            }
            if (actionType == FlowAction.ROLL_BACK) {
                showLoadingDialog()
                viewModel.rollBack(extra).observe(this, FormInfoRefreshObserver(this))
            }
            if (actionType == FlowAction.END_APPLY) {
                showLoadingDialog()
                viewModel.endApply(extra).observe(this, FormInfoResultObserver(this))
            }
            if (actionType == FlowAction.MODIFY_APPLY) {
                showLoadingDialog()
                viewModel.modifyApply(extra).observe(this, FormInfoResultObserverB(this))
            }
        } else {
            // The operate screen receives a snapshot of the current form values as JSON, together
            // with the extra, the title and the raw content config.
            val context = requireContext()
            val formValueJson = variableStore.collectSubmitParams().toJson()
            val intent = Intent(context, target.java)
            intent.putExtra("FormQueryParameter", viewModel.queryParameter)
            intent.putExtra("title", button.name)
            intent.putExtra("contentConfig", button.flowFormContentConfig)
            intent.putExtra("FlowFormOperateExtra", extra)
            intent.putExtra("formValueJson", formValueJson)
            startActivity(intent)
        }
    }

    companion object {
        /** The first tab / list position the result observers start from. */
        const val DEFAULT_INDEX = 0
    }
}
