/*
 * Sets up a flow-form screen that takes its query parameter and selected scene code from the
 * intent's data URI, or from extras when there is no URI. It shows a title and adds a hidden add
 * button. It sends every emitted view model state to FlowFormStateCollector, which builds the tab
 * pager. It listens on a bus event that refreshes the list fragments, and last it launches
 * GetInfoCoroutine in the view model's scope.
 */
package com.norvivex.slm.ui.form.flow

import com.norvivex.slm.ui.form.addTextButton
import app.form.cache.buildEventKey
import app.ext.getStringRes
import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import app.bus.EventBus
import app.flowform.viewmodel.GetInfoCoroutine
import app.flowform.viewmodel.OpenUpdateAction
import app.support.outline.text.TextHelper
import com.dorvovio.buslib.event.DefaultEvent
import com.norvivex.slm.R
import com.norvivex.slm.bean.FormQueryParameter
import com.norvivex.slm.databinding.ActivityFlowFormBinding
import com.norvivex.slm.ui.form.flow.list.FlowFormListFragment
import com.mitara.base.activity.BaseActivity
import com.mitara.base.bean.EventData
import kotlinx.coroutines.launch

class FlowFormActivity : BaseActivity() {
    val viewModel by viewModels<FlowFormViewModel>()
    override fun getLayoutResId(): Int = R.layout.activity_flow_form
    override fun useMultiTypeLayout(): Boolean = true
    lateinit var binding: ActivityFlowFormBinding
    override fun initData(savedInstanceState: Bundle?) {
        // The binding is assigned first because FlowFormStateCollector reads activity.binding for
        // the tab layout and view pager once a result arrives.
        binding = ActivityFlowFormBinding.bind(bindingRootView)
        // A deep-link URI takes precedence, and the extras branch runs only when intent.data is
        // null.
        intent.data?.let { uri ->
            viewModel.queryParameter = FormQueryParameter.create(uri)
            viewModel.selectedFormCode = uri.getQueryParameter("sceneCode")
        } ?: run {
            // The cast is to a nullable type, so a missing extra leaves queryParameter null and
            // the title below gets a null form name.
            viewModel.queryParameter = intent.getSerializableExtra("FormQueryParameter") as FormQueryParameter?
            viewModel.selectedFormCode = intent.getStringExtra("sceneCode")
        }
        showTitle(viewModel.queryParameter?.formName)
        val addButton = addTextButton(this, getStringRes(R.string.activity_title_button_add), OpenUpdateAction(this))
            .apply { isVisible = false }
        setToolbarRight(addButton)
        scope.launch { viewModel.state.collect(FlowFormStateCollector(this@FlowFormActivity, addButton)) }
        val parameter = viewModel.queryParameter
        // Reload events for this form are keyed by app id, form code and the reload code
        val eventKey = "${buildEventKey(parameter)}1"
        val observer = Observer<Any> { event ->
            val reloadEvent = event as? EventData
            // The safe cast turns anything that is not EventData into null, so only an EventData
            // with code 1 triggers a refresh.
            if (reloadEvent?.code == 1) {
                // The pager adapter hosts its pages in supportFragmentManager, so every attached
                // list page auto-refreshes.
                supportFragmentManager.fragments.forEach { fragment ->
                    (fragment as? FlowFormListFragment)?.smartRefreshLayout?.autoRefresh()
                }
            }
        }
        (EventBus.getEvent(eventKey) as DefaultEvent).observe(this, observer)
        // Exceptions thrown by GetInfoCoroutine go to the view model's exceptionHandler.
        viewModel.viewModelScope.launch(viewModel.exceptionHandler, block = GetInfoCoroutine(viewModel, null))
    }
}
