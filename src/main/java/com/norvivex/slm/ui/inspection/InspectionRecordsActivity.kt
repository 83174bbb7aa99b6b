/*
 * Shows a paged, pull-to-refresh list of inspection records that can be narrowed by a search
 * keyword and a filter dialog. initData binds the views, sets the toolbar title, and connects the
 * filter dialog and the search field before starting the first load. Every reload goes through
 * refreshList, which shows the loading state and requests the first page. fetchPage then reads the
 * trimmed search text and asks the view model for that page. The filter dialog and the view model
 * share state through the view model's queryParams map.
 */
package com.norvivex.slm.ui.inspection

import android.os.Bundle
import androidx.activity.viewModels
import app.ext.getStringRes
import app.inspection.records.search.InspectionRecordItemBinder
import app.inspection.records.search.InspectionRecordsSearchListener
import app.util.dp
import com.norvivex.slm.R
import com.norvivex.slm.bean.InspectionRecord
import com.norvivex.slm.databinding.ActivityInspectionRecordsBinding
import com.norvivex.slm.dialog.inspection.InspectionRecordsFilterDialog
import com.norvivex.slm.widget.itemDecoration.LinearItemDecoration
import com.mitara.base.activity.BaseSmartRefreshListActivity
import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * 检验记录页面（巡检记录）
 */
class InspectionRecordsActivity : BaseSmartRefreshListActivity<InspectionRecord>() {

    companion object {
        const val CLASS_INIT = 0
    }

    /**
     * Set in initData; fetchPage reads etKey through it, so initData must run before any page is
     * fetched.
     */
    lateinit var binding: ActivityInspectionRecordsBinding

    private val viewModel: InspectionRecordsViewModel by viewModels()

    override fun getLayoutResId(): Int = R.layout.activity_inspection_records

    override fun setupViews() {
        super.setupViews()
        recyclerView?.addItemDecoration(
            LinearItemDecoration(rightOffest = dp(5))
        )

        adapter.register(InspectionRecord::class.java, InspectionRecordItemBinder())
    }

    override fun initData(savedInstanceState: Bundle?) {
        binding = ActivityInspectionRecordsBinding.bind(bindingRootView)

        val title = getStringRes(R.string.activity_inspection_records)
        setToolbarVisible(true)
        toolbarTitle?.text = title

        val dialog: InspectionRecordsFilterDialog = InspectionRecordsFilterDialog(this)
        dialog.setOnCallback { params ->
            viewModel.queryParams.clear()
            viewModel.queryParams.putAll(params)
            refreshList()
        }

        binding.ivHighFilter.setOnClickListener {
            dialog.show()
        }
        binding.etKey.setOnEditorActionListener(InspectionRecordsSearchListener(this))

        refreshList()
    }

    // 显示加载状态并从第一页重新请求
    private fun refreshList() {
        showLoading()
        requestData(true)
    }

    /**
     * Loads the list again, from the first page when [refresh] is true.
     */
    fun requestData(refresh: Boolean) = loadPage(refresh)

    /**
     * A new search: the loading state, then the list from the first page.
     */
    fun search() = refreshList()

    override suspend fun fetchPage(
        page: Int,
        handler: CoroutineExceptionHandler
    ): List<InspectionRecord> {
        // A field holding "  pump " is sent as "pump".
        return viewModel.getList(page, binding.etKey.text.toString().trim())
    }

}
