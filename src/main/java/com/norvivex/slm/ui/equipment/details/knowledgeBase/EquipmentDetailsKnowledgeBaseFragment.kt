/*
 * Shows the knowledge-base form scenes for one equipment item, switching between a placeholder
 * layout and a tabbed pager. onCreate hands the bundle strings to the view model, then initViews
 * binds the view, starts collecting the view model's uiState and launches the scene load. Each
 * emitted state decides which layout is visible, and a successful result builds the tab pages.
 */
package com.norvivex.slm.ui.equipment.details.knowledgeBase

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import app.equipment.knowledge.formSceneCoroutine
import app.equipment.knowledge.KnowledgeBaseExceptionHandler
import app.equipment.knowledge.KnowledgeResult
import app.refresh.style.LoadState
import com.norvivex.slm.R
import com.norvivex.slm.databinding.FragmentEquipmentDetailsKnowledgeBaseBinding
import com.norvivex.slm.ui.form.common.FormScenePagerAdapter
import com.mitara.base.fragment.BaseFragment
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch

class EquipmentDetailsKnowledgeBaseFragment : BaseFragment() {

    override fun getLayoutId(): Int = R.layout.fragment_equipment_details_knowledge_base

    private lateinit var binding: FragmentEquipmentDetailsKnowledgeBaseBinding

    private val viewModel by viewModels<EquipmentDetailsKnowledgeBaseViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Arguments are copied in onCreate so the view model has them before the load starts in
        // initViews; a missing key leaves the field null.
        arguments?.let { bundle ->
            viewModel.appId = bundle.getString("dataId")
            viewModel.formCode = bundle.getString("sceneCode")
        }
    }

    override fun initViews(view: View, savedInstanceState: Bundle?) {
        // The binding must be set before collection starts, because uiStateCollector reads it on
        // every emission.
        binding = FragmentEquipmentDetailsKnowledgeBaseBinding.bind(view)
        scope.launch {
            viewModel.uiState.collect(::uiStateCollector)
        }
        // Load the form scenes in the view model's scope; failures go to the handler
        val model = viewModel
        val handler = KnowledgeBaseExceptionHandler(CoroutineExceptionHandler.Key, model)
        // viewModelScope outlives the fragment's view and is cancelled only when the view model is
        // cleared, so the load is not tied to this view. The same handler is also passed into
        // formSceneCoroutine.
        model.viewModelScope.launch(handler) { model.formSceneCoroutine(handler) }
    }

    private suspend fun uiStateCollector(state: LoadState) {
        // Any other state matches no branch, which leaves both layouts as they were.
        when (state) {
            is LoadState.Loading -> {
                binding.linearLayout.isVisible = false
                binding.multiTypeLayout.isVisible = true
                binding.multiTypeLayout.showOnly(1)
            }
            is LoadState.Error -> {
                binding.linearLayout.isVisible = false
                binding.multiTypeLayout.isVisible = true
                binding.multiTypeLayout.showOnly(3)
            }
            is KnowledgeResult.Successful -> {
                binding.linearLayout.isVisible = true
                binding.multiTypeLayout.isVisible = false
                binding.multiTypeLayout.showOnly(0)
                // Null items become an empty list, so the adapter receives zero scenes instead of
                // null.
                val formScenes = state.items.orEmpty()
                // A new adapter is built on every successful emission, using this fragment's child
                // fragment manager and lifecycle for its pages.
                val adapter = FormScenePagerAdapter(childFragmentManager, lifecycle, formScenes)
                adapter.bindTabs(binding.tabLayout, binding.viewPager2)
            }
        }
    }
}
