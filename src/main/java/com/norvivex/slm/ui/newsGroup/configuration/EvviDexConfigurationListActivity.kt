/*
 * Shows a searchable list of scene configuration groups. The activity binds its layout, sets the
 * toolbar title and registers a binder for group beans. It then loads data once on start and again
 * after each search. Each load goes through observeData, which wraps the suspend loader in
 * LiveData and passes the results to an observer built with this activity. The view model carries
 * the search keyword into that loader.
 */
package com.norvivex.slm.ui.newsGroup.configuration

import android.os.Bundle
import androidx.activity.viewModels
import app.ext.toLiveData as asLiveData
import app.ext.getStringRes
import app.ext.setupRecyclerView
import app.evvidex.ui.loadSceneConfiguration
import app.evvidex.ui.EvviDexConfigurationObserver
import app.evvidex.ui.EvviDexSearchActionListener
import app.evvidex.ui.SceneGroupBinder
import app.ktx.core.view.setDebounceClick
import app.util.dp
import app.res.ids.CollectionUtils.ViewUtils.hideKeyboard
import com.norvivex.slm.R
import com.norvivex.slm.bean.EvviDexGroupBean
import com.norvivex.slm.databinding.ActivityEvviDexConfigurationListBinding
import com.norvivex.slm.widget.itemDecoration.LinearItemDecoration
import com.mitara.base.activity.BaseActivity
import com.mitara.base.adapter.BindItemAdapter

class EvviDexConfigurationListActivity : BaseActivity() {
    lateinit var binding: ActivityEvviDexConfigurationListBinding

    companion object {
        const val INITIAL_STATE = 0
    }

    override fun useMultiTypeLayout(): Boolean = true

    override fun getLayoutResId(): Int = R.layout.activity_news_scene_configuration_list


    val viewModel: EvviDexConfigurationListViewModel by viewModels()

    @JvmField val adapter = BindItemAdapter()
    override fun initData(savedInstanceState: Bundle?) {
        // The binding has to be set here, before any use below, because reading the lateinit field
        // earlier throws.
        binding = ActivityEvviDexConfigurationListBinding.bind(bindingRootView)
        val title = getStringRes(R.string.activity_title_the_message_set)
        setToolbarVisible(true)
        titleView?.text = title

        // Items whose class is EvviDexGroupBean are bound by SceneGroupBinder.
        adapter.register(EvviDexGroupBean::class.java, SceneGroupBinder())
        binding.recyclerView.addItemDecoration(
            LinearItemDecoration(
                applyTopToFirst = true,
                verticalSpacing = dp(10),
                bottomOffest = dp(0),
            )
        )

        binding.recyclerView.setupRecyclerView(adapter)
        binding.etKey.setOnEditorActionListener(
            EvviDexSearchActionListener(
                this
            )
        )
        binding.ivSearch.setDebounceClick {
            hideKeyboard(binding.etKey)
            // The keyword is stored before observeData runs, so the loader, which is handed the
            // view model, sees the new text.
            viewModel.keyword = binding.etKey.text.toString()
            showLoadingDialog2()
            observeData()
        }


        showLoading()
        observeData()
    }

    /**
     * Each call builds a fresh LiveData from the suspend loader and observes it for the lifecycle
     * of this activity.
     */
    fun observeData() = suspend { loadSceneConfiguration(viewModel) }.asLiveData()
        .observe(this, EvviDexConfigurationObserver(this))
}
