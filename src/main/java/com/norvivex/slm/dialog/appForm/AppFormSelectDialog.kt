/*
 * Shows a bottom popup where the user picks one app or form from a tree and then confirms the
 * choice. The lazily built view model drives a load task, and the result is observed by
 * AppFormSelectObserver together with both adapters. A tap in the tree rebuilds the second tab's
 * list, which holds at most one item. Confirm stores a deferred action that onDismiss runs, so the
 * select callback fires only after the popup has closed. Cancel never sets that action, so no
 * callback is made.
 */
package com.norvivex.slm.dialog.appForm

import app.ext.setupDefaultLayouts
import app.res.ids.CollectionUtils.ViewUtils
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import app.appform.select.AppFormLoadTask
import app.appform.select.AppFormSelectObserver
import app.appform.select.AppFormViewModel
import app.appform.select.DepartmentSelectBinder
import app.appform.select.ViewDetachListener
import app.ext.toLiveData
import app.util.dpToPx
import com.norvivex.slm.R
import com.norvivex.slm.bean.LayoutConfigApplicationBean
import com.norvivex.slm.databinding.DialogOrganizationSelectBinding
import com.mitara.base.adapter.BindItemAdapter
import com.mitara.base.popup.BaseBottomPopupView
import kotlin.jvm.internal.Ref

/**
 * select gets true with an application bean, or false with a model, and the other slot is null.
 */
class AppFormSelectDialog(
    context: Context,
    val title: String?,
    val select: (Boolean, LayoutConfigApplicationBean?, LayoutConfigApplicationBean.Model?) -> Unit
) : BaseBottomPopupView(context) {

    lateinit var vb: DialogOrganizationSelectBinding

    // View model bound to this popup, released through a detach listener
    val vm: AppFormViewModel by lazy {
        val viewModel = AppFormViewModel()
        viewModel.view = this
        // The ref is filled after construction so that the listener holds a handle to itself.
        val listenerRef = Ref.ObjectRef<Any?>()
        val listener = ViewDetachListener(viewModel, listenerRef)
        listenerRef.element = listener
        addOnAttachStateChangeListener(listener)
        viewModel
    }

    override fun getImplLayoutId(): Int = R.layout.dialog_organization_select

    /** Runs once the dialog has closed, to report the chosen app or form. */
    var confirmAction: Runnable? = null

    override fun onDismiss() {
        super.onDismiss()
        // The action is cleared after it runs, so a later dismiss cannot report the same choice
        // twice.
        confirmAction?.run()
        confirmAction = null
    }

    override fun onCreate() {
        vb = DialogOrganizationSelectBinding.bind(bindingRootView)
        // The top margin keeps the sheet below the status bar plus 50 dp.
        vb.rootLayout.layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT).apply {
            topMargin = ViewUtils.statusBarHeight(context) + dpToPx(50)
        }
        vb.titleText.text = title

        // Stable ids let RecyclerView keep track of tree rows while their selection flags change.
        val treeAdapter = AppFormTreeAdapter().apply { setHasStableIds(true) }
        vb.rvPersonnelCanSelect.adapter = treeAdapter

        val selectedAdapter = BindItemAdapter().apply {
            // Removing the chosen item deselects it in the tree and empties the list, because the
            // list never holds more than one item.
            register(Any::class.java, DepartmentSelectBinder { appForm, _ ->
                treeAdapter.updateSelection(appForm, selected = false)
                clearItems()
                notifyDataSetChanged()
            })
        }
        vb.rvPersonnelSelected.adapter = selectedAdapter

        vb.cancelText.setOnClickListener { dismiss() }
        vb.confirmText.setOnClickListener {
            confirmAction = Runnable {
                // Only the first selected item counts; with nothing selected, or with an item of
                // neither type, select is not called.
                val temp = treeAdapter.getSelectedItems().firstOrNull()
                temp ?: return@Runnable
                if (temp is LayoutConfigApplicationBean) {
                    select(true, temp, null)
                } else if (temp is LayoutConfigApplicationBean.Model) {
                    select(false, null, temp)
                }
            }
            dismiss()
        }

        vb.pageCanSelectText.setOnClickListener { selectTab(DEFAULT_TAB) }
        vb.pageHasSelectedText.setOnClickListener { selectTab(DEFAULT_TAB + 1) }
        selectTab(DEFAULT_TAB)

        vb.multiTypeLayout.setupDefaultLayouts(context)
        vb.multiTypeLayout.showOnly(1)
        vb.multiTypeLayout.visibility = VISIBLE

        // The tree stays hidden while the load runs, and the loading view is shown in its place.
        vb.rvPersonnelCanSelect.visibility = View.GONE
        toLiveData { AppFormLoadTask(vm).load() }.observe(this, AppFormSelectObserver(this, treeAdapter, selectedAdapter))

        // The list is cleared on every tap and refilled only when the tapped item's select flag is
        // true, so it ends with zero or one item.
        treeAdapter.selectCallback = { appForm ->
            selectedAdapter.clearItems()
            val isSelected = when (appForm) {
                is LayoutConfigApplicationBean -> appForm.select
                is LayoutConfigApplicationBean.Model -> appForm.select
                else -> false
            }
            if (isSelected) selectedAdapter.addItem(appForm)
        }
    }

    /**
     * DEFAULT_TAB (0) shows the tree and 1 shows the chosen list; any other id unselects both
     * labels and hides both lists.
     */
    fun selectTab(id: Int) {
        vb.pageCanSelectText.isSelected = (id == DEFAULT_TAB)
        vb.pageHasSelectedText.isSelected = (id == DEFAULT_TAB + 1)
        vb.rvPersonnelCanSelect.visibility = if (id == DEFAULT_TAB) VISIBLE else GONE
        vb.rvPersonnelSelected.visibility = if (id == DEFAULT_TAB + 1) VISIBLE else GONE
    }

    /** Shows how many items are chosen on the "chosen" tab. */
    fun updateSelectedCount(count: Int) {
        vb.pageHasSelectedText.text = context.getString(R.string.app_form_selected_count, count)
    }

    companion object {
        const val DEFAULT_TAB = 0
    }

}
