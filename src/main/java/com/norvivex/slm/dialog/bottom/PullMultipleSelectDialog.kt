/*
 * Shows a bottom popup of checkbox rows and, on confirm, passes the checked items to a callback.
 * Callers set items and selectedValues before calling show, because onCreate reads them once to
 * preset each item's select flag and fill the list. That flag is the shared state that the
 * checkbox listener, the all/checked toggles and the confirm handler all work from.
 */
package com.norvivex.slm.dialog.bottom

import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupPosition
import android.content.Context
import android.view.View
import app.ext.setupRecyclerView
import app.pull.select.MultiChoiceClickListener
import app.pull.select.PullMultipleSelectButtonColorListener
import app.pull.select.PullMultipleSelectCheckListener
import app.ui.binding.adapter.BindItemBinder
import app.util.dp
import app.util.getStatusBarHeight
import com.norvivex.slm.R
import com.norvivex.slm.bean.DialogBottomItem
import com.norvivex.slm.databinding.DialogPullMultipleSelectBinding
import com.norvivex.slm.databinding.ItemPullMultiChoiceBinding
import com.mitara.base.adapter.BindItemAdapter
import com.mitara.base.adapter.BindViewHolder
import com.mitara.base.popup.BaseBottomPopupView

class PullMultipleSelectDialog<T>(context: Context) : BaseBottomPopupView(context) {
    lateinit var binding: DialogPullMultipleSelectBinding
    var items: MutableList<DialogBottomItem<T>>? = null
    /**
     * This is read only in onCreate, so changes made after the popup is created do not re-mark
     * items.
     */
    var selectedValues: MutableList<T?> = mutableListOf()
    private var itemClickListener: (List<DialogBottomItem<T>>?) -> Unit = {}
    val adapter = BindItemAdapter()

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_pull_multiple_select
    }

    override fun onCreate() {
        binding = DialogPullMultipleSelectBinding.bind(bindingRootView)
        // Pushes the top text below the status bar, plus a 50 dp margin.
        val paddingTop = context.getStatusBarHeight() + 50.dp
        binding.topText.setPadding(0, paddingTop, 0, 0)
        // Tapping contentLayout or cancel closes the popup without calling the callback.
        binding.contentLayout.setOnClickListener { dismiss() }
        binding.cancelText.setOnClickListener {
            dismiss()
        }

        binding.confirmText.setOnClickListener {
            // Passes an empty list when nothing is checked, and null when items was never set.
            itemClickListener(items?.filter { it.select })
            dismiss()
        }
        binding.titleText.text = null
        val recyclerView = binding.recyclerView
        recyclerView.setupRecyclerView(adapter)
        adapter.register(object : BindItemBinder<ItemPullMultiChoiceBinding, DialogBottomItem<T>>() {
            override fun getLayoutRes(): Int {
                return R.layout.item_pull_multi_choice
            }

            override fun createBinding(itemView: View): ItemPullMultiChoiceBinding {
                return ItemPullMultiChoiceBinding.bind(itemView)
            }

            override fun bindItem(binding: ItemPullMultiChoiceBinding, holder: BindViewHolder<DialogBottomItem<T>>, item: DialogBottomItem<T>) {
                binding.secondCheckBox.text = item.text
                binding.secondCheckBox.isChecked = item.select
                binding.secondCheckBox.setOnClickListener(MultiChoiceClickListener(item, binding, this@PullMultipleSelectDialog))
            }
        })

        binding.selectRadioButton.setOnCheckedChangeListener(PullMultipleSelectButtonColorListener(this))
        binding.selectedRadioButton.setOnCheckedChangeListener(PullMultipleSelectCheckListener(this))

        // This is set after the change listeners are attached, so if it changes the state, the
        // listener registered on this button runs.
        binding.selectRadioButton.isChecked = true
        binding.selectRadioButton.setOnClickListener {
            adapter.replaceItems(items)
        }
        binding.selectedRadioButton.setOnClickListener {
            // The filter builds a new list, so the adapter shows only the items checked at the
            // moment of the tap.
            adapter.replaceItems(items?.filter { it.select })
        }
        // Preselect the items whose value is among the selected values
        items?.forEach { item ->
            item.select = false
            // An item is checked if its value equals any selected value. For values 1, 2, 3 and
            // selectedValues [2], only the item with value 2 ends up selected. Each flag is reset
            // first, so an item reused across shows keeps no stale selection.
            selectedValues.forEach { selectedValue ->
                if (item.value == selectedValue) {
                    item.select = true
                }
            }
        }
        // The list is filled after the flags are set, so the rows bind with the preset checkbox
        // state.
        adapter.replaceItems(items)
    }

    // Builds the popup for this dialog at the bottom, lets the caller adjust the builder, then shows it
    fun show(builderBlock: XPopup.Builder.() -> Unit = {}) {
        val builder = XPopup.Builder(context)
        builder.hasShadowBg(true)
        builder.isRequestFocus(false)
        builder.isDestroyOnDismiss(false)
        builder.enableDrag(false)
        builder.popupPosition(PopupPosition.Bottom)
        builder.isDestroyOnDismiss(true)
        // Runs after the defaults, so the caller's settings override them.
        builder.builderBlock()
        builder.asCustom(this)
        show()
    }

    fun setItemClickListener(action: (List<DialogBottomItem<T>>?) -> Unit): PullMultipleSelectDialog<T> {
        itemClickListener = action
        return this
    }
}
