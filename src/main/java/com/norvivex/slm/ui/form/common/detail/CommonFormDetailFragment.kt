/*
 * Shows one form record's detail screen. onCreate copies the fragment arguments into the view
 * model, and initViews reads those values. initViews then collects the view model's uiState.
 * Loading and error states show pages of the multi-type layout. A successful state renders the
 * detail into the scroll view and builds a rule-filtered button bar whose edit and delete clicks
 * open the update screen or the delete dialog. A bus event tied to the form and the first getInfo
 * call both start a load.
 */
package com.norvivex.slm.ui.form.common.detail

import lowcode.rule.validation.RuleEvaluator
import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import app.bus.EventBus
import app.ext.getErrorMessage
import app.ext.setupMultiTypeLayout
import app.config.AppConfig
import lowcode.detail.render.LowCodeDetailRenderer
import app.refresh.style.LoadState
import app.form.cache.ButtonType
import app.form.cache.FormButtonClickHandler
import form.detail.load.DeleteCompletionAction
import form.detail.load.DetailResultListener
import form.detail.load.DetailState
import app.support.outline.text.TextHelper
import app.ext.enableLayoutTransition
import com.dorvovio.buslib.event.DefaultEvent
import com.norvivex.slm.R
import com.norvivex.slm.bean.FormQueryParameter
import com.norvivex.slm.bean.LowCodeAutoButton
import com.norvivex.slm.bean.LowCodeFunctionButton
import com.norvivex.slm.databinding.FragmentCommonFormDetailBinding
import com.norvivex.slm.ui.form.common.action.delete.DeleteCommonFormDialog
import com.norvivex.slm.ui.form.common.action.update.UpdateCommonFormActivity
import com.mitara.base.bean.EventData
import com.mitara.base.dialog.ActivityForResultDialog
import com.mitara.base.fragment.BaseFragment
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class CommonFormDetailFragment : BaseFragment() {

    internal val viewModel by viewModels<CommonFormDetailViewModel>()

    lateinit var binding: FragmentCommonFormDetailBinding

    private val renderer = LowCodeDetailRenderer()

    override fun getLayoutId(): Int = R.layout.fragment_common_form_detail

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // The cast is to a nullable type, so a missing "FormQueryParameter" argument leaves
            // queryParameter null instead of throwing.
            viewModel.queryParameter = it.getSerializable("FormQueryParameter") as FormQueryParameter?
            viewModel.sceneId = it.getString("dataId")
            viewModel.buttonScene = it.getString("sceneCode")
            // The "editable" flag is stored in viewModel.loading, and the current value is the
            // default, so a missing key keeps it; it later decides whether the button bar may
            // show.
            viewModel.loading = it.getBoolean("editable", viewModel.loading)
        }
    }

    override fun initViews(view: View, savedInstanceState: Bundle?) {
        binding = FragmentCommonFormDetailBinding.bind(view)
        binding.multiTypeLayout.setupMultiTypeLayout(requireContext())
        binding.detailViewLayout.enableLayoutTransition()

        // Only three states are handled: LoadState.Loading, DetailState.Successful and
        // LoadState.Error; any other state falls to the empty else branch.
        fragmentScope.launch {
            viewModel.uiState.collect { state ->
                when (state) {
                    is LoadState.Loading -> {
                        binding.multiTypeLayout.isVisible = true
                        binding.scrollView.isVisible = false
                        // 1: loading page
                        binding.multiTypeLayout.showOnly(1)
                        // The button bar is hidden while loading, so buttons from an earlier
                        // detail stay hidden during a reload.
                        binding.layoutAutoButtonList.isGone = true
                    }
                    is DetailState.Successful -> {
                        binding.multiTypeLayout.isGone = true
                        binding.scrollView.isVisible = true
                        // 0: content page
                        binding.multiTypeLayout.showOnly(0)
                        // Items are rendered first and attached to detailViewLayout, and only then
                        // are the form rules applied; a null fromRule is passed on as null.
                        renderer.renderItems(requireContext(), state.value, nestedTab = true)
                        renderer.renderRoot(binding.detailViewLayout)
                        renderer.applyFormRules(state.fromRule?.toMutableList(), state.infoJson)
                        // Each detail button is wrapped and cast to LowCodeFunctionButton, and it
                        // is kept only if its avaliableConfig is null or RuleEvaluator accepts it
                        // against the record value and infoJson; a null detailButton list gives
                        // null.
                        val buttons = state.detailButton?.map { LowCodeAutoButton(it.name, it) }
                            ?.filter {
                                val function = it.button as LowCodeFunctionButton
                                val config = function.avaliableConfig
                                config == null || RuleEvaluator.evaluateCondition(
                                    config,
                                    state.value,
                                    state.infoJson
                                )
                            }
                        // The bar shows only when at least one button survives and editable was
                        // true; for example, three buttons that all fail their conditions leave it
                        // hidden.
                        binding.layoutAutoButtonList.isVisible = !buttons.isNullOrEmpty() && viewModel.loading
                        val buttonLayout = binding.layoutAutoButtonList
                        // Buttons are bound even when the bar is hidden, and the click handler
                        // carries the query parameter and record id.
                        buttonLayout.bindButtons(
                            buttons,
                            FormButtonClickHandler(
                                buttonLayout,
                                viewModel.queryParameter,
                                viewModel.sceneId
                            ) { autoButton ->
                                val button = autoButton.button as LowCodeFunctionButton
                                // A null functionType becomes "", and if no ButtonType has a
                                // matching type, buttonType is null and the click does nothing.
                                val functionType = button.functionType ?: ""
                                // Resolve the button type from its function code
                                val buttonType = ButtonType.values().filter { it.type == functionType }.firstOrNull()
                                when (buttonType) {
                                    ButtonType.EDIT -> {
                                        // The update screen is launched through an
                                        // ActivityForResultDialog with request code 112, and its
                                        // result goes to a DetailResultListener bound to this
                                        // fragment.
                                        val intent = UpdateCommonFormActivity.createIntent(requireContext(), viewModel.queryParameter, viewModel.sceneId)
                                        requireActivity().run {
                                            ActivityForResultDialog().apply {
                                                this.requestCode = 112
                                                setTargetIntent(intent)
                                                setCallBack(DetailResultListener(this@CommonFormDetailFragment))
                                            }.showSafely(supportFragmentManager)
                                        }
                                    }
                                    ButtonType.DELETE -> {
                                        // appId and formCode are read null-safely, so a null
                                        // queryParameter passes nulls to the dialog.
                                        DeleteCommonFormDialog(
                                            requireContext(),
                                            viewModel.queryParameter?.appId,
                                            viewModel.queryParameter?.formCode,
                                            viewModel.sceneId
                                        ).apply {
                                            // After a successful delete, DeleteCompletionAction
                                            // for this fragment is invoked with true.
                                            setSuccessCallback { DeleteCompletionAction(this@CommonFormDetailFragment)(true) }
                                        }.show()
                                    }
                                    else -> {}
                                }
                            }
                        )
                    }
                    is LoadState.Error -> {
                        // The error message is shown as a toast only in debug builds and only when
                        // it is non-empty, but the error page is shown in every case.
                        val err = state.throwable.getErrorMessage()
                        if (AppConfig.isDebug && err.isNotEmpty()) {
                            TextHelper.showIconToast(R.layout.toast_tip_icon, Gravity.CENTER, err)
                        }
                        binding.multiTypeLayout.isVisible = true
                        binding.scrollView.isVisible = false
                        // 3: error page
                        binding.multiTypeLayout.showOnly(3)
                    }
                    else -> {}
                }
            }
        }

        // The bus key joins appId, formCode and "2"; for example, appId "a1" with formCode "f9"
        // gives "a1f92", and a null parameter makes both parts "null".
        val parameter = viewModel.queryParameter
        // Reload the detail when an event with code 2 arrives for this form
        val observer = Observer<Any> { data ->
            if (data is EventData && data.code == 2) {
                // Only EventData whose code is 2 triggers a reload, and the observer is tied to
                // viewLifecycleOwner, so it stops with the view.
                viewModel.getInfo()
            }
        }
        (EventBus.getEvent("${parameter?.appId}${parameter?.formCode}2") as DefaultEvent)
            .observe(viewLifecycleOwner, observer)

        // The first load starts only after the state collector and the bus observer are set up.
        viewModel.getInfo()
    }

    companion object {
        /**
         * The four keys written here are the same ones onCreate reads back, and editable ends up
         * in viewModel.loading.
         */
        @JvmStatic
        fun newInstance(parameter: FormQueryParameter?, dataId: String?, sceneCode: String?, editable: Boolean) =
            CommonFormDetailFragment().apply {
                arguments = Bundle().apply {
                    putSerializable("FormQueryParameter", parameter)
                    putString("dataId", dataId)
                    putString("sceneCode", sceneCode)
                    putBoolean("editable", editable)
                }
            }
    }
}
