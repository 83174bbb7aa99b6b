/*
 * A side drawer where the user moves filter items between a selected list and an unselected list,
 * and gets both lists back on confirm. Callers fill selectedList and unselectedList through the
 * two setters before showing. onShow loads those lists into the two adapters. Tapping a row moves
 * it to the end of the other adapter and refreshes both count labels. Confirm passes the adapters'
 * current items to the callback given to setOnCallback, then dismisses.
 */
package com.norvivex.slm.ui.form.search.set

import android.annotation.SuppressLint
import android.content.Context
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import app.ext.getColorRes
import app.ext.setupRecyclerView
import app.form.search.filter.SearchFilterSettingItem
import app.util.dp
import app.util.getStatusBarHeight
import com.norvivex.slm.R
import com.norvivex.slm.bean.lowCode.BaseLowCodeBean
import com.norvivex.slm.databinding.DialogFormSearchFilterSettingBinding
import com.norvivex.slm.widget.ForbidScrollLinearLayoutManager
import com.mitara.base.adapter.BindItemAdapter
import com.mitara.base.popup.BaseDrawerPopupView

class FormSearchFilterSettingDialog(context: Context) : BaseDrawerPopupView(context) {

    /**
     * Defaults to a no-op, so confirming without setOnCallback only dismisses the drawer.
     */
    private var selectionCallback: (List<BaseLowCodeBean>, List<BaseLowCodeBean>) -> Unit = { _, _ -> }

    lateinit var binding: DialogFormSearchFilterSettingBinding
    private lateinit var selectedAdapter: BindItemAdapter
    private lateinit var unselectedAdapter: BindItemAdapter
    var selectedList: MutableList<BaseLowCodeBean> = mutableListOf()
    var unselectedList: MutableList<BaseLowCodeBean> = mutableListOf()

    override fun getImplLayoutId(): Int = R.layout.dialog_form_search_filter_setting

    @SuppressLint("NotifyDataSetChanged")
    override fun onCreate() {
        binding = DialogFormSearchFilterSettingBinding.bind(bindingRootView)

        // The top and bottom padding come from the system status and navigation bar heights, and
        // either falls back to 0 when the platform has no such dimen.
        binding.ll.applyPadding(
            top = context.getTopInset(),
            bottom = context.getBottomInset()
        )
        // The header is pushed down by the status bar height plus 50dp.
        binding.viewTop.setPadding(0, context.getStatusBarHeight() + dp(50), 0, 0)

        // A click that reaches the root layout closes the drawer just like the back icon does.
        binding.ll.setOnClickListener { dismiss() }
        binding.ivBack.setOnClickListener { dismiss() }

        selectedAdapter = BindItemAdapter()
        unselectedAdapter = BindItemAdapter()

        // Selected rows use expanded = false. A tap appends the item to the unselected adapter,
        // then removes it from this adapter at the clicked position, so the item leaves one list
        // and lands at the end of the other.
        selectedAdapter.register(BaseLowCodeBean::class.java, SearchFilterSettingItem(expanded = false, onItemClick = { _, item, position ->
            // 从已选择移到未选择
            unselectedAdapter.addItem(item)
            unselectedAdapter.notifyDataSetChanged()
            selectedAdapter.itemList.removeAt(position)
            selectedAdapter.items = selectedAdapter.itemList
            selectedAdapter.notifyDataSetChanged()
            refreshCounts()
        }))
        // This is the mirror of the selected handler: unselected rows use expanded = true, and a
        // tap moves the item to the end of the selected list.
        unselectedAdapter.register(BaseLowCodeBean::class.java, SearchFilterSettingItem(expanded = true, onItemClick = { _, item, position ->
            // 从未选择移到已选择
            selectedAdapter.addItem(item)
            selectedAdapter.notifyDataSetChanged()
            unselectedAdapter.itemList.removeAt(position)
            unselectedAdapter.items = unselectedAdapter.itemList
            unselectedAdapter.notifyDataSetChanged()
            refreshCounts()
        }))

        binding.rvSelected.setupRecyclerView(
            adapter = selectedAdapter,
            manager = ForbidScrollLinearLayoutManager(context),
        )
        binding.rvUnselected.setupRecyclerView(
            adapter = unselectedAdapter,
            manager = ForbidScrollLinearLayoutManager(context),
        )

        // The callback receives what the adapters hold now, including any moves made in the
        // drawer, not the original selectedList and unselectedList. filterIsInstance drops any
        // adapter item that is not a BaseLowCodeBean.
        binding.btnConfirm.setOnClickListener {
            val selectedItems = selectedAdapter.items.filterIsInstance<BaseLowCodeBean>()
            val unselectedItems = unselectedAdapter.items.filterIsInstance<BaseLowCodeBean>()
            selectionCallback(selectedItems, unselectedItems)
            dismiss()
        }
    }

