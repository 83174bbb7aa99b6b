/*
 * Runs a low-code automation behind a loading dialog and hands its result to the success callback.
 * The base dialog calls executeTask, which asks the view model to execute the automation for the
 * given button, form and data ids and then passes the response through unwrapResult. The view
 * model is only built the first time executeTask touches it: it gets this dialog as its view, and
 * a WindowDetachListener is registered on the dialog's attach state.
 */
package com.norvivex.slm.ui.form.auto.executeAutoAPI

import android.content.Context
import app.ext.unwrapResult
import com.norvivex.slm.ui.form.auto.executeAutoApi.ExecuteAutoApiViewModel
import com.norvivex.slm.ui.form.auto.executeAutoApi.WindowDetachListener
import com.norvivex.slm.bean.FormQueryParameter
import com.norvivex.slm.bean.LowCodeFunctionButton
import com.norvivex.slm.dialog.loading.ExecuteTaskLoadingDialog
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineExceptionHandler

class ExecuteAutoApiDialog(
    context: Context,
    private val button: LowCodeFunctionButton?,
    private val formId: String?,
    private val dataId: String?,
    parameter: FormQueryParameter?
) : ExecuteTaskLoadingDialog<Any?>(context) {

    // View model bound to this dialog view through an attach-state listener
    private val viewModel: ExecuteAutoApiViewModel by lazy {
        val viewModel = ExecuteAutoApiViewModel()
        viewModel.view = this
        // The holder is created empty and filled with the listener right after construction, so
        // the listener ends up holding a reference to its own instance.
        val listenerRef = Ref.ObjectRef<WindowDetachListener>()
        val listener = WindowDetachListener(viewModel, listenerRef)
        listenerRef.element = listener
        addOnAttachStateChangeListener(listener)
        viewModel
    }

    override suspend fun executeTask(handler: CoroutineExceptionHandler): Any? {
        // The app id comes from the button itself, so a null button sends null for both the button
        // and the app id.
        return viewModel.executeAutomation(
            button,
            formId,
            button?.appId,
            dataId,
        ).unwrapResult()
    }

    override fun notifySuccess(result: Any?) {
        // The result is forwarded unchanged, including a null result.
        successCallback.invoke(result)
    }

}
