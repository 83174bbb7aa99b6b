/*
 * Builds a bottom-sheet advanced search popup whose form is filled from bean lists that subclasses
 * supply. onCreate binds the views, wires the close, reset and confirm actions, and registers one
 * item handler per search bean class. onShow calls initData only while the form has no items, so a
 * reopened popup keeps its form. initData loads the beans in a coroutine and hands them to
 * layoutLowCode. LoadDataExceptionHandler reports load failures.
 */
package com.norvivex.slm.dialog.search

import app.ext.setupDefaultLayouts
import app.support.outline.text.TextHelper
import app.ext.getErrorMessage
import app.config.AppConfig
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupPosition
import app.lowcode.select.choice.ChoiceTimeItem
import app.lowcode.select.choice.CustomerItem
import app.lowcode.select.choice.MemberItem
import app.lowcode.select.choice.PullMultipleChoiceHandler
import app.lowcode.select.choice.PullSingleChoiceHandler
import app.res.ids.CollectionUtils.ViewUtils
import app.ui.binding.scope.viewJob
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

import com.norvivex.slm.R
import com.norvivex.slm.bean.hardCode.search.HCSearchChoiceTimeBean
import com.norvivex.slm.bean.hardCode.search.HCSearchCustomerBean
import com.norvivex.slm.bean.hardCode.search.HCSearchMemberBean
import com.norvivex.slm.bean.hardCode.search.HCSearchPullMultipleChoiceBean
import com.norvivex.slm.bean.hardCode.search.HCSearchPullSingleChoiceBean
import com.norvivex.slm.databinding.DialogHardCodeAdvancedSearchBinding
import com.mitara.base.popup.BaseBottomPopupView
import com.mitara.lowcode.bean.LowCodeBean

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch

import android.content.Context
import android.view.Gravity
import android.view.View

abstract class HardCodeAdvancedSearchDialog(context: Context) : BaseBottomPopupView(context) {

    /**
     * Set in onCreate; internal so the nested exception handler can reach the state layout.
     * Reading it before onCreate throws.
     */
    internal lateinit var viewBinding: DialogHardCodeAdvancedSearchBinding

    override fun onCreate() {
        viewBinding = DialogHardCodeAdvancedSearchBinding.bind(bindingRootView)
        // Keep the title below the status bar
        viewBinding.tvTitle.setPadding(
            0,
            ViewUtils.getStatusBarHeight(context) + ViewUtils.dpToPx(50),
            0,
            0
        )
        viewBinding.multiTypeLayout.setupDefaultLayouts(context)
        // A tap on the content layout closes the popup without confirming.
        viewBinding.contentLayout.setOnClickListener { dismiss() }
        ViewUtils.setDebouncedClick(viewBinding.tvReset) {
            // Reset drops the current item views and reloads the beans, so the form goes back to
            // what loadItems returns.
            viewBinding.layoutLowCode.removeAllViews()
            initData()
        }
        ViewUtils.setDebouncedClick(viewBinding.tvConfirm) {
            // Subclasses decide what confirming does, such as reading the form values.
            onPresetClick(it)
        }

        // Each search bean class is mapped to its item handler so layoutLowCode can build a view
        // for every bean of that class.
        viewBinding.layoutLowCode.registerType(
            HCSearchChoiceTimeBean::class.java,
            ChoiceTimeItem(),
        )
        viewBinding.layoutLowCode.registerType(
            HCSearchPullSingleChoiceBean::class.java,
            PullSingleChoiceHandler(),
        )
        viewBinding.layoutLowCode.registerType(
            HCSearchPullMultipleChoiceBean::class.java,
            PullMultipleChoiceHandler(),
        )
        viewBinding.layoutLowCode.registerType(
            HCSearchMemberBean::class.java,
            MemberItem(),
        )
        viewBinding.layoutLowCode.registerType(
            HCSearchCustomerBean::class.java,
            CustomerItem(),
        )
    }

    override fun onShow() {
        val items = viewBinding.layoutLowCode.items
        // A null or empty list loads data; a filled list is kept, so choices made earlier survive
        // dismiss and reshow.
        if (items == null || items.isEmpty()) {
            initData()
        }
    }

    override fun getImplLayoutId() = R.layout.dialog_hard_code_advanced_search

    abstract fun onPresetClick(view: View)

    /**
     * Runs inside the coroutine that initData starts; the handler is passed in so the subclass can
     * attach it to any coroutines it starts.
     */
    protected abstract suspend fun loadItems(handler: CoroutineExceptionHandler): List<LowCodeBean>

    fun initData() {
        // One handler instance serves both the launch and loadItems, so failures from either end
        // in the same toast and state switch.
        val handler = LoadDataExceptionHandler(this)
        viewBinding.multiTypeLayout.visibility = View.VISIBLE
        viewBinding.multiTypeLayout.showOnly(1)
        // Runs in the scope given by viewJob; any throw from loadItems skips the lines below and
        // goes to the handler.
        viewJob.launch(handler) {
            val items = loadItems(handler)
            viewBinding.multiTypeLayout.showOnly(0)
            viewBinding.multiTypeLayout.visibility = View.GONE
            // The items are assigned before init(), which builds the views from them.
            viewBinding.layoutLowCode.items = items
            viewBinding.layoutLowCode.init()
        }
    }

    // Configures the popup as a bottom sheet, lets the caller adjust the builder, then shows it
    fun show(block: (XPopup.Builder) -> Unit = {}) {
        XPopup.Builder(context).apply {
            moveUpToKeyboard(false)
            hasShadowBg(true)
            enableDrag(false)
            popupPosition(PopupPosition.Bottom)
            block(this)
            asCustom(this@HardCodeAdvancedSearchDialog)
        }
        show()
    }

    // Shows the failure message when allowed and switches the state layout away from loading
    class LoadDataExceptionHandler(private val dialog: HardCodeAdvancedSearchDialog) :
        AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {

        override fun handleException(context: CoroutineContext, exception: Throwable) {
            val msg = exception.getErrorMessage()
            // The toast appears only when AppConfig allows it and the message is non-empty; the
            // state layout switches either way.
            if (AppConfig.canShowToast() && msg.isNotEmpty()) {
                TextHelper.showStyledToast(R.layout.toast_tip_icon, Gravity.CENTER, msg)
            }
            dialog.viewBinding.multiTypeLayout.showOnly(3)
        }
    }
}
