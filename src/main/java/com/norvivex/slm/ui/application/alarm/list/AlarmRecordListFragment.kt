/*
 * Shows a paged, refreshable list of alarm records for one warning status, with a keyword search
 * and a filter dialog. The status reaches the view model's search object through the fragment
 * arguments in onCreate. The search button and the dialog write the keyword and the filter map
 * into that same view model and then reload. Each page fetch reads them back through getList.
 */
package com.norvivex.slm.ui.application.alarm.list

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import app.alarm.repository.adapter.AlarmRecordItemBinder
import app.alarm.repository.adapter.SearchActionListener
import app.model.enums.WarningStatus
import app.ext.bindScrollTop
import app.util.dpToPx
import app.res.ids.CollectionUtils.ViewUtils.hideKeyboard
import app.ktx.core.view.setDebounceClick
import com.norvivex.slm.R
import com.norvivex.slm.bean.AlarmRecord
import com.norvivex.slm.databinding.FragmentAlarmRecordListBinding
import com.norvivex.slm.ui.application.alarm.list.search.AlarmRecordListSearchDialog
import com.norvivex.slm.widget.itemDecoration.LinearItemDecoration
import com.mitara.base.fragment.BaseSmartRefreshListFragment
import kotlinx.coroutines.CoroutineExceptionHandler

class AlarmRecordListFragment: BaseSmartRefreshListFragment<Any>() {
    companion object {
        const val INITIAL_STATUS = 0
        /**
         * The int saved here is the only route the status takes into the fragment, and onCreate
         * turns it back into a status via WarningStatus.fromStatus.
         */
        fun newInstance(warningStatus: WarningStatus): AlarmRecordListFragment{
            return AlarmRecordListFragment().apply {
                arguments = Bundle().apply {
                    // -1 when the status carries no value
                    putInt("warningStatus", warningStatus.status ?: -1)
                }
            }
        }
    }
    override fun getLayoutId(): Int = R.layout.fragment_alarm_record_list
    lateinit var binding: FragmentAlarmRecordListBinding
    val viewModel: AlarmRecordListViewModel by viewModels()
    /**
     * Each page request carries the current keyword, status and filter map held in the view model
     * along with the page number.
     */
    override suspend fun fetchPage(page: Int, exceptionHandler: CoroutineExceptionHandler): List<Any> {
        return viewModel.getList(page)
    }

    override fun registerAdapterItems() {
        adapter.register(AlarmRecord::class.java, AlarmRecordItemBinder())
    }

    override fun lazyLoad() {
        showLoadingState()
        loadList(true)
    }

    override fun initViews(view: View, savedInstanceState: Bundle?) {
        binding = FragmentAlarmRecordListBinding.bind(view)
        recyclerView?.let { it.addItemDecoration(
            LinearItemDecoration(leftOffest = dpToPx(10),
                rightOffest = dpToPx(10), bottomOffest = dpToPx(5))
        )
        }
        recyclerView?.bindScrollTop(binding.tvScrollTop)
        binding.etKey.setOnEditorActionListener(SearchActionListener(this))
        binding.ivSearch.setDebounceClick {
            hideKeyboard(binding.etKey)
            // The keyword is stored before reloading, so the first page fetched after the tap
            // already uses it.
            viewModel.searchVO.keyword = binding.etKey.text.toString()
            showLoadingState()
            loadList(true)
        }
        // One dialog is built per view setup and reused on every filter click.
        AlarmRecordListSearchDialog(this.requireContext()).also {
            // Clearing before putAll means a submitted map replaces all earlier filters, so a
            // filter left out of the new selection stops being sent.
            it.submitListener = { mutableMap ->
                viewModel.filterParams.clear()
                viewModel.filterParams.putAll(mutableMap)
                showLoadingState()
                loadList(true)
            }
            binding.ivHighFilter.setDebounceClick { _ ->
                it.show()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The status is copied into searchVO here, so each later fetch sends it along with any
        // keyword and filters.
        arguments?.let { viewModel.searchVO.warningStatus = WarningStatus.fromStatus(it.getInt("warningStatus")).status }
    }
}
