/*
 * Turns a configured low-code function button into its action: an optional confirmation, then
 * either an automation run over a WebSocket or a screen for filling in automation content.
 * handleButtonClick decides whether to ask first and always ends in runButtonAction, which
 * branches on clickConfig.type. For type 0, the socket reply goes to a local handler that opens an
 * execution dialog, shows an alert, or looks up a form and opens it through OpenFormAction.
 * dispatchFlowButton sits in front for flow screens and routes by functionType to this path, to a
 * dispatch screen, or back to the caller's click. All of it lives in the companion object, so
 * callers need no view instance.
 */
package com.norvivex.slm.ui.form

import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.Gravity
import app.ext.getStringRes
import app.ext.showTipDialog
import app.ext.toJsonString
import app.config.AppConfig
import app.api.endpoint.ServerEnvironment
import app.lowcode.cache.UserInfoStore
import app.form.cache.AutoSocketListener
import app.form.cache.ButtonType
import app.form.cache.OpenFormAction
import lowcode.network.ApiServiceFactory
import app.popup.base.loading.showLoading
import app.support.outline.text.TextHelper
import okhttp3.Request
import okhttp3.WebSocket

import com.norvivex.slm.R
import com.norvivex.slm.bean.AutoSocketInfo
import com.norvivex.slm.bean.FlowFormDispatchOperateExtra
import com.norvivex.slm.bean.FormQueryParameter
import com.norvivex.slm.bean.LowCodeFillOutAutomationContentExtra
import com.norvivex.slm.bean.LowCodeFunctionButton
import com.norvivex.slm.ui.form.auto.dispatch.FormDispatchOperateActivity
import com.norvivex.slm.ui.form.auto.executeAutoAPI.ExecuteAutoApiDialog
import com.norvivex.slm.ui.form.auto.fillOutAutoContent.FillOutAutoContentActivity
import com.norvivex.slm.ui.form.auto.queryBasicFormInfo.QueryBasicFormInfoDialog
import com.norvivex.slm.widget.AutoBuildButtonLayout

/**
 * The class body declares nothing beyond the companion object, so the view's own behaviour is
 * whatever AutoBuildButtonLayout provides.
 */
class FormAutoBuildButtonLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AutoBuildButtonLayout(context, attrs, defStyleAttr) {

