/*
 * Shows one child flow form record and lets the user pass or reject it. The intent's query
 * parameter, dataId and taskId are copied into the view model first, because getInfo and the
 * button handlers read them from there. The view model's uiState is then collected: Loading shows
 * a spinner, Error shows the empty view, and Successful renders the item list, sets the title and
 * shows or hides the action buttons. Pass and reject each show a loading dialog and observe the
 * LiveData their request returns.
 */
package com.norvivex.slm.ui.form.flow.detail.child

import android.os.Bundle
import android.view.Gravity
import androidx.activity.viewModels
import androidx.core.view.isVisible
import app.ext.getErrorMessage
import app.ext.getStringRes
import app.config.AppConfig
import app.flow.detail.child.ChildFlowSubmitObserver
import app.flow.detail.child.ChildFlowSubmitObserverAlt
import app.flow.detail.child.LowCodeUiState
import lowcode.detail.render.LowCodeDetailRenderer
import app.refresh.style.LoadState
import app.support.outline.text.TextHelper
import app.ext.enableLayoutTransition
import app.ktx.core.view.throttleClick
import com.norvivex.slm.R
import com.norvivex.slm.bean.FormQueryParameter
import com.norvivex.slm.databinding.ActivityFlowFormChildFlowDetailBinding
import com.norvivex.slm.ui.form.flow.detail.FlowFormDetailActivity
import com.mitara.base.activity.BaseActivity
import kotlinx.coroutines.launch

class FlowFormChildFlowDetailActivity : BaseActivity() {
    val viewModel by viewModels<FlowFormChildFlowDetailViewModel>()
    private val detailHelper = LowCodeDetailRenderer()
    private lateinit var binding: ActivityFlowFormChildFlowDetailBinding

    override fun getLayoutResId() = R.layout.activity_flow_form_child_flow_detail
    override fun useMultiTypeLayout(): Boolean = true

    override fun initData(savedInstanceState: Bundle?) {
        binding = ActivityFlowFormChildFlowDetailBinding.bind(bindingRootView)
        setToolbarVisible(true)
        toolbarTitle?.text = ""

        // A missing extra gives null here, and the nullable cast keeps it null rather than
        // failing.
        viewModel.queryParameter = intent?.getSerializableExtra("FormQueryParameter") as FormQueryParameter?
        viewModel.dataId = intent.getStringExtra("dataId")
        // pass and reject send this taskId unchanged, so it is null when the extra is absent.
        viewModel.taskId = intent.getStringExtra("taskId")

        binding.detailViewLayout.enableLayoutTransition()

        activityScope.launch {
            viewModel.uiState.collect { uiState ->
                if (uiState is LoadState.Loading) {
                    showLoading()
                } else if (uiState is LoadState.Error) {
                    showEmpty()
                    val msg = uiState.throwable.getErrorMessage()
                    // The error text is shown as a toast only in debug builds and only when it is
                    // not empty; otherwise the user sees just the empty view.
                    if (AppConfig.isDebug() && msg.isNotEmpty()) {
                        TextHelper.showToast(R.layout.toast_tip_icon, Gravity.CENTER, msg)
                    }
                } else if (uiState is LowCodeUiState.Successful) {
                    showContent()
                    // The title is the state's activityTitle with the details string appended, for
                    // example "Leave" plus that resource.
                    val title = uiState.activityTitle + getStringRes(R.string.activity_title_details)
                    showTitle(title)
                    detailHelper.renderItems(this@FlowFormChildFlowDetailActivity, uiState.list, true)
                    detailHelper.renderRoot(binding.detailViewLayout)
                    // Pass and reject share one flag, so they are always shown or hidden together.
                    binding.btnRefuse.isVisible = uiState.showActionButtons
                    binding.btnPass.isVisible = uiState.showActionButtons
                }
            }
        }
        viewModel.getInfo()

        // Opens the full form detail for the same queryParameter and dataId, with null for the
        // last argument.
        binding.btnViewDetails.throttleClick {
            it.context.startActivity(
                FlowFormDetailActivity.createIntent(
                    it.context,
                    viewModel.queryParameter,
                    viewModel.dataId,
                    null
                )
            )
        }
        binding.btnRefuse.throttleClick {
            showLoadingDialog()
            // Every click starts a new request and observes its LiveData for this activity's
            // lifecycle; reject and pass use different observer classes.
            viewModel.reject().observe(this, ChildFlowSubmitObserver(this))
        }
        binding.btnPass.throttleClick {
            showLoadingDialog()
            viewModel.pass().observe(this, ChildFlowSubmitObserverAlt(this))
        }

    }

}
