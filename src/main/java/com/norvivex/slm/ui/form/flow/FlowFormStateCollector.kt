/*
 * Turns each LoadState into screen changes: a loading view, an empty view on error, or tabbed
 * scene pages on success. The success path reads the activity's view model and binding, so the
 * activity must assign both before collection starts.
 */
package com.norvivex.slm.ui.form.flow

import app.ext.getErrorMessage
import android.view.Gravity
import android.view.View
import androidx.core.view.isGone
import androidx.core.view.isVisible
import app.flowform.viewmodel.FormTabConfigurator
import app.flowform.viewmodel.FunctionButtonResult
import app.refresh.style.LoadState
import app.support.outline.text.TextHelper
import com.google.android.material.tabs.TabLayoutMediator
import com.norvivex.slm.R
import app.config.AppConfig
import kotlinx.coroutines.flow.FlowCollector

class FlowFormStateCollector(private val activity: FlowFormActivity, private val addButton: View) : FlowCollector<LoadState> {
    override suspend fun emit(value: LoadState) {
        when (value) {
            is LoadState.Loading -> activity.showLoading()
            is LoadState.Error -> {
                val errorMessage = value.throwable.getErrorMessage()
                // The toast appears only in debug builds with a non-empty message, but the empty
                // view is shown in every case.
                if (AppConfig.isDebug() && errorMessage.isNotEmpty()) {
                    TextHelper.showTipToast(R.layout.toast_tip_icon, Gravity.CENTER, errorMessage)
                }
                activity.showEmpty()
            }
            is FunctionButtonResult.Successful -> {
                activity.showContent()
                addButton.isVisible = value.addPermissions
                // Without a scene code every scene is shown, otherwise only the matching one
                val formScenes = (if (activity.viewModel.selectedFormCode.isNullOrEmpty()) {
                    value.sceneList
                } else {
                    // With selectedFormCode "A" and scenes coded A and B, one page results and the
                    // tabs are hidden. A null sceneList gives zero pages.
                    value.sceneList?.filter { it.code == activity.viewModel.selectedFormCode }
                }) ?: emptyList()
                // Each scene carries the query parameter into its fragment through the serialized
                // argument.
                formScenes.forEach { it.formQueryParameter = activity.viewModel.queryParameter }
                val adapter = FlowFormPagerAdapter(formScenes, activity.supportFragmentManager, activity.lifecycle)
                val tabLayout = activity.binding.tabLayout
                val viewPager = activity.binding.viewPager
                val titles = adapter.scenes.map { it.name }
                viewPager.adapter = adapter
                // One page hides the tabs, and two or more show them.
                tabLayout.isGone = adapter.itemCount <= 1
                // The titles come from the same list as the adapter, so tab i's label matches page
                // i.
                TabLayoutMediator(tabLayout, viewPager, FormTabConfigurator(titles)).attach()
            }
        }
    }
}
