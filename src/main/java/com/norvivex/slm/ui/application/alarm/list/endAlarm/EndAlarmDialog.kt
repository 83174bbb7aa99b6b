/*
 * Shows a loading dialog that, once shown, ends one alarm by id through a lazily built
 * EndAlarmViewModel inside viewJob, then dismisses itself whether the request returns or throws;
 * an error toast appears only in debug builds.
 */
package com.norvivex.slm.ui.application.alarm.list.endAlarm

import android.annotation.SuppressLint
import android.content.Context
import android.view.Gravity
import app.config.AppConfig
import app.ext.getErrorMessage
import app.ui.binding.scope.viewJob
import app.alarm.list.endAlarm.detach.DetachListener
import app.alarm.list.endAlarm.detach.EndAlarmViewModel
import app.support.outline.text.TextHelper
import com.norvivex.slm.R
import com.norvivex.slm.dialog.loading.LoadingDialog
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch

/**
 * 结束告警的加载弹窗，显示后提交结束告警请求，完成或失败后关闭
 */
@SuppressLint("ViewConstructor")
class EndAlarmDialog(
    private val alarmId: String, context: Context
) : LoadingDialog(context, null) {

    // 绑定到当前 View 的 ViewModel，View 挂载状态变化时由监听器处理
    private val viewModel by lazy {
        val viewModel = EndAlarmViewModel()
        viewModel.view = this
        // The holder is created empty and handed to the listener, then filled with that same
        // listener, so the listener can reach itself through the reference.
        val listenerRef = Ref.ObjectRef<DetachListener>()
        val listener = DetachListener(viewModel, listenerRef)
        listenerRef.element = listener
        addOnAttachStateChangeListener(listener)
        viewModel
    }

    override fun onShow() {
        viewJob.launch(CoroutineExceptionHandler { _, ex ->
            val tips = ex.getErrorMessage()
            // A blank message or a non-debug build skips the toast, but the dismiss below still
            // runs, so the dialog never stays open after a failure.
            if (AppConfig.isDebug() && tips.isNotEmpty()) {
                TextHelper.showIconToast(R.layout.toast_tip_icon, Gravity.CENTER, tips)
            }
            dismiss()
        }) {
            viewModel.endAlarm(alarmId)

            // end alarm record successful...

            dismiss()
        }
    }

}
