/*
 * Shows a low-code form for adding or editing one record. initData reads the intent extras into
 * the view model, picks ADD or EDIT mode by whether dataId is empty, starts collecting the view
 * model's load-state flow and then starts loading the form info. FormEventCollector turns each
 * LoadState into a loading, empty or content page, and on success it configures the layout, bind
 * the metadata and render the form into linearLayout. The submit button validates through the
 * shared formController, collects parameters and sends them through viewModel.submit. binding is
 * assigned in initData, and the collector and click handler depend on that.
 */
package com.norvivex.slm.ui.form.common.action.update

import app.ext.toJsonString
import app.form.update.info.getInfoCoroutine
import app.ext.requestLiveData
import app.ktx.core.view.setDebounceClick
import androidx.core.view.updateLayoutParams
import android.view.ViewGroup
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.viewModelScope
import app.config.AppConfig
import app.ext.getErrorMessage
import app.ext.getStringRes
import app.form.binding.LowCodeForm
import app.form.update.info.FormResult
import app.form.update.info.UpdateFormSubmitObserver
import app.lowcode.form.core.FieldType
import lowcode.rule.validation.RuleEvaluator
import app.refresh.style.LoadState
import app.support.outline.text.TextHelper
import app.res.ids.CollectionUtils.setLayoutWeight
import com.norvivex.slm.R
import com.norvivex.slm.bean.FormQueryParameter
import com.norvivex.slm.databinding.ActivityUpdateCommonFormBinding
import com.mitara.base.activity.BaseActivity
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class UpdateCommonFormActivity : BaseActivity() {

    lateinit var binding: ActivityUpdateCommonFormBinding

    companion object {
        /**
         * The extra keys here must match the strings initData reads back; leaving dataId null or
         * empty opens the form in add mode.
         */
        fun createIntent(
            context: Context,
            parameter: FormQueryParameter?,
            dataId: String? = null,
            dataInfoJson: String? = null
        ): Intent {
            val intent = Intent(context, UpdateCommonFormActivity::class.java)
            intent.putExtra("FormQueryParameter", parameter)
            intent.putExtra("dataId", dataId)
            intent.putExtra("dataInfoJson", dataInfoJson)
            return intent
        }
    }

    val viewModel: UpdateCommonFormViewModel by viewModels()


    /**
     * Built once with the activity scope and shared by the click handler and FormEventCollector,
     * so both act on the same rendered fields.
     */
    val formController = LowCodeForm(scope)

    override fun getLayoutResId(): Int {
        return R.layout.activity_update_common_form
    }

    override fun useMultiTypeLayout(): Boolean {
        return true
    }

    override fun initData(bundle: Bundle?) {
        binding = ActivityUpdateCommonFormBinding.bind(bindingRootView)
        val formLayout = binding.linearLayout
        formLayout.setLayoutWeight()
        // The cast allows null, so a missing extra leaves formParameter null instead of throwing.
        viewModel.formParameter =
            (intent?.getSerializableExtra("FormQueryParameter") as FormQueryParameter?)
        viewModel.dataId = intent?.getStringExtra("dataId")
        viewModel.fallbackResult = intent?.getStringExtra("dataInfoJson")
        // No separator is added: with dataId "7" and formName "Order" the title is the edit string
        // followed directly by "Order".
        val title = if (!viewModel.dataId.isNullOrEmpty()) {
            getStringRes(R.string.activity_title_edit)
        } else {
            getStringRes(R.string.activity_title_add)
        }

        val name = viewModel.formParameter?.formName.orEmpty()
        showTitle(title + name)

        formController.setMode(
            if (viewModel.dataId.isNullOrEmpty()) LowCodeForm.FormMode.ADD else LowCodeForm.FormMode.EDIT
        )

        // Collection runs in the activity scope, while loading runs in viewModelScope further
        // below.
        scope.launch {
            viewModel.uiStateFlow.collect(FormEventCollector(this@UpdateCommonFormActivity))
        }
        binding.btn.setDebounceClick {
            // Submission goes ahead only when both calls return false. Because of the
            // short-circuit, dispatchEvent is not called when hasInvalidItem already returned true.
            if (formController.hasInvalidItem(true) || formController.dispatchEvent(true)) {
                return@setDebounceClick
            }
            // The same params object goes to submit and to UpdateFormSubmitObserver, so the
            // observer sees exactly what was sent.
            val params = formController.collectSubmitParams()
            showLoadingDialog()
            requestLiveData { viewModel.submit(params) }
                .observe(this, UpdateFormSubmitObserver(this, params))
        }

        // Runs under the view model's exceptionHandler, so a failure in getInfoCoroutine reaches
        // that handler rather than this coroutine's caller.
        viewModel.viewModelScope.launch(viewModel.exceptionHandler) {
            viewModel.getInfoCoroutine()
        }
    }

    /**
     * Holds the activity directly and touches its views on every emission, so it expects binding
     * to be initialised already.
     */
    class FormEventCollector(private val activity: UpdateCommonFormActivity) : FlowCollector<LoadState> {
        override suspend fun emit(value: LoadState) {
            when (value) {
                is LoadState.Loading -> {
                    activity.showLoading()
                }

                is LoadState.Error -> {
                    val error = value.throwable.getErrorMessage()
                    // The toast appears only in debug builds with a non-empty message, but the
                    // page switches to the empty state in every error case.
                    if (AppConfig.isDebug()) {
                        if (error.isNotEmpty()) {
                            TextHelper.showToast(R.layout.toast_tip_icon, Gravity.CENTER, error)
                        }
                    }
                    activity.showEmpty()
                }

                is FormResult.Success -> {
                    activity.showContent()
                    val beans = value.metadata.orEmpty()
                    if (beans.isNotEmpty()) {
                        // Only the first field decides the layout: a Group, TalteNor or SubForm
                        // first field clears all padding, any other type sets the bottom margin
                        // instead.
                        val firstType = beans[0].code
                        if (firstType == FieldType.Group.name || firstType == FieldType.TalteNor.name || firstType == FieldType.SubForm.name) {
                            activity.binding.linearLayout.setPadding(0, 0, 0, 0)
                        } else {
                            activity.binding.linearLayout.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                                bottomMargin = activity.resources.getDimension(R.dimen.form_group_bottom_margin)
                                    .toInt()
                            }
                        }
                    }
                    // Show the submit button only while its availability rule matches the current form values
                    activity.formController.setCallback {
                        // If addFunctionButton or avaliableConfig is null the callback changes
                        // nothing and the button keeps its current visibility; otherwise the
                        // condition is checked against flatBeans and the JSON of the current
                        // submit params.
                        value.addFunctionButton?.avaliableConfig?.let { condition ->
                            activity.binding.btn.visibility =
                                if (RuleEvaluator.evaluateCondition(condition,
                                        activity.formController.flatBeans,
                                        activity.formController.collectSubmitParams().toJsonString()
                                    )) {
                                    View.VISIBLE
                                } else {
                                    View.GONE
                                }
                        }
                    }
                    // Rules and the visibility callback are set before bindData and renderRoot, so
                    // they are already present when the fields are bound and drawn.
                    activity.formController.formRules = value.formRules
                    activity.formController.bindData(
                        context = activity,
                        bean = value.metadata
                    )
                    activity.formController.renderRoot(activity.binding.linearLayout)
                }
            }
        }
    }
}
