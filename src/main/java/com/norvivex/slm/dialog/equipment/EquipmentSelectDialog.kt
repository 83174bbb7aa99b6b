/*
 * A bottom popup that lists equipment page by page, lets the user tick items, and passes the
 * ticked ones to select. Each page comes from fetchPage, which reads the keyword field and marks
 * items whose id is in selectedEquipments. A tap on a row flips that bean's select flag in place,
 * and Reset clears the flag on every loaded row. The search icon, the keyboard search action, a
 * filter result and initView all switch multiTypeLayout to view 1 and reload from page one.
 * Confirm closes the popup, then gathers the flagged beans from the adapter.
 */
package com.norvivex.slm.dialog.equipment

import android.content.Context
import android.view.inputmethod.EditorInfo
import android.widget.LinearLayout
import app.equipment.binder.EquipmentSelectBinder
import app.equipment.binder.EquipmentSelectViewModel
import app.res.ids.CollectionUtils.ViewUtils
import app.ktx.core.view.setDebouncedClick
import com.norvivex.slm.R
import com.norvivex.slm.base.BaseSmartRefreshBottomPopupView
import com.norvivex.slm.bean.EquipmentBean
import com.norvivex.slm.bean.FormQueryParameter
import com.norvivex.slm.databinding.DialogEquipmentSelectBinding
import com.norvivex.slm.ui.form.search.FormSearchDialog
import kotlinx.coroutines.CoroutineExceptionHandler

class EquipmentSelectDialog(
    context: Context,
    val parameter: FormQueryParameter?,
    private val selectedEquipments: MutableList<EquipmentBean>,
    val select: (MutableList<EquipmentBean>) -> Unit,
) : BaseSmartRefreshBottomPopupView<EquipmentBean>(context) {

    /**
     * Built on first use, so no view model exists until a page is fetched or a filter result
     * arrives.
     */
    private val vm: EquipmentSelectViewModel by lazy {
        EquipmentSelectViewModel()
    }

    override fun getImplLayoutId(): Int = R.layout.dialog_equipment_select

    /**
     * Run by confirm once the dialog has closed.
     */
    var confirmAction: Runnable? = null

    /**
     * Closes the dialog, then runs confirmAction.
     */
    fun confirm() {
        dismiss()
        confirmAction?.run()
    }

    /**
     * Loads the list again, from the first page when [refresh] is true.
     */
    fun refreshData(refresh: Boolean) = loadData(refresh)

    companion object {
        const val DEFAULT_FLAG = 0
    }

    lateinit var binding: DialogEquipmentSelectBinding
    /**
     * Reads and writes binding, which initView assigns, so using vb before initView throws
     * UninitializedPropertyAccessException.
     */
    private var vb: DialogEquipmentSelectBinding
        get() = binding
        set(value) { binding = value }

    override suspend fun fetchPage(page: Int, handler: CoroutineExceptionHandler): List<EquipmentBean> {
        // The keyword is read and trimmed at each fetch, so every page uses whatever text the
        // field holds at that moment. Equipment passed in as chosen shows as selected.
        return vm.getEquipmentList(page, vb.etKey.text.toString().trim()).orEmpty()
            .onEach { item -> if (selectedEquipments.any { it.id == item.id }) item.select = true }
    }

    override fun registerAdapter() {
        // The flag lives on the bean, so Confirm can read it from adapter.items. A row that was
        // passed in as chosen is ticked again on the next reload, even after the user unticks it.
        adapter.register(EquipmentBean::class.java, EquipmentSelectBinder { position, item ->
            item.select = !item.select
            adapter.notifyItemChanged(position)
        })
    }

    fun showContent() {
        multiTypeLayout?.showOnly(1)
        refreshData(true)
    }

    override fun initView() {
        vb = DialogEquipmentSelectBinding.bind(bindingRootView)

        // Keep the content below the status bar plus a 50dp gap
        vb.llContent.layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.MATCH_PARENT
        ).apply {
            topMargin = ViewUtils.getStatusBarHeight(context) + ViewUtils.dp(50)
        }

        vb.tvConfirm.setOnClickListener {
            // Set before confirm() so it runs after dismiss. Only loaded rows are scanned, so a
            // chosen item on a page that was never fetched is not passed to select.
            confirmAction = Runnable {
                val collection = mutableListOf<EquipmentBean>()
                for (item in adapter.items) {
                    val equipmentBean = item as EquipmentBean
                    if (equipmentBean.select) {
                        collection.add(equipmentBean)
                    }
                }
                select.invoke(collection)
            }
            confirm()
        }

        // Created once and reused. Each result replaces the view model's filters and reloads from
        // page one.
        val formSearchDialog = FormSearchDialog(context).apply {
            setFormQueryParameter(parameter)
            setOnResultCallback { list ->
                vm.filters.clear()
                vm.filters.addAll(list)
                multiTypeLayout?.showOnly(1)
                refreshData(true)
            }
        }

        vb.ivSearch.setDebouncedClick {
            ViewUtils.hideKeyboard(vb.etKey)
            multiTypeLayout?.showOnly(1)
            refreshData(true)
        }
        vb.tvReset.setOnClickListener {
            if (adapter.items.isNotEmpty()) {
                for (item in adapter.items) {
                    val equipmentBean = item as EquipmentBean
                    equipmentBean.select = false
                }
                // Redraws every row so the cleared ticks show. selectedEquipments is untouched, so
                // a reload ticks those items again.
                adapter.notifyItemRangeChanged(0, adapter.itemCount)
            }
        }
        vb.etKey.setOnEditorActionListener { v, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                ViewUtils.hideKeyboard(v)
                multiTypeLayout?.showOnly(1)
                refreshData(true)
            }
            // Returns true for every action, so non-search actions are consumed too.
            true
        }

        vb.ivHighFilter.setOnClickListener {
            formSearchDialog.show()
        }

        // First load when the view is set up.
        multiTypeLayout?.showOnly(1)
        refreshData(true)
    }
}
