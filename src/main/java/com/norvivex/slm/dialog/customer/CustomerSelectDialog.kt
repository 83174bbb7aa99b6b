/*
 * Bottom popup that lists customers page by page and marks the one already chosen. Each page comes
 * from a lazily created view model, and each row is bound by an item binder registered on the base
 * class's adapter. The dialog's view binding and title are set up in initView. A selection can be
 * held in pendingSelect and run only after the dialog has been dismissed.
 */
package com.norvivex.slm.dialog.customer

import app.res.ids.CollectionUtils.ViewUtils
import ui.customer.CustomerClickListener
import ui.customer.CustomerSelectViewModel
import app.ui.binding.adapter.BindItemBinder
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.viewbinding.ViewBinding
import com.norvivex.slm.R
import com.norvivex.slm.base.BaseSmartRefreshBottomPopupView
import com.norvivex.slm.bean.CustomerBean
import com.norvivex.slm.databinding.DialogCustomerSelectBinding
import com.norvivex.slm.databinding.ItemPullMultiChoiceBinding
import com.mitara.base.adapter.BindViewHolder
import kotlinx.coroutines.CoroutineExceptionHandler

class CustomerSelectDialog(
    context: Context,
    val title: String,
    val selectedCustomer: CustomerBean?,
    val select: (CustomerBean) -> Unit
) :
    BaseSmartRefreshBottomPopupView<CustomerBean>(context) {

    val viewModel by lazy { CustomerSelectViewModel() }

    override fun getImplLayoutId(): Int = R.layout.dialog_customer_select

    /**
     * A null result from the view model becomes an empty page, so the base class never receives
     * null.
     */
    override suspend fun fetchPage(page: Int, exceptionHandler: CoroutineExceptionHandler): List<CustomerBean> =
        viewModel.getList(page).orEmpty()

    override fun registerAdapter() {
        adapter.register(CustomerBean::class.java, object : BindItemBinder<ViewBinding, CustomerBean>() {
            override fun getLayoutRes(): Int
                = R.layout.item_pull_multi_choice

            override fun createBinding(itemView: View): ViewBinding {
                return ItemPullMultiChoiceBinding.bind(itemView)
            }

            override fun bindItem(binding: ViewBinding, holder: BindViewHolder<CustomerBean>, item: CustomerBean) {
                binding as ItemPullMultiChoiceBinding
                binding.secondCheckBox.text = item.name
                // Both ids must match and be non-empty, so a row whose id is null or empty is
                // never shown checked, even when the preselected customer's id is also null.
                binding.secondCheckBox.isChecked = selectedCustomer?.id == item.id && !item.id.isNullOrEmpty()
                binding.secondCheckBox.setOnClickListener(CustomerClickListener(this@CustomerSelectDialog, item))
            }
        })
    }

    fun refresh() {
        // Switches the multi-type layout to its state 1 and reports the pull-to-refresh as
        // finished successfully.
        multiTypeLayout?.showOnly(1)
        smartRefreshLayout?.finishRefresh(true)
    }

    /**
     * Assigned in initView; reading it before then throws UninitializedPropertyAccessException.
     */
    lateinit var binding: DialogCustomerSelectBinding

    /** The selection to hand over once the dialog has closed. */
    var pendingSelect: Runnable? = null

    /** Closes the dialog, then runs [pendingSelect] once. */
    fun runPendingSelect() {
        val action = pendingSelect
        // Cleared before dismiss, so a second call, or one made while the dialog is closing, finds
        // nothing to run.
        pendingSelect = null
        dismiss()
        action?.run()
    }


    override fun initView() {
        // 初始化 ViewBinding
        binding = DialogCustomerSelectBinding.bind(bindingRootView)

        binding.tvTitle.text = title
        // The content fills the popup but starts below the status bar plus 50dp, so with a 24dp
        // status bar it begins 74dp from the top.
        binding.llContent.layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT).apply {
            topMargin = ViewUtils.statusBarHeight(context) + ViewUtils.dp(50)
        }
        binding.tvCancel.setOnClickListener {
            dismiss()
        }
    }
}
