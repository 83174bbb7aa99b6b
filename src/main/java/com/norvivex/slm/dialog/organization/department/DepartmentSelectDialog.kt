/*
 * A bottom popup for picking departments from a tree. It shows the current picks in a second list
 * and, on confirm, passes the tree's selection to the select callback. onCreate binds the layout
 * and wires a tree adapter and a selected-items adapter. It then loads departments through a
 * coroutine wrapped as LiveData, whose observer fills both adapters. The two lists stay in step: a
 * toggle in the tree updates the selected list through onSelectChanged, and removing an entry from
 * the selected list flips it in the tree.
 */
package com.norvivex.slm.dialog.organization.department

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import app.ext.setupDefaultLayouts
import app.ext.toLiveData
import app.organization.GetDepartmentsCoroutine
import app.organization.OrganizationViewModel
import app.organization.department.select.DepartmentDataObserver
import app.organization.department.select.DepartmentDetachListener
import app.organization.department.select.DepartmentSelectAdapter
import app.util.dp
import app.res.ids.CollectionUtils.ViewUtils
import com.norvivex.slm.R
import com.norvivex.slm.bean.DepartmentBean
import com.norvivex.slm.databinding.DialogOrganizationSelectBinding
import com.mitara.base.adapter.BindItemAdapter
import com.mitara.base.popup.BaseBottomPopupView
import kotlin.jvm.internal.Ref

class DepartmentSelectDialog(
    context: Context,
    val title: String?,
    val singleSelect: Boolean,
    val selectLimit: Int,
    val selectedMembers: List<DepartmentBean>,
    val select: (List<DepartmentBean>) -> Unit,
) : BaseBottomPopupView(context) {
    
    companion object {
        const val DEFAULT_TAB = 0
    }

    lateinit var binding: DialogOrganizationSelectBinding
    /**
     * Plain alias for binding, so reading it before onCreate assigns it throws because binding is
     * lateinit.
     */
    var vb: DialogOrganizationSelectBinding
        get() = binding
        set(value) { binding = value }
    
    // View model bound to this view, with an attach-state listener registered on the view
    val vm: OrganizationViewModel by lazy {
        val viewModel = OrganizationViewModel()
        viewModel.view = this
        // The holder is filled only after the listener is built, so the listener can reach its own
        // instance before it is registered.
        val listenerRef = Ref.ObjectRef<DepartmentDetachListener>()
        val listener = DepartmentDetachListener(viewModel, listenerRef)
        listenerRef.element = listener
        addOnAttachStateChangeListener(listener)
        viewModel
    }
    
    override fun onCreate() {
        vb = DialogOrganizationSelectBinding.bind(bindingRootView)
        // The 50dp plus status-bar margin keeps the sheet below the status bar.
        vb.root.layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT).apply {
            topMargin = dp(50) + ViewUtils.statusBarHeight(context)
        }
        
        vb.titleText.setText(title)

        // Stable ids let the tree list keep item identity across the full notifyDataSetChanged
        // refreshes used below.
        val treeAdapter = DepartmentTreeAdapter(singleSelect, selectLimit).apply { setHasStableIds(true) }

        vb.rvPersonnelCanSelect.adapter = treeAdapter
        
        val selectedAdapter = BindItemAdapter().apply {
            // Tapping a picked entry flips that id in the tree, clearing other picks first in
            // single mode. It then drops the entry here and refreshes both lists as a whole.
            register(DepartmentBean::class.java, DepartmentSelectAdapter { member, index ->
                treeAdapter.apply {
                    updateSelection(
                        rootNodes = rootNodes,
                        id = member.id,
                        selected = member.isSelected.not(),
                        clearBefore = singleSelect,
                    )
                    notifyDataSetChanged()
                }
                removeItemWithoutNotify(index)
                notifyDataSetChanged()
            })
        }.also { vb.rvPersonnelSelected.adapter = it }

        vb.cancelText.setOnClickListener {
            dismiss()
        }

        vb.confirmText.setOnClickListener {
            // The selection is read from the tree after dismiss, in the same click, and handed to
            // the callback.
            val dismissWithRunnable = Runnable {
                select(treeAdapter.getSelectedData())
            }
            dismiss()
            dismissWithRunnable.run()
        }

        vb.pageCanSelectText.setOnClickListener {
            // Tab 0 shows the selectable tree and tab 1 shows the selected list.
            switchTab(0)
        }

        vb.pageHasSelectedText.setOnClickListener {
            switchTab(1)
        }

        switchTab(0)
        
        vb.multiTypeLayout.setupDefaultLayouts(context)
        
        // The tree stays hidden and only layout state 1 shows while departments load.
        vb.multiTypeLayout.showOnly(1)
        vb.multiTypeLayout.visibility = View.VISIBLE
        vb.rvPersonnelCanSelect.visibility = View.GONE
        // Reading vm here is what first creates the view model. The observer is bound to this view
        // and gets both adapters to fill.
        GetDepartmentsCoroutine(vm, "", selectedMembers, null).toLiveData()
            .observe(this, DepartmentDataObserver(this, treeAdapter, selectedAdapter))
        
        // The index is taken before any clearing. In single mode, picking B while A is listed
        // finds no B, clears the list and adds B. Unpicking A clears the list first, so the
        // isNotEmpty check skips the stale removal.
        treeAdapter.onSelectChanged = { department: DepartmentBean ->
            val indexOf = selectedAdapter.itemList.indexOfFirst { (it as DepartmentBean).id == department.id }
            if (treeAdapter.singleSelect) selectedAdapter.clearItems()
            if (department.isSelected) {
                if (indexOf == -1) {
                    selectedAdapter.addItem(department)
                    selectedAdapter.notifyDataSetChanged()
                }
            } else {
                if (indexOf != -1) {
                    if (selectedAdapter.itemList.isNotEmpty()) selectedAdapter.removeItemWithoutNotify(
                        indexOf
                    )
                    selectedAdapter.notifyDataSetChanged()
                }
            }
        }
    }
    
    /**
     * Any index other than 0 or 1 hides both lists and marks neither tab selected.
     */
    fun switchTab(index: Int) {
        vb.pageCanSelectText.setSelected(index == 0)
        vb.pageHasSelectedText.setSelected(index == 1)
        
        vb.rvPersonnelCanSelect.visibility = if (index == 0) View.VISIBLE else View.GONE
        vb.rvPersonnelSelected.visibility = if (index == 1) View.VISIBLE else View.GONE
    }
    
    override fun getImplLayoutId(): Int = R.layout.dialog_organization_select
}
