package com.norvivex.slm.ui.lorvoDex.dialog

import android.content.Context
import android.view.Gravity
import app.config.AppConfig
import app.lorvodex.operation.LorvoDexDeleterHolder
import app.ext.getErrorMessage
import app.ui.binding.scope.viewJob
import app.ui.binding.viewModels
import app.support.outline.text.TextHelper
import com.norvivex.slm.R
import com.norvivex.slm.dialog.loading.LoadingDialog
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch

class DeleteLorvoDexDialog(
    context: Context,
    private val paperId: String?,
    private val onResult: (Boolean, Throwable?) -> Unit
) : LoadingDialog(context, null) {

    private val viewModel by viewModels { LorvoDexDeleterHolder() }

    override fun showLoading() {
        val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
            val toastMessage = throwable.getErrorMessage()
            // The tip is skipped for an empty message or an inactive app, but dismissal and the
            // callback still run.
            if (AppConfig.isActive() && toastMessage.isNotEmpty()) {
                TextHelper.validateArgs(
                    R.layout.toast_tip_icon,
                    Gravity.CENTER,
                    toastMessage
                )
            }
            dismissLoading()
            onResult.invoke(false, throwable)
        }
        // Any exception from delete skips the success path; the handler then dismisses the loading
        // and reports false with the throwable.
        viewJob.launch(exceptionHandler) {
            viewModel.deleter.delete(paperId)
            dismissLoading()
            onResult.invoke(true, null)
        }
    }

}