    companion object {
        fun handleButtonClick(
            context: Context,
            button: LowCodeFunctionButton?,
            dataId: String?,
            parameter: FormQueryParameter?,
            toFillOutAutoContent: () -> Unit = {},
            onError: (Throwable) -> Unit = {},
            onSucceed: () -> Unit = {}
        ) {
            // The confirmation is shown only when doubleCheckFlag is exactly true; false, null or
            // a null button run the action at once. The confirm callback passes the same arguments
            // unchanged, so both routes behave alike after the prompt.
            if (button?.clickConfig?.doubleCheckFlag == true) {
                val title = getStringRes(R.string.whether_or_not_to_perform) + button?.name
                context.showTipDialog(
                    title,
                    clickConfirm = {
                        runButtonAction(
                            context, button, dataId, parameter, toFillOutAutoContent, onError, onSucceed
                        )
                    }
                )
            } else {
                runButtonAction(context, button, dataId, parameter, toFillOutAutoContent, onError, onSucceed)
            }
        }

        fun runButtonAction(
            context: Context,
            button: LowCodeFunctionButton?,
            dataId: String?,
            parameter: FormQueryParameter?,
            toFillOutAutoContent: () -> Unit,
            onError: (Throwable) -> Unit,
            onSucceed: () -> Unit
        ) {
            // The two type checks are separate ifs, but one type can match only one of them. Any
            // other type, a missing clickConfig or a null button does nothing and calls none of
            // the callbacks.
            if (button?.clickConfig?.type == 0) { // 自动接口
                val handler: (WebSocket, AutoSocketInfo) -> Unit = handler@{ socket, data ->
                    if (!data.sessionId.isNullOrEmpty()) {
                        val connectDialog = ExecuteAutoApiDialog(
                            context, button, data.sessionId, dataId, parameter
                        )
                        connectDialog.errorCallback = { onError(it) }
                        connectDialog.successCallback = { onSucceed() }
                        connectDialog.show()
                    } else if (data.input?.pageType == "alert") {
                        context.showTipDialog(data.input?.message)
                    } else {
                        // Both appId and pageCode are needed to look up the form. If either is
                        // null or empty, a centred tip toast is shown when allowed and the reply
                        // is dropped.
                        if (data.input?.appId.isNullOrEmpty() || data.input?.pageCode.isNullOrEmpty()) {
                            val toastText = getStringRes(R.string.unable_to_display_without_finding_corresponding_data)
                            if (AppConfig.canShowToast()) {
                                if (toastText.isNotEmpty()) TextHelper.showToast(
                                    R.layout.toast_tip_icon,
                                    Gravity.CENTER,
                                    toastText
                                )
                            }
                            return@handler
                        }
                        // OpenFormAction is built from the reply and the live socket. It is
                        // invoked with the looked-up form info once QueryBasicFormInfoDialog
                        // succeeds; an error there is ignored.
                        val openForm = OpenFormAction(data, context, socket)
                        QueryBasicFormInfoDialog(context, data.input?.appId, data.input?.pageCode).apply {
                            errorCallback = { }
                            successCallback = { openForm(it) }
                            show()
                        }
                    }
                }
                // The listener receives a main-looper Handler and the loading dialog. The dialog
                // is shown before the socket opens.
                val baseSocketHandler = Handler(Looper.getMainLooper())
                // The URL always uses the RELEASE environment and carries the current user's token
                // as a query parameter.
                val request = Request.Builder()
                    .url("${ServerEnvironment.RELEASE.socketUrl}/ws-roboter?token=${UserInfoStore.instance.userInfo?.token}")
                    .build()
                val loadingDialog = context.showLoading()
                loadingDialog.show()
                ApiServiceFactory.client.newWebSocket(
                    request,
                    AutoSocketListener(baseSocketHandler, loadingDialog, handler)
                )
            }
            if (button?.clickConfig?.type == 1) { // 填写自动化内容
                // Here button is known to be non-null, because a null button cannot have type 1.
                // Its appId, pageCode and name therefore build the query parameter directly.
                val extra = LowCodeFillOutAutomationContentExtra(
                    button, FormQueryParameter(button.appId, button.pageCode, button.name),
                    dataId, button.clickConfig?.value
                )
                val fillOutAutoContentIntent = Intent(context, FillOutAutoContentActivity::class.java)
                fillOutAutoContentIntent.putExtra("data", extra.toJsonString())
                context.startActivity(fillOutAutoContentIntent)
                // toFillOutAutoContent runs right after the activity is started, not when that
                // activity finishes.
                toFillOutAutoContent()
            }
        }

        fun dispatchFlowButton(
            context: Context,
            button: LowCodeFunctionButton?,
            parameter: FormQueryParameter?,
            flowId: String?,
            dataId: String?,
            click: (LowCodeFunctionButton?) -> Unit
        ) {
            // The first ButtonType whose type equals functionType is picked, and a null
            // functionType is compared as "". For example, a functionType that matches no enum
            // value yields null and falls through to click(button).
            when (ButtonType.values().filter {
                it.type == (button?.functionType ?: "")
            }.firstOrNull()) {
                // The default no-op callbacks are passed, so CUSTOM buttons started here report no
                // error or success to the caller.
                ButtonType.CUSTOM -> handleButtonClick(context, button, dataId, parameter)
                ButtonType.DISPATCH -> {
                    val extra = FlowFormDispatchOperateExtra(button, parameter, flowId, dataId)
                    val fillOutAutoContentIntent = Intent(context, FormDispatchOperateActivity::class.java)
                    // The dispatch screen receives its JSON under the key "dataJson", while the
                    // fill-out screen uses "data"; each activity reads its own key.
                    fillOutAutoContentIntent.putExtra("dataJson", extra.toJsonString())
                    context.startActivity(fillOutAutoContentIntent)
                }
                else -> click(button)
            }
        }
    }

}
