/*
 * Shows a bottom popup that pages through TalteNorItemBean rows fetched by SelectTalteNorState,
 * lets the user pick one or several, and hands the picks to onSelectedResult on confirm.
 * selectedList is the shared record of picks. Row clicks add or remove entries by id,
 * refreshSelection copies it back onto each loaded page's select flags, and the selected tab lists
 * it through selectedAdapter, where an entry can be removed. Callers set talteNorBean, filter,
 * showAddBtn and setSelectedList before configurePopup, because onShow reads those flags to lay
 * out the tabs and then loads the first page.
 */
package com.norvivex.slm.view.talteNor.dialog

import com.lxj.xpopup.core.PopupInfo
import com.lxj.xpopup.enums.PopupPosition
import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.view.inputmethod.EditorInfo
import app.ext.setupRecyclerView
import app.util.dp
import app.res.ids.CollectionUtils.findFragmentActivity
import app.res.ids.CollectionUtils.ViewUtils.hideKeyboard
import app.ktx.core.view.onClick
import app.util.statusBarHeight
import app.taltenor.coroutine.FormIdResultListener
import app.taltenor.coroutine.RadioColorCheckListener
import app.taltenor.coroutine.RadioColorToggleListener
import app.taltenor.coroutine.SelectTalteNorState
import app.taltenor.dialog.item.listener.TalteNorDialogSelectDelegate
import app.taltenor.dialog.item.listener.TalteNorSingleSelectDelegate
import com.norvivex.slm.R
import com.norvivex.slm.base.BaseSmartRefreshBottomPopupView
import com.norvivex.slm.bean.TalteNorItemBean
import com.norvivex.slm.bean.lowCode.LCTalteNorBean
import com.norvivex.slm.databinding.DialogSelectTalteNorBinding
import com.norvivex.slm.ui.form.common.action.update.UpdateCommonFormActivity
import com.norvivex.slm.widget.itemDecoration.LinearItemDecoration
import com.mitara.base.adapter.BindItemAdapter
import com.mitara.base.dialog.ActivityForResultDialog
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

