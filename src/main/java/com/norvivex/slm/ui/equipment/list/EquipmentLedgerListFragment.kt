/*
 * Shows a paged, pull-to-refresh list of equipment ledger entries for one low-code form scene,
 * which onCreate reads from the fragment arguments into the view model. Each page is fetched
 * through fetchPage, which passes the page number and the current keyword text to the view model,
 * and the view model adds the filter rows set by the search dialog. Keyword search, dialog results
 * and two event bus keys all restart loading from the first page. Tapping a row opens the details
 * screen with that entry's ids.
 */
package com.norvivex.slm.ui.equipment.list

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import app.bus.EventBus
import app.equipment.ledger.item.EquipmentLedgerDelegate
import app.equipment.ledger.search.EquipmentLedgerSearchListener
import app.ext.bindScrollTop
import app.res.ids.CollectionUtils.ViewUtils
import com.dorvovio.buslib.event.DefaultEvent
import com.norvivex.slm.R
import com.norvivex.slm.bean.EquipmentBean
import com.norvivex.slm.bean.LowCodeFormScene
import com.norvivex.slm.databinding.FragmentEquipmentLedgerListBinding
import com.norvivex.slm.ui.equipment.details.EquipmentDetailsActivity
import com.norvivex.slm.ui.form.search.FormSearchDialog
import com.norvivex.slm.widget.itemDecoration.LinearItemDecoration
import com.mitara.base.bean.EventData
import com.mitara.base.fragment.BaseSmartRefreshListFragment
import kotlinx.coroutines.CoroutineExceptionHandler

class EquipmentLedgerListFragment : BaseSmartRefreshListFragment<EquipmentBean>() {
    lateinit var binding: FragmentEquipmentLedgerListBinding

    companion object {
        const val START_PAGE = 0
    }

    /**
     * Fragment-scoped view model, resolved lazily on first use through getViewModel; it holds
     * formScene and the filter rows between page loads.
     */
    private val viewModelDelegate: Lazy<EquipmentLedgerListViewModel> = viewModels()
    override fun getLayoutId(): Int = R.layout.fragment_equipment_ledger_list

    override fun initViews(view: View, savedInstanceState: Bundle?) {
        binding =
            FragmentEquipmentLedgerListBinding.bind(view)

        // 绑定上滑
        recyclerView?.bindScrollTop(binding.tvScrollTop)

        recyclerView?.addItemDecoration(
            LinearItemDecoration(
                verticalSpacing = ViewUtils.dpToPx(10),
                bottomOffest = ViewUtils.dpToPx(10),
                rightOffest = ViewUtils.dpToPx(0)
            )
        )

        // fetchPage reads the edit text when each page loads, so reloading from page one here
        // applies whatever keyword is typed.
        binding.ivSearch.setOnClickListener {
            showLoadingState()
            reload(true)
            ViewUtils.hideKeyboard(binding.etKey)
        }
        binding.etKey.setOnEditorActionListener(EquipmentLedgerSearchListener(this))

        // The dialog gets the scene's query parameter once, here; if onCreate found no arguments,
        // formScene is null and null is passed.
        val dialog = FormSearchDialog(requireContext())
        dialog.setFormQueryParameter(getViewModel().formScene?.formQueryParameter)
        dialog.setOnResultCallback { data ->
            getViewModel().rows.clear()
            getViewModel().rows.addAll(data)
            notifyDataChanged()

            reload(true)

        }
        ViewUtils.setDebouncedClick(binding.ivHighFilter) {
            dialog.showBottomPopup()
        }

        //刷新列表
        (EventBus.getEvent(ViewUtils.eventKey(this)) as DefaultEvent).observe(viewLifecycleOwner, Observer<Any> {
            // On this key only EventData with code 102 starts a reload; any other payload is
            // ignored.
            if (it is EventData && it.code == 102) {
                showLoadingState()
                reload(true)
            }

        })
        // 按表单 appId 与 formCode 拼接的事件 key
        val formQueryParameter = getViewModel().formScene?.formQueryParameter
        // Builds the key from appId, formCode and a trailing "1", for example appId "a" and
        // formCode "b" give "ab1"; a null part becomes the text "null" in the key.
        val formEventKey = "${formQueryParameter?.appId}${formQueryParameter?.formCode}1"
        (EventBus.getEvent(formEventKey) as DefaultEvent).observe(viewLifecycleOwner, Observer<Any> {
            // Unlike the key above, any EventData here reloads, whatever its code.
            if (it is EventData) {
                showLoadingState()
                reload(true)
            }

        })

    }

    /**
     * Runs the same steps as a search: loading state, then the first page.
     */
    override fun lazyLoad() {
        showLoadingState()
        reload(true)
    }

    override fun registerAdapterItems() {
        adapter.register(
            EquipmentBean::class.java,
            EquipmentLedgerDelegate {
                // Sends the scene's query parameter and code with the tapped entry's id,
                // device_model_id and name.
                startActivity(
                    EquipmentDetailsActivity.startCommonActivity(
                        requireActivity(),
                        getViewModel().formScene?.formQueryParameter, getViewModel().formScene?.code,
                        equipmentLedgerId = it.id,
                        equipmentDefineId = it.device_model_id,
                        equipmentNumber = it.name
                    )
                )
            }
        )
    }

    override suspend fun fetchPage(
        page: Int,
        handler: CoroutineExceptionHandler
    ): List<EquipmentBean> {
        // Because the keyword comes from the edit text on every page, editing the text without
        // searching changes what later pages request.
        return getViewModel().getEquipmentLedgers(page, binding.etKey.text.toString())
    }

    /**
     * Loads the list again, from the first page when [refresh] is true.
     */
    fun reload(refresh: Boolean) = loadList(refresh)

    /**
     * Loads the list again, from the first page when [refresh] is true.
     */
    fun loadData(refresh: Boolean) = loadList(refresh)

    /**
     * Redraws every row after the filter rows changed.
     */
    fun notifyDataChanged() = adapter.notifyDataSetChanged()

    private fun getViewModel(): EquipmentLedgerListViewModel {
        return viewModelDelegate.value
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val arguments = arguments
        // Without arguments formScene stays null, so loads send a null app id and scene id.
        if (arguments != null) {

            getViewModel().formScene =
                arguments.getSerializable("LowCodeFormScene") as LowCodeFormScene
        }
    }
}
