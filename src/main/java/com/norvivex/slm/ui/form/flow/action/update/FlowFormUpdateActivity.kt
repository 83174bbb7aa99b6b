/*
 * Renders a low-code form for adding or editing a flow record and shows server-defined buttons
 * that stash a draft or submit it. initData copies the launch extras into the view model and picks
 * ADD or EDIT mode. It then starts collecting updateStateFlow, and only after that starts
 * FormInfoLoader on the view model's scope. Loading hides the button bar, an error shows the empty
 * state, and a success result binds fields, rules and buttons to the LowCodeForm. A button tap
 * runs getFormData, which validates the form before a repository call whose LiveData is observed
 * by an event or submit observer.
 */
package com.norvivex.slm.ui.form.flow.action.update

import androidx.lifecycle.lifecycleScope
import androidx.core.view.updateLayoutParams
import android.view.ViewGroup
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.viewModelScope
import app.ext.getErrorMessage
import app.ext.getStringRes
import app.ext.requestLiveData
import app.ext.toJsonString
import app.config.AppConfig
import app.flowform.update.coroutine.FlowFormUpdateResult
import app.flowform.update.coroutine.FlowUpdateEventObserver
import app.flowform.update.coroutine.FlowUpdateSubmitObserver
import app.flowform.update.coroutine.FormInfoLoader
import app.flow.form.operate.layout.FlowAction
import app.refresh.style.LoadState
import app.lowcode.form.core.FieldType
import app.form.binding.LowCodeForm
import app.support.outline.text.TextHelper
import com.norvivex.slm.R
import com.norvivex.slm.bean.FlowFromDetailsButton
import com.norvivex.slm.bean.FormQueryParameter
import com.norvivex.slm.bean.LowCodeAutoButton
import com.norvivex.slm.databinding.ActivityFlowFormUpdateBinding
import kotlinx.coroutines.launch
import com.mitara.base.activity.BaseActivity

class FlowFormUpdateActivity : BaseActivity() {

    private lateinit var binding: ActivityFlowFormUpdateBinding
    val viewModel by viewModels<FlowFormUpdateViewModel>()
    private val formMode = LowCodeForm(lifecycleScope)

    override fun getLayoutResId(): Int {
        return R.layout.activity_flow_form_update
    }

