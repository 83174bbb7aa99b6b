/*
 * Shows one device's alarm records as a paged list that pulls fresh data from the top. The ids
 * given to newInstance travel through the arguments into the view model in onCreate. The base list
 * class then asks fetchPage for each page, and fetchPage hands the work to the view model. The
 * first load starts in lazyLoad. The advanced search dialog replaces the view model's query map
 * and restarts paging at the first page.
 */
package com.norvivex.slm.ui.equipment.details.alarm

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import app.base.library.common.util.ext.attachScrollTop
import app.util.dp
import app.ktx.core.view.setOnSingleClickListener
import app.equipment.alarm.AlarmRecordItemBinder
import app.equipment.alarm.AlarmSearchEditorActionListener
import com.norvivex.slm.R
import com.norvivex.slm.bean.EquipmentAlarmRecord
import com.norvivex.slm.databinding.FragmentEquipmentDetailsAlarmListBinding
import com.norvivex.slm.ui.equipment.details.alarm.search.EquipmentAlarmRecordListSearchDialog
import com.norvivex.slm.widget.itemDecoration.LinearItemDecoration
import com.mitara.base.fragment.BaseSmartRefreshListFragment
import kotlinx.coroutines.CoroutineExceptionHandler

class EquipmentDetailsAlarmListFragment : BaseSmartRefreshListFragment<EquipmentAlarmRecord>() {
    override fun getLayoutId(): Int = R.layout.fragment_equipment_details_alarm_list
    val viewModel by viewModels<EquipmentDetailsAlarmListViewModel>()
    lateinit var binding: FragmentEquipmentDetailsAlarmListBinding

    override fun initViews(view: View, savedInstanceState: Bundle?) {
        binding = FragmentEquipmentDetailsAlarmListBinding.bind(view)

        // recyclerView may be null in the base class, and the safe calls then skip adding the item
        // spacing and the scroll-to-top hook.
        recyclerView?.addItemDecoration(
            LinearItemDecoration(
                leftOffest = dp(10),
                bottomOffest = dp(10),
                rightOffest = dp(5)
            )
        )

        // 处理回到顶部
        recyclerView?.attachScrollTop(binding.tvScrollTop)

        // 搜索功能
        binding.etKey.setOnEditorActionListener(AlarmSearchEditorActionListener(this))

        // 高级搜索弹窗
        val deviceModelId = viewModel.deviceModelId
        // deviceModelId is read once here, so it must already have been copied from the arguments
        // in onCreate; later changes don't reach the dialog.
        val dialog = EquipmentAlarmRecordListSearchDialog(deviceModelId,requireContext())
        dialog.callback(::onAdvancedSearchCallback)
        binding.ivHighFilter.setOnSingleClickListener {
            dialog.show()
        }

    }

    override fun registerAdapterItems() {
        adapter.register(
            EquipmentAlarmRecord::class.java,
            AlarmRecordItemBinder()
        )
    }

    /**
     * Marks the list as loading, then asks for the first page with refresh on.
     */
    override fun lazyLoad() {
        showLoadingState()
        loadList(isRefresh = true)
    }

    /**
     * Only passes the page number on; the view model adds the device id and the current query map.
     */
    override suspend fun fetchPage(
        page: Int,
        ceh: CoroutineExceptionHandler
    ): List<EquipmentAlarmRecord> {
        return viewModel.getList(page)
    }

    /**
     * Shows the loading state while the list loads again.
     */
    override fun reload() = showLoadingState()

    /**
     * Loads the list again, from the first page when [refresh] is true.
     */
    fun loadData(refresh: Boolean) = loadList(refresh)

    /**
     * Clearing before putAll keeps keys from an earlier search from lingering: after {status=1}, a
     * new {level=2} leaves only level.
     */
    private fun onAdvancedSearchCallback(queryMap: Map<String, Any?>) {
        viewModel.queryParams.clear()
        viewModel.queryParams.putAll(queryMap)
        reload()
        loadList(isRefresh = true)
    }

    companion object {
        /**
         * Null ids are allowed; they are stored as-is and read back as null.
         */
        fun newInstance(
            dataId: String?,
            deviceModelId: String?
        ) = EquipmentDetailsAlarmListFragment().apply {
            arguments = Bundle().apply {
                putString("dataId", dataId)
                putString("deviceModelId", deviceModelId)
            }
        }
    }

    /**
     * The keys here must match the ones newInstance writes.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.dataId = arguments?.getString("dataId")
        viewModel.deviceModelId = arguments?.getString("deviceModelId")
    }
}