    override fun onShow() {
        // This runs on every showing, so each time the adapters are reloaded from the two list
        // fields.
        selectedAdapter.replaceItems(selectedList)
        unselectedAdapter.replaceItems(unselectedList)
        refreshCounts()
    }

    /**
     * 更新计数文本
     */
    private fun refreshCounts() {
        // Each label reads "(own count/total)", with only its own count in dialog_text_color1. For
        // example, 3 selected and 2 unselected give "(3/5)" here and "(2/5)" on the unselected
        // label.
        binding.tvSelectedCount.text = SpannableStringBuilder()
            .append("(".coloredText(context.getColorRes(R.color.dialog_text_color3)))
            .append(selectedAdapter.itemCount.toString().coloredText(context.getColorRes(R.color.dialog_text_color1)))
            .append("/".coloredText(context.getColorRes(R.color.dialog_text_color3)))
            .append((selectedAdapter.itemCount + unselectedAdapter.itemCount).toString().coloredText(context.getColorRes(R.color.dialog_text_color3)))
            .append(")".coloredText(context.getColorRes(R.color.dialog_text_color3)))
        binding.tvCountUnselected.text = SpannableStringBuilder()
            .append("(".coloredText(context.getColorRes(R.color.dialog_text_color3)))
            .append(unselectedAdapter.itemCount.toString().coloredText(context.getColorRes(R.color.dialog_text_color1)))
            .append("/".coloredText(context.getColorRes(R.color.dialog_text_color3)))
            .append((selectedAdapter.itemCount + unselectedAdapter.itemCount).toString().coloredText(context.getColorRes(R.color.dialog_text_color3)))
            .append(")".coloredText(context.getColorRes(R.color.dialog_text_color3)))
    }

    /**
     * Only one callback is kept, and a later call replaces the earlier one.
     */
    fun setOnCallback(callback: (List<BaseLowCodeBean>, List<BaseLowCodeBean>) -> Unit) {
        this.selectionCallback = callback
    }

    /**
     * 设置已选择的数据
     */
    @JvmName("setSelectedListFn")
    fun setSelectedList(list: List<BaseLowCodeBean>) {
        // The JvmName avoids a JVM signature clash with the setter generated for the selectedList
        // property. The field keeps its own list object, and clear plus addAll copies the
        // elements, so later changes to the caller's list do not reach it.
        selectedList.clear()
        selectedList.addAll(list)
    }

    /**
     * 设置未选择的数据
     */
    @JvmName("setUnselectedListFn")
    fun setUnselectedList(list: List<BaseLowCodeBean>) {
        // Same as setSelectedList, here for the unselected list.
        unselectedList.clear()
        unselectedList.addAll(list)
    }

}

/** This text in the given color int. */
private fun String.coloredText(color: Int): CharSequence =
    SpannableString(this).apply { setSpan(ForegroundColorSpan(color), 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) }

/** The status bar's height, the drawer's top inset. */
private fun Context.getTopInset(): Int = systemDimen("status_bar_height")

/** The navigation bar's height, the drawer's bottom inset. */
private fun Context.getBottomInset(): Int = systemDimen("navigation_bar_height")

/**
 * getIdentifier returns 0 when the named dimen is unknown, so the result is then 0 instead of a
 * lookup failure.
 */
private fun Context.systemDimen(name: String): Int {
    val id = resources.getIdentifier(name, "dimen", "android")
    return if (id > 0) resources.getDimensionPixelSize(id) else 0
}

/** Replaces the top and bottom padding, keeping the sides. */
private fun View.applyPadding(top: Int, bottom: Int) = setPadding(paddingLeft, top, paddingRight, bottom)
