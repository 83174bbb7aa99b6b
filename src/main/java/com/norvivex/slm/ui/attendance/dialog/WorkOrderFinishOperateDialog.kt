/*
 * Fetches a flow form's detail and completes its finish step from a loading dialog. The detail's
 * fields become JSON variables, and the button whose code matches OperateButton.FINISH supplies
 * its name, code, action and content config for a FlowFormOperateExtra. If that config asks for no
 * input, shortcut or form, the operation is submitted at once and the form lists are refreshed.
 * Otherwise a Result carrying an intent for the pass operate page goes back to the caller.
 */
package com.norvivex.slm.ui.attendance.dialog

import android.content.Context
import android.content.Intent
import android.view.View
import com.norvivex.slm.R
import com.norvivex.slm.bean.FlowFormOperateExtra
import com.norvivex.slm.bean.FlowFromDetailsButton
import com.norvivex.slm.bean.FormQueryParameter
import com.norvivex.slm.bean.LowCodeAutoButton
import com.norvivex.slm.common.http.exception.errorRequest
import com.norvivex.slm.dialog.loading.ExecuteTaskLoadingDialog
import com.norvivex.slm.ui.form.flow.action.operate.AbsFlowFormOperateActivity
import com.norvivex.slm.ui.form.flow.action.operate.pass.FlowFormPassOperateActivity
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import com.norvivex.slm.ui.form.flow.FlowFormViewModel
import lib.app.module.form.support.FlowFormSupport
import lib.app.module.form.support.operate.button.type.OperateButton
import lib.app.module.json.util.FieldJsonConverter
import app.ext.getString
import app.ext.showToast
import app.ext.toJson
import lib.base.common.util.ext.common.toVariables
import org.json.JSONObject

/**
 * Both constructor values are nullable and go straight into fetchDetail, so a null appId, formCode
 * or dataId is left to that call.
 */
class WorkOrderFinishOperateDialog(context: Context, var formQueryParameter: FormQueryParameter?, var dataId: String?) :
    ExecuteTaskLoadingDialog<WorkOrderFinishOperateDialog.Result>(context) {

    // The view model is bound to this view and released again once the view is detached.
    private val viewModel by lazy {
        val viewModel = FlowFormViewModel()
        viewModel.view = this
        // The listener is declared first with lateinit so that its own body can refer to it when
        // it removes itself.
        lateinit var listener: View.OnAttachStateChangeListener
        listener = object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) = Unit

            override fun onViewDetachedFromWindow(v: View) {
                v.removeOnAttachStateChangeListener(listener)
                // Clearing here ties the view model's work to the dialog's window, so a reopened
                // dialog builds a fresh one only if the lazy value was not yet read.
                viewModel.clear()
            }
        }
        addOnAttachStateChangeListener(listener)
        viewModel
    }

    override suspend fun execute(handler: CoroutineExceptionHandler): Result {
        val detailInfo = viewModel.fetchDetail(formQueryParameter?.appId, formQueryParameter?.formCode, dataId)
            ?: errorRequest(getString(R.string.the_fetch_process_details_data_is_empty))

        val data = detailInfo.fields
        val dataJson = FieldJsonConverter.convert(data?.let(::toJson))
        // Only the first button whose code equals "FINISH" is used; a detail with no such button
        // ends in errorRequest.
        val button = detailInfo.buttons?.firstOrNull { OperateButton.FINISH.name == it.code } ?: errorRequest(getString(R.string.this_process_is_not_available))
        val buttonItem = LowCodeAutoButton(button.name, FlowFromDetailsButton(button.name, button.code, button.action, button.contentConfig?.let(::toJson)))
        val extra = FlowFormOperateExtra()
        extra.taskId = detailInfo.taskId
        // The variables come from the converted field JSON, so the operate call and the operate
        // page receive the same values.
        extra.variables = toVariables(dataJson)
        extra.processLog = FlowFormOperateExtra.ProcessLog(button.code, button.name, detailInfo.procInstId, detailInfo.nodeName, detailInfo.taskId)
        val flowFormContentConfig = buttonItem.button.flowFormContentConfig
        // Without any input, shortcut or form config the button is submitted directly; otherwise the operate page is opened.
        val emptyInputConfig = flowFormContentConfig.isNullOrEmpty() || JSONObject(flowFormContentConfig).let { it.isNull("inputConfig") && it.isNull("shortcutConfig") && it.isNull("formConfig") }
        return if (emptyInputConfig) {
            viewModel.operate(extra)
            // The toast and both FlowFormSupport calls run on the main thread, after operate has
            // returned without throwing.
            withContext(Dispatchers.Main) {
                showToast(getString(R.string.operate_successfully))
                FlowFormSupport.refresh(formQueryParameter)
                FlowFormSupport.notify(formQueryParameter)
                // Idle tells the caller that nothing is left to open.
                Result.Idle
            }
        } else {
            withContext(Dispatchers.Main) {
                Result.StartFinishOperateActivity(AbsFlowFormOperateActivity.newIntent(context, FlowFormPassOperateActivity::class, button.name, formQueryParameter, flowFormContentConfig, extra, dataJson))
            }
        }
    }

    /**
     * The caller's next step: nothing further, or launching the given intent.
     */
    sealed class Result {

        object Idle : Result()
        data class StartFinishOperateActivity(val target: Intent) : Result()
    }
}