    override fun initData(savedInstanceState: Bundle?) {
        binding = ActivityFlowFormUpdateBinding.bind(bindingRootView)

        // These keys are the ones createIntent writes. A missing extra leaves the matching
        // property null, and the dataInfoJson extra is stored in sceneCode.
        viewModel.formParameter = intent?.getSerializableExtra("FormQueryParameter") as FormQueryParameter?
        viewModel.dataId = intent?.getStringExtra("dataId")
        viewModel.sceneCode = intent?.getStringExtra("dataInfoJson")

        // The title is always the add label followed by the form name. When formParameter or
        // formName is null, only the label is shown.
        showTitle(getStringRes(R.string.activity_title_add) + viewModel.formParameter?.formName.orEmpty())

        // Both null and an empty dataId give ADD mode, while a value such as "42" gives EDIT mode.
        formMode.setMode(if (viewModel.dataId.isNullOrEmpty()) LowCodeForm.FormMode.ADD else LowCodeForm.FormMode.EDIT)
        lifecycleScope.launch {
            viewModel.updateStateFlow.collect { state ->
                when (state) {
                    is LoadState.Loading -> {
                        // The button bar stays hidden while loading and becomes visible again only
                        // in the success branch, when buttons exist.
                        binding.layoutAutoButtonList.visibility = View.GONE
                        showLoading()
                    }

                    is LoadState.Error -> {
                        val errorMessage = state.throwable.getErrorMessage()
                        // The raw error text appears only in debug builds and only when it is
                        // non-empty. In every case the screen falls back to the empty state.
                        if (AppConfig.isDebug && errorMessage.isNotEmpty()) {
                            TextHelper.showIconToast(R.layout.toast_tip_icon, Gravity.CENTER, errorMessage)
                        }
                        showEmpty()
                    }

                    is FlowFormUpdateResult.Successful -> {
                        showContent()

                        val lowCodeBeans = state.value
                        if (!lowCodeBeans.isNullOrEmpty()) {
                            val type = lowCodeBeans.first().code
                            // Only the first field's type decides spacing. If the form starts with
                            // a Group, TalteNor or SubForm, padding is cleared. Otherwise a
                            // bottom margin is added.
                            if (type != FieldType.Group.name && type != FieldType.TalteNor.name && type != FieldType.SubForm.name) {
                                binding.formViewLayout.updateLayoutParams<ViewGroup.MarginLayoutParams> { bottomMargin = resources.getDimension(R.dimen.form_group_bottom_margin).toInt() }
                            } else {
                                binding.formViewLayout.setPadding(0, 0, 0, 0)
                            }
                        }

                        formMode.setCallback { }
                        // The rules and data are set before renderRoot builds the views, and
                        // fillRelatedFields runs only after rendering.
                        formMode.formRules = state.formRule
                        formMode.bindData(this@FlowFormUpdateActivity, lowCodeBeans)
                        formMode.renderRoot(binding.formViewLayout)
                        formMode.fillRelatedFields("service_demand")

                        binding.layoutAutoButtonList.visibility =
                            if (!state.buttons.isNullOrEmpty()) View.VISIBLE else View.GONE
                        // Each server button is wrapped with its name, code and action, and its
                        // contentConfig is serialized to JSON. A null button list is passed
                        // through as null.
                        binding.layoutAutoButtonList.bindButtons(state.buttons?.map {
                            LowCodeAutoButton(
                                it.name,
                                FlowFromDetailsButton(it.name, it.code, it.action, it.contentConfig?.toJsonString())
                            )
                        }) {
                            val button = it.button as FlowFromDetailsButton
                            // The button code is matched against FlowAction enum names. A code
                            // with no matching name, or any action other than DRAFT_STASH and SUBMIT,
                            // does nothing when tapped.
                            when (FlowAction.values().find { flowAction -> flowAction.name == button.code }) {
                                FlowAction.DRAFT_STASH -> {
                                    // When getFormData returns null because validation failed,
                                    // nothing happens and no loading dialog is shown.
                                    getFormData()?.let { formData ->
                                        showLoadingDialog2()
                                        requestLiveData {
                                            viewModel.repository.draftStash(viewModel.formParameter?.appId, viewModel.formParameter?.formCode, button.code, button.name, formData, viewModel.formDetailInfo?.procInstId)
                                        }.observe(this@FlowFormUpdateActivity, FlowUpdateEventObserver(this@FlowFormUpdateActivity))
                                    }
                                }

                                FlowAction.SUBMIT -> {
                                    getFormData()?.let { formData ->
                                        showLoadingDialog2()
                                        requestLiveData {
                                            // Submit results go to FlowUpdateSubmitObserver, while
                                            // draft results go to FlowUpdateEventObserver. Both
                                            // observers are bound to this activity's lifecycle.
                                            viewModel.repository.submit(viewModel.formParameter?.appId, viewModel.formParameter?.formCode, button.code, button.name, formData, viewModel.formDetailInfo?.procInstId)
                                        }.observe(this@FlowFormUpdateActivity, FlowUpdateSubmitObserver(this@FlowFormUpdateActivity))
                                    }
                                }

                                else -> Unit
                            }
                        }
                    }

                    else -> Unit
                }
            }
        }
        // The load runs in viewModelScope with the view model's exceptionHandler. It is started
        // after the collector above, so the success, error and loading states reach that
        // collector.
        viewModel.viewModelScope.launch(viewModel.exceptionHandler) { FormInfoLoader(viewModel).load() }
    }

    /**
     * Returns null when any item is invalid or when dispatchEvent(true) returns true, and
     * otherwise returns the collected submit parameters. Validation runs first, so dispatchEvent
     * is reached only for a valid form.
     */
    private fun getFormData(): Map<String, Any?>? {
        if (formMode.hasInvalidItem(true)) return null

        if (formMode.dispatchEvent(true)) return null

        return formMode.collectSubmitParams()
    }

    init {
        // This screen always shows the toolbar with its title.
        toolbarVisible = true
    }

    companion object {
        /**
         * The extra keys must match the ones read in initData. Leaving dataId null makes the
         * screen open in ADD mode.
         */
        fun createIntent(
            context: Context, parameter: FormQueryParameter?,
            dataId: String? = null, dataInfoJson: String? = null
        ): Intent {
            val intent = Intent(context, FlowFormUpdateActivity::class.java)
            // The parameter is read back with getSerializableExtra, so it travels as a
            // Serializable under the same key.
            intent.putExtra("FormQueryParameter", parameter)
            intent.putExtra("dataId", dataId)
            intent.putExtra("dataInfoJson", dataInfoJson)
            return intent
        }
    }
}
