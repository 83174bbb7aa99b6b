/*
 * Shows a low-code form for filling out automation content and submits it. The JSON extra "data"
 * fills the view model's query parameter, form key, field names and function button, and a present
 * form key selects edit mode instead of add. A coroutine collects the view model's load states: it
 * shows loading, shows an error toast and the empty view, or sizes the form container and renders
 * the returned metadata and rules. The submit button validates the form, opens a loading dialog
 * and observes the submit result with FillOutAutoContentResultObserver. getInfo is called last,
 * after the collector has been launched.
 */
package com.norvivex.slm.ui.form.auto.fillOutAutoContent

import androidx.core.view.updateLayoutParams
import android.view.Gravity
import android.view.ViewGroup
import android.os.Bundle
import androidx.activity.viewModels
import app.ext.getErrorMessage
import app.ext.fromJson
import app.config.AppConfig
import app.form.autofill.AutoContentState
import app.form.autofill.FillOutAutoContentResultObserver
import app.refresh.style.LoadState
import app.lowcode.form.core.FieldType
import app.form.binding.LowCodeForm
import app.support.outline.text.TextHelper
import app.ktx.core.view.setDebounceClick
import com.norvivex.slm.R
import com.norvivex.slm.bean.LowCodeFillOutAutomationContentExtra
import com.norvivex.slm.databinding.ActivityFillOutAutoContentBinding
import com.mitara.base.activity.BaseActivity
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class FillOutAutoContentActivity : BaseActivity() {

    companion object {

        const val REQUEST_CODE = 0

    }

    private lateinit var binding: ActivityFillOutAutoContentBinding

    val viewModel: FillOutAutoContentViewModel by viewModels()

    /** Hides the loading popup once the submit request has answered. */
    fun hideLoading() = dismissLoading()

    override fun getLayoutResId() = R.layout.activity_fill_out_auto_content

    private val formHelper = LowCodeForm(scope)

    override fun initData(savedInstanceState: Bundle?) {
        binding = ActivityFillOutAutoContentBinding.bind(bindingRootView)
        // When the extra is missing, the view model's fields are left as they were.
        intent?.getStringExtra("data")?.fromJson<LowCodeFillOutAutomationContentExtra>()
            ?.run {
                viewModel.queryParameter = formQueryParameter
                viewModel.formKey = dataId
                viewModel.fieldNames = showFieldFieldName
                viewModel.functionButton = button
            }
        showTitle(viewModel.queryParameter?.formName)

        // A null or empty form key opens the form in ADD mode. For example, a dataId of "" still
        // counts as ADD.
        val isEdit = !viewModel.formKey.isNullOrEmpty()
        formHelper.setMode(if (isEdit) LowCodeForm.FormMode.EDIT else LowCodeForm.FormMode.ADD)
        scope.launch {
            viewModel.loadStateFlow.collect { loadState ->
                when (loadState) {
                    is LoadState.Loading -> showLoading()

                    is LoadState.Error -> {
                        // The toast appears only when AppConfig allows toasts and the message is
                        // not empty. The empty view is shown in either case.
                        val err = loadState.throwable.getErrorMessage()

                        if (AppConfig.isShowToast() && err.isNotEmpty()) {
                            TextHelper.showTipToast(R.layout.toast_tip_icon, Gravity.CENTER, err)
                        }
                        showEmpty()
                    }

                    is AutoContentState.Success -> {
                        showContent()
                        loadState.metadata?.run {
                            if (isNotEmpty()) {
                                // Only the first field decides spacing: Group, TalteNor and
                                // SubForm get zero padding, any other code gets the standard
                                // bottom margin. An empty list leaves the layout as it is.
                                val isSpecialField = this[0].code == FieldType.Group.name ||
                                        this[0].code == FieldType.TalteNor.name ||
                                        this[0].code == FieldType.SubForm.name
                                if (isSpecialField) {
                                    binding.formViewLayout.setPadding(0, 0, 0, 0)
                                } else {
                                    // The dimension is cut to whole pixels by toInt, so a value of
                                    // 12.6 px becomes a 12 px bottom margin.
                                    resources.getDimension(R.dimen.form_group_bottom_margin)
                                        .toInt()
                                        .let { marginBottom ->
                                            binding.formViewLayout.updateLayoutParams<ViewGroup.MarginLayoutParams> { bottomMargin = marginBottom }
                                        }
                                }
                            }
                        }

                        // The form rules are set first. The metadata is then bound with this
                        // activity, and the whole form is rendered into formViewLayout.
                        formHelper.formRules = loadState.formRules
                        formHelper.bindData(this@FillOutAutoContentActivity, loadState.metadata)
                        formHelper.renderRoot(binding.formViewLayout)
                    }

                    else -> {
                    }
                }
            }
        }
        binding.btn.setDebounceClick {
            // Submission starts only when both hasInvalidItem and dispatchEvent return false, and
            // the loading dialog opens before the request is sent.
            if (!formHelper.hasInvalidItem(true) && !formHelper.dispatchEvent(true)) {
                showLoadingDialog2()
                // The parameters are collected from the form only after validation has passed. The
                // returned result is observed with this activity as lifecycle owner, so the
                // observer stops receiving results once the activity is destroyed.
                viewModel.fillOutAutomationContent(formHelper.collectSubmitParams())
                    .observe(
                        this@FillOutAutoContentActivity,
                        FillOutAutoContentResultObserver(this)
                    )
            }
        }
        // This triggers the load whose states the collector above turns into loading, error or
        // content views.
        viewModel.getInfo()
    }

    override fun useMultiTypeLayout() = true

}
