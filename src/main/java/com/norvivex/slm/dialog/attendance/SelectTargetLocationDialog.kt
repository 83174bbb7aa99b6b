/*
 * Shows a bottom popup with a single-choice list of DialogBottomItem options and reports the
 * confirmed choice. The caller sets items, selectedValue, title and onItemSelected before the
 * popup is created, because onCreate reads them once. onCreate marks the option whose value equals
 * selectedValue, registers a checkbox row binder and hands the list to the adapter. Tapping a row
 * makes it the only selected option. Confirm passes the selected item, or null, to onItemSelected;
 * cancel or a click on contentLayout just dismisses.
 */
package com.norvivex.slm.dialog.attendance

import android.content.Context
import android.view.View
import androidx.core.view.isVisible
import app.ext.setupRecyclerView
import app.res.ids.CollectionUtils.ViewUtils
import app.ui.binding.adapter.BindItemBinder
import com.norvivex.slm.R
import com.norvivex.slm.bean.DialogBottomItem
import com.norvivex.slm.databinding.DialogPullMultipleSelectBinding
import com.norvivex.slm.databinding.ItemPullMultiChoiceBinding
import com.mitara.base.adapter.BindItemAdapter
import com.mitara.base.adapter.BindViewHolder
import com.mitara.base.popup.BaseBottomPopupView

class SelectTargetLocationDialog<T>(context: Context) : BaseBottomPopupView(context) {

    lateinit var binding: DialogPullMultipleSelectBinding
    /**
     * Compared with each item's value by == in onCreate; a null selectedValue marks the items
     * whose value is null.
     */
    var selectedValue: T? = null
    var items: List<DialogBottomItem<T>>? = null
    /**
     * Called only from the confirm button, with the first item whose select flag is set, or null
     * when none is.
     */
    var onItemSelected: (DialogBottomItem<T>?) -> Unit = {}
    val adapter = BindItemAdapter()
    var title : CharSequence = ""

    override fun getImplLayoutId(): Int = R.layout.dialog_pull_multiple_select

    override fun onCreate() {
        binding = DialogPullMultipleSelectBinding.bind(bindingRootView)
        // Keep the content below the status bar
        binding.topText.setPadding(0,
            ViewUtils.getStatusBarHeight(context) + ViewUtils.dp2px(50), 0, 0)
        binding.contentLayout.setOnClickListener {
            dismiss()
        }
        binding.cancelText.setOnClickListener {
            dismiss()
        }
        binding.confirmText.setOnClickListener {
            // If several items shared selectedValue, the first of them wins here.
            val selectedItem = items?.firstOrNull { it.select }
            onItemSelected(selectedItem)
            dismiss()
        }
        binding.rgSelect.isVisible=false
        binding.titleText.text = title
        binding.recyclerView.setupRecyclerView(adapter)

        adapter.register(DialogBottomItem::class.java, object : BindItemBinder<ItemPullMultiChoiceBinding, DialogBottomItem<*>>() {
            override fun createBinding(itemView: View): ItemPullMultiChoiceBinding =
                ItemPullMultiChoiceBinding.bind(itemView)

            override fun bindItem(binding: ItemPullMultiChoiceBinding, holder: BindViewHolder<DialogBottomItem<*>>, item: DialogBottomItem<*>): Unit = with(binding) {
                secondCheckBox.text = item.text
                secondCheckBox.isChecked = item.select
                // Single choice: the tapped option becomes the only selected one
                secondCheckBox.setOnClickListener {
                    // Identity comparison keeps exactly one row selected even when two items are
                    // equal. For options A and B, tapping B sets A false and B true, and the full
                    // refresh rebinds both checkboxes.
                    items?.forEach { option -> option.select = option === item }
                    this@SelectTargetLocationDialog.adapter.notifyDataSetChanged()
                }
            }

            override fun getLayoutRes(): Int
                = R.layout.item_pull_multi_choice
        })
        // Runs before replaceItems so the rows bind with the initial selection already applied.
        items?.forEach { it.select = it.value == selectedValue }
        adapter.replaceItems(items)
    }
}
