/*
 * Shows a bottom popup of text rows, with a title and a cancel button. Callers set title,
 * cancelText, items and selectedValue before showWithBuilder, because onCreate reads them once to
 * fill the header and the list. Each row takes its colors from the item, except that a row whose
 * value equals selectedValue gets a highlight text color. Row taps and cancel are handed to
 * separate listener objects that receive this dialog.
 */
package com.norvivex.slm.dialog.bottom

import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupPosition
import android.content.Context
import android.view.View
import app.ext.getColorCompat
import app.ext.setupRecyclerView
import app.pull.select.PullSingleSelectDismissListener
import app.pull.select.PullSingleSelectItemClickListener
import app.ui.binding.adapter.BindItemBinder
import com.norvivex.slm.R
import com.norvivex.slm.bean.DialogBottomItem
import com.norvivex.slm.databinding.DialogPullSingleSelectBinding
import com.norvivex.slm.databinding.ItemDialogBottomListBinding
import com.mitara.base.adapter.BindItemAdapter
import com.mitara.base.adapter.BindViewHolder
import com.mitara.base.popup.BaseBottomPopupView

class PullSingleSelectDialog<T>(context: Context) : BaseBottomPopupView(context) {
    lateinit var binding: DialogPullSingleSelectBinding
    var title: CharSequence = context.getString(R.string.dialog_bottom_list_def_title)
    var cancelText: CharSequence = context.getString(R.string.button_cancel)
    var items: MutableList<DialogBottomItem<T>>? = null
    @JvmField
    var itemClickListener: (DialogBottomItem<T>, position: Int) -> Unit = { _, _ -> }
    /**
     * Compared with == against each item's value, so a null selectedValue matches items whose
     * value is null.
     */
    var selectedValue: T? = null
    lateinit var adapter: BindItemAdapter

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_pull_single_select
    }

    override fun onCreate() {
        binding = DialogPullSingleSelectBinding.bind(bindingRootView)
        binding.tvTitle.text = title
        binding.tvCancel.text = cancelText
        binding.tvCancel.setOnClickListener(PullSingleSelectDismissListener(this))
        adapter = BindItemAdapter()
        adapter.register(object : BindItemBinder<ItemDialogBottomListBinding, DialogBottomItem<T>>() {
            override fun getLayoutRes(): Int {
                return R.layout.item_dialog_bottom_list
            }

            override fun createBinding(itemView: View): ItemDialogBottomListBinding {
                return ItemDialogBottomListBinding.bind(itemView)
            }

            override fun bindItem(binding: ItemDialogBottomListBinding, holder: BindViewHolder<DialogBottomItem<T>>, item: DialogBottomItem<T>) {
                binding.textView.text = item.text
                // Zero means no color was given, so the view keeps the color it already has.
                if (item.textColor != 0) {
                    binding.textView.setTextColor(getColorCompat(context, item.textColor))
                }
                if (item.bgColor != 0) {
                    binding.textView.setBackgroundColor(getColorCompat(context, item.bgColor))
                }
                // The currently selected value is highlighted
                if (item.value == selectedValue) {
                    // This comes after the item's own text color, so the highlight wins. An item
                    // with a textColor whose value equals selectedValue is shown in
                    // dialog_text_color1.
                    binding.textView.setTextColor(getColorCompat(context, R.color.dialog_text_color1))
                }
                // A new listener is made on each bind, so it always refers to the item currently
                // bound to this row.
                binding.contentLayout.setOnClickListener(PullSingleSelectItemClickListener(this@PullSingleSelectDialog, item, this, holder))
            }
        })
        binding.rv.setupRecyclerView(adapter)
        adapter.replaceItems(items)
    }

    fun setItemClickListener(action: (DialogBottomItem<T>, position: Int) -> Unit): PullSingleSelectDialog<T> {
        itemClickListener = action
        return this
    }

    // Builds the popup for this dialog at the bottom, lets the caller adjust the builder, then shows it
    fun showWithBuilder(builderBlock: XPopup.Builder.() -> Unit = {}) {
        val builder = XPopup.Builder(context)
        builder.hasShadowBg(true)
        builder.enableDrag(false)
        builder.popupPosition(PopupPosition.Bottom)
        builder.isRequestFocus(false)
        builder.isDestroyOnDismiss(true)
        // Runs after the defaults, so the caller can override any of them; asCustom then attaches
        // this view before show displays it.
        builder.builderBlock()
        builder.asCustom(this)
        show()
    }
}
