/*
 * Shows a loading dialog that, once on screen, deletes the paper with paperId and reports the
 * outcome through onResult. The deletion runs in a coroutine tied to the dialog's view. On success
 * the dialog closes and reports true with no error. On failure the exception handler may toast the
 * error message, then closes the dialog and reports false with the throwable.
 */
package com.norvivex.slm.ui.lorvoDex.dialog

import android.content.Context
import android.view.Gravity
import android.view.View
import app.config.AppConfig
import app.lorvodex.operation.DetachCleanupListener
import app.lorvodex.operation.LorvoDexDeleterHolder
import app.ext.getErrorMessage
import app.ui.binding.scope.viewJob
import app.support.outline.text.TextHelper
import com.norvivex.slm.R
import com.norvivex.slm.dialog.loading.LoadingDialog
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

class DeleteLorvoDexDialog(
    context: Context,
    private val paperId: String?,
    private val onResult: (Boolean, Throwable?) -> Unit
) : LoadingDialog(context, null) {

    /**
     * Bound to this dialog's view: released, with its listener removed, when the view detaches.
     */
    private val viewModel by lazy {
        LorvoDexDeleterHolder().also {
            it.view = this
            // The listener is given the ref that will hold it, because it has to exist before it
            // can be stored there.
            val ref = Ref.ObjectRef<View.OnAttachStateChangeListener>()
            ref.element = DetachCleanupListener(it, ref)
            addOnAttachStateChangeListener(ref.element)
        }
    }

    /**
     * Closes the loading dialog.
     */
    fun dismissLoading() = dismiss()

    /**
     * Showing the loading dialog starts the deletion.
     */
    override fun onShow() {
        super.onShow()
        val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
            val toastMessage = throwable.getErrorMessage()
            // A toast appears only when AppConfig reports active and the message is non-empty;
            // dismissal and the failure callback happen either way.
            if (AppConfig.isActive() && toastMessage.isNotEmpty()) {
                TextHelper.showToast(
                    R.layout.toast_tip_icon,
                    Gravity.CENTER,
                    toastMessage
                )
            }
            dismissLoading()
            onResult.invoke(false, throwable)
        }
        // viewModel is first read inside this coroutine, so the deleter holder and its detach
        // listener are created when the dialog is first shown.
        viewJob.launch(exceptionHandler) {
            viewModel.deleter.delete(paperId)
            // In both outcomes the dialog is dismissed before onResult runs.
            dismissLoading()
            onResult.invoke(true, null)
        }
    }

}
