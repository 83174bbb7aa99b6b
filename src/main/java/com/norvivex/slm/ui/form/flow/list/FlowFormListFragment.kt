/*
 * Shows the flow records of one low-code form scene as a paged, pull-to-refresh card list. The
 * scene arrives in the fragment arguments during onCreate and is stored on the shared
 * FlowFormListViewModel. Every page request, the detail screen launch and the advanced search
 * dialog then read it from there. Keyword search and dialog filters both write into that view
 * model and then trigger a refresh. Pages load through getListCoroutine or loadPage. loadPage also
 * fills the view model's cached button config, permissions and form metadata.
 */
package com.norvivex.slm.ui.form.flow.list

import app.ktx.core.view.setDebounceClick
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import app.ext.bindScrollTop
import app.form.item.view.FormViewHolder
import app.flow.form.list.listeners.FlowFormListEditorActionListener
import app.flow.form.list.listeners.getListCoroutine
import app.util.dpToPx
import app.res.ids.CollectionUtils.ViewUtils.hideKeyboard
import com.norvivex.slm.R
import com.norvivex.slm.bean.FormBean
import com.norvivex.slm.bean.LowCodeFormScene
import com.norvivex.slm.databinding.FragmentFlowFormListBinding
import com.norvivex.slm.ui.form.flow.detail.FlowFormDetailActivity
import com.norvivex.slm.ui.form.search.FormSearchDialog
import com.norvivex.slm.widget.itemDecoration.LinearItemDecoration
import com.mitara.base.fragment.BaseSmartRefreshListFragment
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext

class FlowFormListFragment : BaseSmartRefreshListFragment<FormBean>() {
    /**
     * One page as cards: the rows with their process ids, transformed with the scene's metadata,
     * button config and permissions (getListCoroutine).
     */
    override suspend fun fetchPage(page: Int, exceptionHandler: CoroutineExceptionHandler): List<FormBean> =
        coroutineScope { viewModel.getListCoroutine(this, exceptionHandler, page) }

    /**
     * The page request runs on the calling coroutine while the three side requests run alongside
     * it. Results are written back to the view model only after every await finishes. Because the
     * fetch methods return those fields when they are set, later pages reuse them instead of
     * requesting again. The returned value is the raw page list, which may be null.
     */
    suspend fun loadPage(page: Int, handler: CoroutineExceptionHandler): Any? {
        val model = viewModel
        // 并发加载按钮配置、按钮权限和表单元数据，并请求当前页数据
        return withContext(Dispatchers.IO) {
            val buttonConfig = async(handler) { model.fetchButtonConfig() }
            val buttonPermissions = async(handler) { model.fetchButtonPermissions() }
            val widgets = async(handler) { model.fetchMetaData() }
            val list = model.fetchPage(page)
            model.buttonConfig = buttonConfig.await()
            model.buttonPermissions = buttonPermissions.await()
            model.cachedArray = widgets.await()
            list
        }
    }

    val viewModel by viewModels<FlowFormListViewModel>()

    lateinit var binding: FragmentFlowFormListBinding
    override fun getLayoutId(): Int = R.layout.fragment_flow_form_list

    /**
     * 注册列表item及其点击事件
     */
    override fun registerAdapterItems() {
        //注册item view
        adapter.register(FormBean::class.java,
            FormViewHolder {
                // Clicking a card opens the detail screen for that record's id, passing the
                // scene's query parameter and code; if no scene was set, both arrive as null.
                it.let {
                    startActivity(
                        FlowFormDetailActivity.createIntent(
                            requireContext(),
                            viewModel.scene?.formQueryParameter,
                            it.id,
                            viewModel.scene?.code
                        )
                    )
                }
            }
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.apply {
            // This runs before initViews, which is why the search dialog created there can already
            // read the scene's query parameter.
            viewModel.scene = getSerializable("LowCodeFormScene") as LowCodeFormScene
        }
    }

    override fun initViews(root: View, savedInstanceState: Bundle?) {
        binding = FragmentFlowFormListBinding.bind(root)
        // Adds 10 dp of spacing between cards and a 10 dp bottom offset.
        recyclerView?.addItemDecoration(
            LinearItemDecoration(
                verticalSpacing = dpToPx(10),
                bottomOffest = dpToPx(10)
            ),
        )

        recyclerView?.bindScrollTop(binding.tvScrollTop)

        binding.etKey.setOnEditorActionListener(FlowFormListEditorActionListener(this))

        binding.ivSearch.setDebounceClick {
            hideKeyboard(binding.etKey)
            // Each page request reads the keyword from the view model, so it must be set before
            // the refresh starts.
            viewModel.keyword = binding.etKey.text.toString()
            //重新刷新
            refreshData()
            setRefreshing(true)
        }

        // The dialog is built once per view and keeps the query parameter as it is at this point.
        // Its result replaces, rather than extends, the filter items sent with every page request.
        val searchDialog = FormSearchDialog(requireContext())
        searchDialog.formQueryParameter = viewModel.scene?.formQueryParameter
        searchDialog.onResultCallback = { items ->
            //弹框点击后赋值
            viewModel.items.clear()
            viewModel.items.addAll(items)
            refreshData()
            setRefreshing(true)
        }
        binding.ivHighFilter.setDebounceClick {
            searchDialog.showBottomPopup()
        }
        // Starts the first load as soon as the views are set up.
        showLoadingState()
        setRefreshing(true)
    }
}
