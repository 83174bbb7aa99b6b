/*
 * An abstract screen for one step of a flow operation, holding three low-code forms: fixed, config
 * and auto. It moves intent extras into the view model, puts every form in ADD mode and starts
 * collecting the view model's state. It then wires the buttons and calls handleLayout. When an
 * InitializeLayout state arrives, FlowStateEmitter binds data to the forms and renders them.
 * Submitting validates the forms, records the merged parameters in the process log and hands all
 * three parameter sets to the view model.
 */
package com.norvivex.slm.ui.form.flow.action.operate

import app.ktx.core.view.setDebounceClick
import android.os.Bundle
import android.view.Gravity
import app.config.AppConfig
import app.flow.form.operate.layout.FlowOperateObserver
import app.flow.form.operate.layout.LayoutState
import app.form.binding.LowCodeForm
import app.refresh.style.LoadState
import app.ext.getErrorMessage
import app.support.outline.text.TextHelper
import com.norvivex.slm.R
import com.norvivex.slm.bean.FlowFormOperateExtra
import com.norvivex.slm.bean.FormQueryParameter
import com.norvivex.slm.databinding.ActivityAbsFlowFormOperateBinding
import com.mitara.base.activity.BaseActivity
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

abstract class AbsFlowFormOperateActivity<T> : BaseActivity() {

    override fun getLayoutResId(): Int =
        R.layout.activity_abs_flow_form_operate

    override fun useMultiTypeLayout(): Boolean = true

    lateinit var binding: ActivityAbsFlowFormOperateBinding
    /**
     * All three helpers share the activity's scope and are filled only by FlowStateEmitter.
     */
    val fixedFormHelper = LowCodeForm(scope)
    val configFormHelper = LowCodeForm(scope)
    val autoFormHelper = LowCodeForm(scope)

    /**
     * 初始数据
     */
    override fun initData(bundle: Bundle?) {
        binding = ActivityAbsFlowFormOperateBinding.bind(bindingRootView)
        showTitle(intent?.getStringExtra("title"))
        /**
         * 初始化数据
         */
        getViewModel().apply {
            // A missing extra casts to null, while an extra of another type would throw
            // ClassCastException.
            extra = intent?.getSerializableExtra("FlowFormOperateExtra") as FlowFormOperateExtra?
            operateId = intent?.getStringExtra("contentConfig")
            queryParameter = intent?.getSerializableExtra("FormQueryParameter") as FormQueryParameter?
            operateCode = intent?.getStringExtra("formValueJson")
        }
        //init
        LowCodeForm.FormMode.ADD.let {
            fixedFormHelper.setMode(it)
            configFormHelper.setMode(it)
            autoFormHelper.setMode(it)
        }
        scope.launch {
            // Collection runs until the scope ends, sending every state to FlowStateEmitter.
            getViewModel().state.collect(FlowStateEmitter(this@AbsFlowFormOperateActivity))
        }
        binding.btnCancel.setDebounceClick {
            finish()
        }
        binding.btn.setDebounceClick {
            // The checks short-circuit, so submission stops at the first form that reports an
            // invalid item or whose dispatchEvent returns true, and later forms are not checked.
            if (fixedFormHelper.hasInvalidItem(true) ||
                configFormHelper.hasInvalidItem(true) ||
                autoFormHelper.hasInvalidItem(true) ||
                fixedFormHelper.dispatchEvent(true) ||
                configFormHelper.dispatchEvent(true) ||
                autoFormHelper.dispatchEvent(true)
            ) {
                return@setDebounceClick
            }
            //收集参数
            val fixedParam = fixedFormHelper.collectSubmitParams()
            val configParam = configFormHelper.collectSubmitParams()
            val autoParam = autoFormHelper.collectSubmitParams()

            // Config values sit at the top level and auto values are nested under "variables".
            // Each config bean also adds its title under fieldName plus "Name", so a field named
            // "reason" adds "reasonName", with a null title stored as an empty string.
            val collectParams = HashMap<String, Any?>().apply {
                putAll(configParam)
                put("variables", autoParam)
                configFormHelper.flatBeans.forEach { bean ->
                    put(bean.fieldName + "Name", bean.title ?: "")
                }
            }
            // If extra or processLog is null, the safe calls skip this and the map is not kept.
            getViewModel().extra?.processLog?.operateContent = collectParams

            showLoadingPopup()
            // The popup appears before the call, and FlowOperateObserver receives the submit
            // result.
            getViewModel().executeSubmit(fixedParam, configParam, autoParam)
                .observe(this@AbsFlowFormOperateActivity, FlowOperateObserver(this@AbsFlowFormOperateActivity))
        }

        getViewModel().handleLayout()
    }

    class FlowStateEmitter(private val activity: AbsFlowFormOperateActivity<*>) : FlowCollector<LoadState> {
        override suspend fun emit(value: LoadState) {
            when (value) {
                is LoadState.Error -> {
                    val message = value.throwable.getErrorMessage()
                    // The toast shows only when toasts are enabled and the message is non-empty,
                    // but the empty view is shown either way.
                    if (AppConfig.isToastEnabled() && message.isNotEmpty()) {
                        TextHelper.showToast(R.layout.toast_tip_icon, Gravity.CENTER, message)
                    }
                    activity.showEmpty()
                }
                is LoadState.Loading -> {
                    activity.showLoading()
                }
                is LayoutState.InitializeLayout -> {
                    activity.showContent()
                    // Rules go on the auto form before its data is bound.
                    activity.autoFormHelper.formRules = value.formRule
                    activity.fixedFormHelper.bindData(activity, value.fixed)
                    activity.configFormHelper.bindData(activity, value.config)
                    activity.autoFormHelper.bindData(activity, value.form)

                    activity.binding.apply {
                        // Rendering starts only after all three forms have their data.
                        activity.fixedFormHelper.renderRoot(fixedFormLayout)
                        activity.configFormHelper.renderRoot(configFormLayout)
                        activity.autoFormHelper.renderRoot(autoFormLayout)
                    }
                }
                else -> {}
            }
        }
    }


    /**
     * initData and the submit click call this several times, so the extras set here persist only
     * if it returns the same instance each time.
     */
    abstract fun getViewModel(): AbsFlowFormOperateViewModel<T>

    abstract fun setFormData(data: T)
}
