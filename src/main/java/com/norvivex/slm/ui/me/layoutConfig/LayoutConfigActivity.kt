/*
 * Lets the user edit a "common" list of layout config forms by moving items between a common view
 * and one view per application. loadLayoutConfig starts loading, and the state flow drives the
 * screen. RefreshCommonList fills the common view and keeps a deep copy in originalForms.
 * RefreshList rebuilds one application view per item and tags it with that item's id. Clicking a
 * common item adds it to the application view whose tag equals its appId, and clicking an
 * application item adds it to the common view. Save sends the common list to the view model, and
 * back press compares the list against the snapshot.
 */
package com.norvivex.slm.ui.me.layoutConfig

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.core.view.isVisible
import app.config.AppConfig
import app.ext.applyInsets
import app.layoutconfig.update.LayoutConfigCloseListener
import app.layoutconfig.update.LayoutConfigEvent
import app.layoutconfig.update.LayoutConfigObserver
import com.blankj.utilcode.util.CloneUtils
import app.refresh.style.LoadState
import app.support.outline.text.TextHelper
import app.ext.getErrorMessage
import app.ext.createTextView
import app.ext.getStringRes
import app.ext.showTipDialog as showConfirmDialog
import com.blankj.utilcode.util.GsonUtils
import com.norvivex.slm.R
import com.norvivex.slm.bean.LayoutConfigForm
import com.norvivex.slm.databinding.ActivityLayoutConfigBinding
import com.mitara.base.activity.BaseActivity
import kotlinx.coroutines.launch

class LayoutConfigActivity : BaseActivity() {

    private val viewModel: LayoutConfigViewModel by viewModels()

    /**
     * Stays empty until RefreshCommonList arrives, so a common list that is not empty before
     * loading already counts as changed on back press.
     */
    var originalForms: List<LayoutConfigForm> = emptyList()

    lateinit var binding: ActivityLayoutConfigBinding

    override fun getLayoutResId(): Int = R.layout.activity_layout_config

    @SuppressLint("NotifyDataSetChanged")
    override fun initData(savedInstanceState: Bundle?) {
        binding = ActivityLayoutConfigBinding.bind(bindingRootView)

        binding.linearLayout.applyInsets()
        binding.llApp.applyInsets()

        val title = getStringRes(R.string.activity_title_home_page_configuration)
        initToolbar()
        titleView?.text = title
        setToolbarRight(
            createTextView(this, getStringRes(R.string.activity_title_button_save)) {
                showLoadingDialog()

                // The loading dialog is shown before the request starts. The result is handled by
                // LayoutConfigObserver, which is given this activity.
                viewModel.setCommonApplicationList(binding.viewCommon.getLayoutConfigForms())
                    .observe(this@LayoutConfigActivity, LayoutConfigObserver(this))
            }
        )

        binding.viewCommon.setOnItemClick { item ->
            val applicationView = binding.llApp.findViewWithTag<LayoutConfigApplicationView>(item.appId)
            applicationView.adapter.addItem(item)
            applicationView.adapter.notifyDataSetChanged()
            // The bottom view follows the item count: with 0 items it is hidden, and with 1 or
            // more it is shown.
            applicationView.binding.vBottom.isVisible = applicationView.adapter.itemCount != 0
        }

        scope.launch {
            // Collection is launched before loadLayoutConfig is called at the end of initData, so
            // the events from that load reach this collector.
            viewModel.state.collect { state ->
                when (state) {
                    is LoadState.Loading -> showLoading()
                    is LoadState.Error -> {
                        showEmpty()
                        val message = state.throwable.getErrorMessage()
                        // 制作 toast
                        if (AppConfig.isToastEnabled() && message.isNotEmpty())
                            TextHelper.showStyledToast(R.layout.toast_tip_icon, Gravity.CENTER, message)
                    }
                    is LayoutConfigEvent.RefreshCommonList -> {
                        showContent()
                        binding.viewCommon.apply {
                            // Clearing before adding replaces the whole list, so a repeated
                            // RefreshCommonList does not pile up duplicate entries.
                            adapter.clearItems()
                            adapter.addAllItems(state.list)
                            adapter.notifyDataSetChanged()

                            updateViewVisibility()
                        }
                        // Keep a detached copy of the loaded list to detect changes on back press
                        val type = GsonUtils.getListType(LayoutConfigForm::class.java)
                        // The Gson list type lets CloneUtils rebuild real LayoutConfigForm
                        // objects. A null clone falls back to an empty list.
                        val oldForms: List<LayoutConfigForm> = CloneUtils.deepClone(state.list, type) ?: emptyList()
                        originalForms = oldForms
                    }
                    is LayoutConfigEvent.RefreshList -> {
                        showContent()
                        // Each RefreshList rebuilds the container from scratch, so views and tags
                        // from an earlier event are dropped and not duplicated.
                        binding.llApp.removeAllViews()
                        // A null list leaves the container empty.
                        state.list?.let { list ->
                            list.forEach { item ->
                                val applicationView = LayoutConfigApplicationView(this@LayoutConfigActivity)
                                // This tag is the key that the common view's click handler uses to
                                // find where to send an item.
                                applicationView.tag = item.id
                                applicationView.setOnItemClick { form ->
                                    binding.viewCommon.apply {
                                        adapter.addItem(form)
                                        adapter.notifyDataSetChanged()
                                        updateViewVisibility()
                                    }
                                }
                                applicationView.binding.tvTitle.text = item.name
                                applicationView.adapter.replaceItems(item.forms)
                                applicationView.binding.vBottom.isVisible = applicationView.adapter.itemCount != 0

                                binding.llApp.addView(applicationView, ViewGroup.LayoutParams(
                                    ViewGroup.LayoutParams.MATCH_PARENT,
                                    ViewGroup.LayoutParams.WRAP_CONTENT
                                ))
                            }
                        }
                    }
                }
            }
        }

        viewModel.loadLayoutConfig()
    }

    override fun onBackPressed() {
        // 判断有没有相关数据发生变化
        val hasChanged = run {
            val newIds = binding.viewCommon.getLayoutConfigForms()
            // Only the sequence of appIds is compared. For example, a snapshot of [a, b] against a
            // current list of [b, a] has the same size, but index 0 differs, so the list is
            // changed. A list of [a, b] against [a, b] is unchanged.
            originalForms.size != newIds.size || newIds.withIndex().any { (index, newItem) ->
                newItem.appId != originalForms.getOrNull(index)?.appId
            }
        }

        // When the list has changed, leaving goes through the confirmation dialog and
        // LayoutConfigCloseListener. When it is unchanged, the normal back handling closes the
        // screen.
        if (hasChanged) {
            showConfirmDialog(
                content = getString(R.string.activity_content_changed_tips),
                clickConfirm = LayoutConfigCloseListener(activity = this)
            )
        }
        else super.onBackPressed()
    }

}
