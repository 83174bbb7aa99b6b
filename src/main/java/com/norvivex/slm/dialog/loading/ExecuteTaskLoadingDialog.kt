/*
 * Loading popup that runs the subclass's suspend executeTask as soon as it is shown. On success it
 * dismisses itself and passes the result to notifySuccess. On an exception, ErrorHandler dismisses
 * it and calls errorCallback. Callbacks must be set before showing, because onShow starts the
 * task; both setters return the dialog for chaining.
 */
package com.norvivex.slm.dialog.loading

import android.content.Context
import android.view.Gravity
import app.config.AppConfig
import app.ext.getErrorMessage
import app.ui.binding.scope.viewJob
import app.ext.showToast
import com.norvivex.slm.R
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch

/**
 * 执行任务加载窗口
 *
 */
abstract class ExecuteTaskLoadingDialog<T>(
    context: Context,
    message: String? = null
) : LoadingDialog(context, message) {

    var successCallback: (T) -> Unit = {}

    /**
     * JvmName avoids a JVM signature clash with the setter Kotlin generates for the
     * successCallback property.
     */
    @JvmName("setSuccessCallbackFn")
    fun setSuccessCallback(l: (T) -> Unit): ExecuteTaskLoadingDialog<T> {
        successCallback = l
        return this
    }

    /**
     * 开始执行
     */
    override fun onShow() {
        val errorHandler = ErrorHandler(this)
        // The same handler is installed in the launch context and also passed into executeTask.
        viewJob.launch(errorHandler) {
            val task = executeTask(errorHandler)
            // Both paths call dismiss() before their callback: here on success, and in ErrorHandler
            // on failure.
            dismiss()
            notifySuccess(task)
        }
    }

    /**
     * 执行成功了
     * @param result 结果
     */
    open fun notifySuccess(result: T) {
        successCallback(result)
    }

    var errorCallback: (Throwable) -> Unit = {}

    @JvmName("setErrorCallbackFn")
    fun setErrorCallback(l: (Throwable) -> Unit) = apply {
        errorCallback = l
    }

    private class ErrorHandler(private val dialog: ExecuteTaskLoadingDialog<*>) :
        CoroutineExceptionHandler, AbstractCoroutineContextElement(CoroutineExceptionHandler.Key) {
        /**
         * Per kotlinx.coroutines, a CancellationException never reaches this handler, so a
         * cancelled task calls neither callback.
         */
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            val message = exception.getErrorMessage()
            // The toast appears only when AppConfig.isDebug is set and the message is non-empty.
            // Dismissal and errorCallback happen in every case.
            if (AppConfig.isDebug && message.isNotEmpty()) showToast(R.layout.toast_tip_icon, Gravity.CENTER, message)
            dialog.dismiss()
            dialog.errorCallback(exception)
        }
    }

    /**
     * 执行任务
     * @param handler 捕获异常
     * @return T
     */
    abstract suspend fun executeTask(handler: CoroutineExceptionHandler): T
}