@SuppressLint("ViewConstructor")
class SelectTalteNorDialog(
    context: Context,
): BaseSmartRefreshBottomPopupView<TalteNorItemBean>(context) {

    /**
     * Created on first read, which can come from the talteNorBean or filter setter, a search,
     * fetchPage or viewModelOf. Each of these therefore ties the state's lifetime to this view's
     * attachment.
     */
    private val viewModel : SelectTalteNorState by lazy {
        val model = SelectTalteNorState()
        model.view = this
        // Releases the view model once this view is detached from the window
        lateinit var detachListener: View.OnAttachStateChangeListener
        detachListener = object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {}

            override fun onViewDetachedFromWindow(v: View) {
                v.removeOnAttachStateChangeListener(detachListener)
                model.onCleared()
            }
        }
        addOnAttachStateChangeListener(detachListener)
        model
    }

    /**
     * Picks are matched by id rather than by object, so the list can hold rows that are not in the
     * current page or search result.
     */
    val selectedList = ArrayList<TalteNorItemBean>()

    var onSelectedResult: (selectedData: List<TalteNorItemBean>) -> Unit = {}

    override fun getImplLayoutId(): Int = R.layout.dialog_select_relation_form

    /**
     * The click callback keeps selectedList in step with a row's new select flag. A selected row
     * is added only if no entry has its id, and a cleared row removes the last entry with its id.
     */
    private val itemSelectDelegate = TalteNorDialogSelectDelegate(
        // multipleChoice starts false; its setter passes later changes on.
        allowMultiple = false,
        itemClick = { bean, _ ->
            val selectBean =
                selectedList.findLast { it.id == bean.id }

            if (bean.select) {
                if (selectBean == null) selectedList.add(bean)
            } else {
                if (selectBean != null) selectedList.remove(selectBean)
            }
        }
    )

    lateinit var binding: DialogSelectTalteNorBinding

    override fun initView() {
        binding = DialogSelectTalteNorBinding.bind(bindingRootView)
        binding.tvTitle.setPadding(0, 50.dp + context.statusBarHeight, 0, 0)
        binding.root.setOnClickListener { dismiss() }

        // Removal on the selected tab goes through singleSelectDelegate, which also clears the
        // flag on any loaded row with the same id.
        selectedAdapter.register(TalteNorItemBean::class.java, singleSelectDelegate)
        binding.rvSelected.addItemDecoration(LinearItemDecoration(true,
            leftOffest = 10.dp,
            verticalSpacing = 10.dp,
            rightOffest = 10.dp
        ))
        binding.rvSelected.setupRecyclerView(selectedAdapter)

        binding.rbSelect.setOnCheckedChangeListener(RadioColorCheckListener(this))
        binding.rbSelected.setOnCheckedChangeListener(RadioColorToggleListener(this))

        binding.etKey.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                hideKeyboard(binding.etKey)
                // The key is stored on the state before reloading so the first-page request uses
                // it. Returning true consumes the search action, and any other action falls
                // through as false.
                viewModel.appKey = binding.etKey.text.toString()
                showLoadingPopup()
                loadFirstPage(true)
                return@setOnEditorActionListener true
            }
            false
        }

        // Runs the same steps as the keyboard search action.
        binding.ivSearch.onClick {
            hideKeyboard(binding.etKey)
            viewModel.appKey = binding.etKey.text.toString()
            showLoadingPopup()
            loadFirstPage(true)
        }

        binding.ivHighFilter.visibility = View.GONE
        binding.rbSelect.isChecked = true
        binding.rbSelect.setOnClickListener {
            binding.clAll.visibility = View.VISIBLE
            binding.flSelected.visibility = View.GONE
            // Switching back to the list reapplies selectedList to the loaded rows, because
            // removals on the selected tab may have changed it.
            refreshSelection(adapter.items.map { it as TalteNorItemBean })
        }

        binding.rbSelected.setOnClickListener {
            binding.clAll.visibility = View.GONE
            binding.flSelected.visibility = View.VISIBLE
            // Shows selectedList as the row clicks left it. The merge that confirm performs has
            // not run yet.
            selectedAdapter.replaceItems(selectedList)
        }

        binding.tvCancel.setOnClickListener { dismiss() }
        binding.tvConfirm.setOnClickListener {
            // Entries for rows not loaded are kept; each loaded row replaces any entry with its id
            // and is added only if its select flag is set.
            adapter.items.forEach {
                if (it is TalteNorItemBean) {
                    selectedList.removeAll { selected -> selected.id == it.id }
                    if (it.select) selectedList.add(it)
                }
            }
            // Single choice: a loaded row picked replaces any kept entry.
            if (!multipleChoice && adapter.items.any { it is TalteNorItemBean && it.select }) {
                // For example, with a kept entry A (id 1, not loaded) and loaded row B (id 2)
                // picked, the loop gives [A, B] and retainAll leaves [B]. If no loaded row is
                // picked, A survives.
                selectedList.retainAll { adapter.items.contains(it) }
            }

            // The callback receives the live selectedList, not a copy.
            onSelectedResult(selectedList)
            dismiss()
        }

        binding.btnAdd.onClick {
            val targetIntent = UpdateCommonFormActivity.createIntent(context, talteNorBean?.talteNorFormQueryParameter)

            // Nothing opens when the context yields no FragmentActivity. Otherwise the form result
            // comes back through FormIdResultListener, which is given this dialog.
            context.findFragmentActivity()?.let { act ->
                ActivityForResultDialog().apply {
                    requestCode = 112
                    setTargetIntent(targetIntent)
                    setCallBack(FormIdResultListener(this@SelectTalteNorDialog))
                }.showSafely(act.supportFragmentManager)
            }
        }
    }

    var multipleChoice: Boolean = false
        @SuppressLint("NotifyDataSetChanged")
        set(value) {
            field = value
            itemSelectDelegate.allowMultiple = field
            // Every row is rebound under the new mode.
            adapter.notifyDataSetChanged()
        }

    var showAddBtn = false

    val selectedAdapter = BindItemAdapter()

    /**
     * Clears the select flag on each loaded row whose id matches the removed bean and rebinds only
     * those rows. It then drops the entry and refills the tab.
     */
    private val singleSelectDelegate = TalteNorSingleSelectDelegate { bean, position  ->
        adapter.items.forEachIndexed { index, item ->
            if (item is TalteNorItemBean && item.id == bean.id) {
                item.select = false
                // 更新选定状态
                adapter.notifyItemChanged(index)
            }
        }
        // position indexes selectedList directly, which holds only because selectedAdapter was last
        // filled from selectedList in the same order.
        selectedList.removeAt(position)
        selectedAdapter.replaceItems(selectedList)
    }

    /**
     * Marks every given bean as selected and replaces the list with them, while null empties it.
     * The beans are stored as given, so the caller's own objects carry the changed flag.
     */
    fun setSelectedList(selectedList: List<TalteNorItemBean>?) {
        selectedList?.let {
            for (bean in it) { bean.select = true }
        }
        this.selectedList.clear()
        this.selectedList.addAll(selectedList ?: emptyList())
    }

    /**
     * Shows the dialog at the bottom with a shadow behind it. Dragging, automatic focus and moving
     * up for the keyboard are all off, and destroy-on-dismiss is set.
     */
    fun configurePopup() {
        val info = PopupInfo()
        info.isMoveUpToKeyboard = false
        info.hasShadowBg = true
        info.enableDrag = false
        info.isRequestFocus = false
        info.hasNavigationBar = false
        info.popupPosition = PopupPosition.Bottom
        info.isDestroyOnDismiss = true
        popupInfo = info
        show()
    }

    override fun onShow() {
        super.onShow()
        // These flags are read here, so multipleChoice (usually set through talteNorBean) and
        // showAddBtn must be set before showing. The tab row appears only in multiple choice.
        binding.flTab.visibility = if (multipleChoice) VISIBLE else GONE
        binding.flAdd.visibility = if (showAddBtn) VISIBLE else GONE
        multiTypeLayout?.showOnly(1)
        loadFirstPage(true)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun refreshSelection(result: List<TalteNorItemBean>?) {

        // Flags are overwritten both ways. For example, loaded ids [1, 2] with selectedList
        // holding id 2 give select false, then true. A null list changes no flags, but the adapter
        // is still rebound.
        result?.forEach {
            val selectBean = selectedList.findLast { selectedBean -> it.id == selectedBean.id }
            it.select = selectBean != null
        }

        // Rows already shown are rebound with their new flags.
        adapter.notifyDataSetChanged()
    }

    override suspend fun fetchPage(page: Int, handler: CoroutineExceptionHandler): List<TalteNorItemBean> {
        // viewModel is read before switching to the IO dispatcher. Any lazy creation, which
        // registers a listener on this view, therefore runs on the calling thread.
        val model = viewModel
        // Once the request returns, the page's flags are set from selectedList on the caller's
        // context before the rows are returned.
        return withContext(Dispatchers.IO) {
            model.requestTalteNorList(page, handler)
        }.also { refreshSelection(it) }
    }

    override fun registerAdapter() {
        recyclerView?.addItemDecoration(LinearItemDecoration(true,
            leftOffest = 10.dp,
            verticalSpacing = 10.dp,
            rightOffest = 10.dp
        ))
        // List rows use itemSelectDelegate, whose click callback feeds selectedList.
        adapter.register(TalteNorItemBean::class.java, itemSelectDelegate)
    }

    var talteNorBean: LCTalteNorBean? = null
        set(value) {
            field = value

            // Maps the bean's query parameter onto the state, with formCode going to tenantId. A
            // null bean clears all three fields and turns multiple choice off, and the
            // multipleChoice setter then rebinds the list.
            viewModel.appId = field?.talteNorFormQueryParameter?.appId
            viewModel.tenantId = field?.talteNorFormQueryParameter?.formCode
            viewModel.showFieldNames = field?.showFieldFieldNameList
            multipleChoice = field?.multipleChoice == true
        }

    var filter: Map<String, Any>? = null
        set(value) {
            field = value
            // The map is only stored on the state as extra request parameters, so it is used from
            // the next load onward.
            viewModel.extraParams = field
        }

    /** Reloads the list from its first page (the paging base's loadData). */
    fun loadFirstPage(isRefresh: Boolean) = loadData(isRefresh)

    companion object {
        /** The dialog's state, for the coroutines that load its items. */
        fun viewModelOf(dialog: SelectTalteNorDialog): SelectTalteNorState = dialog.viewModel
    }
}
