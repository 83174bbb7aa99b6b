/*
 * Loading dialog whose background task deletes one form record, identified by appId, formCode and
 * dataId. The deletion goes through the repository of a lazily created UpdateFormHolder, which is
 * built on first use, points back at this view and is handed to a ViewDetachListener registered on
 * it.
 */
package com.norvivex.slm.ui.form.common.action.delete

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import app.ext.unwrap
import com.norvivex.slm.dialog.loading.ExecuteTaskLoadingDialog
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlin.jvm.internal.Ref
import app.form.update.listener.UpdateFormHolder
import app.form.update.listener.ViewDetachListener

@SuppressLint("ViewConstructor")
class DeleteCommonFormDialog(
    context: Context,
    var appId: String?,
    var formCode: String?,
    var dataId: String?
) : ExecuteTaskLoadingDialog<Any?>(context) {

    // Created on first use and tied to this view's attach state
    private val viewModel by lazy {
        val model = UpdateFormHolder()
        model.view = this
        val listenerRef = Ref.ObjectRef<View.OnAttachStateChangeListener>()
        val listener = ViewDetachListener(model, listenerRef)
        // The ref is filled only after the listener exists, because the listener takes the ref
        // when it is constructed.
        listenerRef.element = listener
        addOnAttachStateChangeListener(listener)
        model
    }

    override suspend fun executeTask(handler: CoroutineExceptionHandler): Any? {
        // A null dataId is sent as an empty string in a one-element list.
        return viewModel.repository.deleteForm(
            appId, formCode, listOf(dataId ?: "")
        ).unwrap()
    }

}
