/*
 * Drives one form dispatch screen. It reads a JSON extra into the view model, collects the view
 * model's state flow to show loading, render the form or show an error, and then starts loading
 * the layout config. The submit button checks the form, collects its parameters and sends them
 * with the view model through DispatchInvokeContinuation. FormDispatchResultObserver handles the
 * result. The activity and the view model share the query parameter, button, process instance id
 * and data id fields.
 */
package com.norvivex.slm.ui.form.auto.dispatch

import app.ktx.core.view.setDebounceClick
import app.form.dispatch.LayoutState
import app.form.dispatch.LayoutConfigLoader
import app.form.dispatch.DispatchInvokeContinuation
import app.form.binding.LowCodeForm
import app.config.AppConfig
import app.form.dispatch.FormDispatchResultObserver
import app.refresh.style.LoadState
import app.support.outline.text.TextHelper
import app.ext.getErrorMessage
import app.ext.fromJson
import app.ext.toLiveData
import androidx.activity.viewModels
import androidx.lifecycle.viewModelScope
import android.os.Bundle
import android.view.Gravity
import com.norvivex.slm.R
import com.norvivex.slm.bean.FlowFormDispatchOperateExtra
import com.norvivex.slm.databinding.ActivityFormDispatchOperateBinding
import com.mitara.base.activity.BaseActivity
import kotlinx.coroutines.launch

class FormDispatchOperateActivity : BaseActivity() {
    override fun getLayoutResId() = R.layout.activity_form_dispatch_operate

    companion object {
        const val defaultFlag = 0
    }

    override fun useMultiTypeLayout(): Boolean = true

    /**
     * The form engine is built on the activity's scope. The state collector uses it to render, and
     * the submit handler uses it to check and collect values.
     */
    private val formOperator = LowCodeForm(scope)
    private lateinit var binding: ActivityFormDispatchOperateBinding
    private val viewModelDelegate by viewModels<FormDispatchOperateViewModel>()
    val viewModel get() = viewModelDelegate

    /** Hides the loading popup once the dispatch request has answered. */
    fun hideLoading() = dismissLoading()

    override fun initData(savedInstanceState: Bundle?) {
        // The binding is lateinit, so it must be set here before the click handlers and the
        // collector below use it.
        binding = ActivityFormDispatchOperateBinding.bind(bindingRootView)

        // 获取意图传参
        val dataJson = intent.getStringExtra("dataJson")
        // When the dataJson extra is missing, extra is null. The view model then keeps its null
        // defaults, and the title gets a null name.
        val extra = dataJson?.fromJson(FlowFormDispatchOperateExtra::class.java)
        if (extra != null) {
            viewModel.run {
                queryParameter = extra.formQueryParameter
                button = extra.button
                processInstanceId = extra.processInstanceId
                dataId = extra.dataId
            }
        }

        // 为打开控件做准备
        formOperator.setMode(LowCodeForm.FormMode.ADD)
        showTitle(viewModel.button?.name)

        // 绑定监听
        scope.launch {
            // uiStateFlow is a StateFlow, so the collector first gets its current value, which
            // starts as Loading, and then only the latest value after each change.
            viewModel.uiStateFlow.collect { state ->
                when (state) {
                    is LoadState.Loading -> showLoading()
                    is LayoutState.InitializeLayout -> {
                        // The metadata is bound to the form before the root is rendered into
                        // fixedFormLayout.
                        showContent()
                        // 数据绑定
                        formOperator.bindData(this@FormDispatchOperateActivity, state.metadata)

                        // 渲染入口
                        formOperator.renderRoot(binding.fixedFormLayout)
                    }

                    is LoadState.Error -> {
                        // A failure always switches to the empty view. The error text is shown as
                        // a toast only in debug builds and only when it is not empty.
                        showEmpty()
                        val message = state.throwable.getErrorMessage()
                        if (AppConfig.isDebug() && message.isNotEmpty()) {
                            TextHelper.showToast(R.layout.toast_tip_icon, Gravity.CENTER, message)
                        }
                    }

                    else -> {}
                }
            }
        }

        binding.btnCancel.setDebounceClick {
            finish()
        }

        binding.btn.setDebounceClick {
            // A true result from either check blocks submission; dispatchEvent runs only when
            // hasInvalidItem returns false.
            if (formOperator.hasInvalidItem(true) || formOperator.dispatchEvent(true)) {
                return@setDebounceClick
            }
            // The loading dialog appears only after both checks have passed.
            showLoadingDialog()

            val model = viewModel
            // Parameters are collected only after the checks pass, so they come from a form that
            // has no invalid item.
            val params = formOperator.collectSubmitParams()
            // toLiveData wraps the suspend dispatch call. The result is delivered to
            // FormDispatchResultObserver under this activity's lifecycle.
            toLiveData { DispatchInvokeContinuation(model, params)() }
                .observe(this@FormDispatchOperateActivity, FormDispatchResultObserver(this@FormDispatchOperateActivity))
        }

        // 加载表单详情
        val model = viewModel
        // With exceptionHandler attached, any exception thrown while loading becomes
        // LoadState.Error. The collector above then turns it into the empty view.
        model.viewModelScope.launch(model.exceptionHandler) {
            LayoutConfigLoader(model).getLayoutConfig()
        }
    }
}
