/*
 * Drives the workbench screen by binding the layout, wiring pull-to-refresh, collecting the view
 * model's uiState through WorkbenchDataCollector, reloading on a bus event and requesting data
 * once at start. Every emitted state first stops the refresh animation. An error only raises a
 * toast in debug builds, while a RefreshCommonFormList state sets badge counts on the card items
 * and replaces the common-form list. binding must be assigned before collection starts, because
 * the collector reads it.
 */
package com.norvivex.slm.ui.workbench

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import app.config.AppConfig
import app.ext.getErrorMessage
import app.ext.getStringRes
import app.refresh.style.LoadState
import app.ext.showToast
import app.view.fitStatusBar
import app.bus.EventBus
import app.res.ids.CollectionUtils.ViewUtils
import com.dorvovio.buslib.event.DefaultEvent
import app.workbench.WorkbenchEvent
import app.workbench.WorkbenchFragmentListener
import com.norvivex.slm.R
import com.norvivex.slm.bean.WorkbenchWorkItemBean
import com.norvivex.slm.databinding.FragmentWorkbenchBinding
import com.mitara.base.fragment.BaseFragment
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class WorkbenchFragment : BaseFragment() {
    companion object {
        const val DEFAULT_INDEX = 0
    }

    override fun getLayoutId() = R.layout.fragment_workbench
    lateinit var binding: FragmentWorkbenchBinding

    val viewModel: WorkbenchViewModel by viewModels()

    override fun initViews(view: View, savedInstanceState: Bundle?) {
        binding = FragmentWorkbenchBinding.bind(view)
        binding.linearLayout.fitStatusBar()
        // Only pull-down refresh is offered, so there is no paging.
        binding.secondRefreshLayout.setEnableLoadMore(false)
        binding.secondRefreshLayout.setOnRefreshListener(WorkbenchFragmentListener(this))

        // 观察数据
        scope.launch {
            // The collector touches binding on each emission, which is why this launch comes after
            // the bind call above.
            viewModel.uiState
                .collect(WorkbenchDataCollector(this@WorkbenchFragment))
        }

        // saving the workbench layout (LayoutConfigObserver) posts here: reload the common applications
        (EventBus.getEvent(ViewUtils.eventKey(this)) as DefaultEvent).observe(viewLifecycleOwner) { viewModel.getInfo() }

        // Starts the first load, and its result reaches the screen only through the collector
        // above.
        viewModel.getInfo()
    }

    class WorkbenchDataCollector(val fragment: WorkbenchFragment) :
        FlowCollector<LoadState> {

        @SuppressLint("NotifyDataSetChanged")
        override suspend fun emit(state: LoadState) {
            with(fragment) {
                // This runs for every state, including ones the else branch ignores, so the
                // spinner never stays stuck.
                binding.secondRefreshLayout.finishRefresh(true)
                when (state) {
                    is LoadState.Error -> {
                        val errMsg = state.throwable.getErrorMessage()
                        // Errors stay silent in release builds and also when the message is empty.
                        if (AppConfig.isDebug && errMsg.isNotEmpty()) {
                            showToast(R.layout.toast_tip_icon, Gravity.CENTER, errMsg)
                        }
                    }

                    is WorkbenchEvent.RefreshCommonFormList -> {
                        val count = state.workbenchWorkItemCount
                        // Items are matched by their localized title text and updated in place.
                        // For example, the drafts item gets myDraftNum, any unmatched title gets
                        // null, and a null count clears every badge.
                        binding.viewWorkbenchCard.adapter.items.forEach {
                            if (it is WorkbenchWorkItemBean) {
                                it.red = when (it.title) {
                                    getStringRes(R.string.activity_title_all_to_do) -> count?.todoByMeNum?.allNum
                                    getStringRes(R.string.activity_title_the_timeout) -> count?.todoByMeNum?.prepareTimeoutNum
                                    getStringRes(R.string.activity_title_timeout) -> count?.todoByMeNum?.timeoutNum
                                    getStringRes(R.string.activity_title_urge) -> count?.todoByMeNum?.urgeNum
                                    getStringRes(R.string.activity_title_i_started) -> count?.startByMeNum
                                    getStringRes(R.string.activity_title_drafts) -> count?.myDraftNum
                                    getStringRes(R.string.activity_title_cc_me
                                    ) -> count?.carbonCopyMeNum
                                    getStringRes(R.string.activity_title_i_have_to_do) -> count?.finishedByMeNum
                                    else -> null
                                }
                            }
                        }
                        // A full refresh is needed because any number of items may have changed in
                        // place.
                        binding.viewWorkbenchCard.adapter.notifyDataSetChanged()
                        binding.viewCommonForm.apply {
                            // Clearing first makes the new list replace the old one instead of
                            // being appended to it.
                            adapter.clearItems()
                            adapter.addAllItems(state.list)
                            adapter.notifyDataSetChanged()
                            // The section hides when the list is null or empty.
                            isVisible = !state.list.isNullOrEmpty()
                        }
                    }

                    else -> {}
                }
            }
        }
    }
}
