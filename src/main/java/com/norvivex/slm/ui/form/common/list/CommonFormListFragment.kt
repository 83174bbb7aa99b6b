/*
 * Shows a paged list of low-code form records for the scene passed in the fragment arguments, with
 * keyword search, an advanced filter dialog and the scene's default filter rules. onCreate stores
 * the scene on the view model. initViews then wires the search controls, which write keyword, rows
 * or logicOperator on the view model before calling loadList(true). The base class pages through
 * fetchPage, which delegates to the view model, and tapping an item opens the detail screen for
 * that record.
 */
package com.norvivex.slm.ui.form.common.list

import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.fragment.app.viewModels
import app.ext.bindScrollTop
import app.form.item.view.FormViewHolder
import app.ktx.core.view.clickWithDebounce
import app.util.dp
import app.res.ids.CollectionUtils
import com.norvivex.slm.R
import com.norvivex.slm.bean.FormBean
import com.norvivex.slm.bean.LowCodeFormScene
import com.norvivex.slm.databinding.FragmentCommonFormListBinding
import com.norvivex.slm.ui.form.common.detail.CommonFormDetailActivity
import com.norvivex.slm.ui.form.search.FormSearchDialog
import com.norvivex.slm.widget.itemDecoration.LinearItemDecoration
import com.mitara.base.fragment.BaseSmartRefreshListFragment
import kotlinx.coroutines.CoroutineExceptionHandler

class CommonFormListFragment : BaseSmartRefreshListFragment<FormBean>() {

    lateinit var binding: FragmentCommonFormListBinding

    private val layoutId = R.layout.fragment_common_form_list

    val viewModel: CommonFormListViewModel by viewModels()

    override fun getLayoutId(): Int {
        return layoutId
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.also {
            // This must run before initViews, which reads formScene for the filter dialog and the
            // default rules.
            viewModel.formScene = it.getSerializable("LowCodeFormScene") as LowCodeFormScene
        }
    }

    override fun initViews(view: View, savedInstanceState: Bundle?) {
        binding = FragmentCommonFormListBinding.bind(view)
        recyclerView?.addItemDecoration(LinearItemDecoration(leftOffest = 10.dp, rightOffest = 10.dp, bottomOffest = 0))
        recyclerView?.bindScrollTop(binding.tvScrollTop)

        // 关键词搜索
        binding.etKey.setOnEditorActionListener { textView, actionId, keyEvent ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // Sends the keyboard search action through the same debounced handler, so both
                // paths hide the keyboard and reload.
                binding.ivSearch.performClick()
                return@setOnEditorActionListener true
            }
            // Other editor actions return false and keep their default handling.
            false
        }
        binding.ivSearch.clickWithDebounce {
            CollectionUtils.hideKeyboard(binding.etKey)
            viewModel.keyword = binding.etKey.text.toString()
            showLoadingDialog()
            loadList(true)
        }
        // 高级筛选
        val lowCodeSearchDialog = FormSearchDialog(requireContext())
        lowCodeSearchDialog.formQueryParameter = viewModel.formScene?.formQueryParameter
        // The dialog result replaces every current filter row, including the scene defaults,
        // before reloading from the first page.
        lowCodeSearchDialog.onResultCallback = {
            viewModel.rows.clear()
            viewModel.rows.addAll(it)

            showLoadingDialog()
            loadList(true)
        }
        binding.ivHighFilter.clickWithDebounce {
            lowCodeSearchDialog.showBottomPopup()
        }
        // 场景自带的默认筛选条件
        viewModel.formScene?.defaultSearchRules?.let {
            // Keeps the existing operator when the scene gives no condition.
            viewModel.logicOperator = it.condition ?: viewModel.logicOperator
            viewModel.rows.clear()
            viewModel.rows.addAll( it.searchRules)
        }


        // The first load runs after the default rules are applied, so page one already uses them.
        showLoadingState()
        loadList(true)
    }

    override fun registerAdapterItems() {
        adapter.register(FormBean::class.java, FormViewHolder {
            // Items with a null id do nothing on click.
            it.id?.launchDetail()
        })
    }

    /**
     * 查看详情
     */
    private fun String.launchDetail() {
        // The receiver string is the record id, passed as the third argument.
        startActivity(CommonFormDetailActivity.createIntent(
            requireContext(),
            viewModel.formScene?.formQueryParameter,
            this, viewModel.formScene?.code))
    }

    override suspend fun fetchPage(page: Int, handler: CoroutineExceptionHandler): List<FormBean> {
        // Passes the page number and exception handler on to the view model unchanged.
        return viewModel.getFormList(page, handler)
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
