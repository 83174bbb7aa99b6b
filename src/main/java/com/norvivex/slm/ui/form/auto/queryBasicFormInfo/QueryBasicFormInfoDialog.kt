/*
 * Shows a loading dialog while the basic info of a low-code form, identified by appId and
 * formCode, is fetched. The base dialog runs executeTask, and the holder it uses is built lazily
 * on first access and bound to this dialog's view.
 */
package com.norvivex.slm.ui.form.auto.queryBasicFormInfo

import app.ext.unwrapData
import app.form.autofill.listener.DetachRemoveListener
import app.form.autofill.listener.ListenerHolder

import android.content.Context

import com.norvivex.slm.bean.LowCodeBasicFormInfo
import com.norvivex.slm.dialog.loading.ExecuteTaskLoadingDialog

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlin.jvm.internal.Ref

/**
 * 查询基础表单信息的加载对话框。
 */
class QueryBasicFormInfoDialog(
    context: Context,
    private val appId: String?,
    private val formCode: String?,
) : ExecuteTaskLoadingDialog<LowCodeBasicFormInfo?>(context) {

    // 创建与当前视图绑定的 ViewModel，并注册挂载状态监听
    private val viewModel: ListenerHolder by lazy {
        val model = ListenerHolder()
        model.view = this
        // The reference is filled only after the listener is built, so the listener can reach its
        // own instance once it is registered.
        val listenerRef = Ref.ObjectRef<DetachRemoveListener>()
        val listener = DetachRemoveListener(model, listenerRef)
        listenerRef.element = listener
        addOnAttachStateChangeListener(listener)
        model
    }

    override suspend fun executeTask(handler: CoroutineExceptionHandler): LowCodeBasicFormInfo? {
        return viewModel.repository.queryBasicFormInfo(appId, formCode).unwrapData()
    }
}
