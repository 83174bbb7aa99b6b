/*
 * Bottom popup that asks a subclass for low-code search items, hands them to a LowCodeFormLoader
 * and renders them into the search layout. onCreate binds the views and wires the buttons. onShow
 * and the clear button both reach initData, which fetches inside lifecycleScope and switches the
 * multi-state layout according to whether the fetch threw, came back empty or returned items.
 * showBottomPopup configures an XPopup builder, lets the caller adjust it and then shows this
 * view.
 */
package com.norvivex.slm.dialog.search

import app.ext.setupDefaultLayouts
import app.res.ids.CollectionUtils.ViewUtils
import android.content.Context
import android.view.Gravity
import android.view.View
import app.config.AppConfig
import app.ext.getErrorMessage
import androidx.lifecycle.lifecycleScope
import app.lowcode.renderer.LowCodeFormLoader
import com.norvivex.slm.R
import com.norvivex.slm.bean.lowCode.BaseLowCodeBean
import com.norvivex.slm.databinding.DialogLowCodeAdvancedSearchBinding
import com.mitara.base.popup.BaseBottomPopupView
import app.util.dp
import app.support.outline.text.TextHelper
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupPosition
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch

abstract class LowCodeAdvancedSearchDialog(context: Context) : BaseBottomPopupView(context) {

    /**
     * Holds the bean lists and the view map that the clear handler and initData both work on; it
     * lives as long as the dialog.
     */
    internal val searchEngine: LowCodeFormLoader = LowCodeFormLoader()

    internal lateinit var viewBinding: DialogLowCodeAdvancedSearchBinding

    override fun getImplLayoutId(): Int = R.layout.dialog_low_code_advanced_search

    override fun onCreate() {
        // initData and onShow read viewBinding, so neither may run before this assignment.
        viewBinding = DialogLowCodeAdvancedSearchBinding.bind(bindingRootView)
        // 设置相对于屏幕的padding实现沉浸式
        viewBinding.tvTitle.setPadding(0, ViewUtils.getStatusBarHeight(context) + dp(50), 0, 0)
        // 初始化多状态布局
        viewBinding.multiTypeLayout.setupDefaultLayouts(context)
        // 点击根布局关闭弹窗
        viewBinding.contentLayout.setOnClickListener { dismiss() }
        // 设置按钮
        ViewUtils.setDebouncedClick(viewBinding.btnSet) {
            onSetClick(it)
        }
        // 清空重置所有表单项数据
        ViewUtils.setDebouncedClick(viewBinding.btnClear) {
            // The bean lists and the rendered views are emptied before initData (whose bindData
            // also empties the engine's view map), so the reload starts from an empty engine.
            with(searchEngine) {
                rootBeans.clear()
                flatBeans.clear()
                viewBinding.searchViewLayout.removeAllViews()
                initData()
            }
        }
        // 确认按钮
        ViewUtils.setDebouncedClick(viewBinding.btnConfirm) {
            onResetClick(it)
        }
    }

    abstract fun onSetClick(view: View)

    /**
     * Receives the same handler that initData launches with, so a failure here ends in state 3;
     * returning null or an empty list leads to state 2.
     */
    abstract suspend fun fetchItems(coroutineExceptionHandler: CoroutineExceptionHandler): List<BaseLowCodeBean>?

    abstract fun onResetClick(view: View)

    /**
     * Loading is skipped when views are already rendered, so re-showing the kept popup does not
     * fetch again.
     */
    override fun onShow() {
        // 搜索项布局为空时加载数据
        if (viewBinding.searchViewLayout.childCount == 0) initData()
    }

    fun initData() {
        // An exception from the fetch or the render skips the rest of the coroutine and ends here;
        // the toast appears only in debug builds with a non-empty message.
        val handlerException = CoroutineExceptionHandler { _, exception ->
            val errorMsg = exception.getErrorMessage()
            if (AppConfig.isDebug() && errorMsg.isNotEmpty()) {
                TextHelper.showToast(R.layout.toast_tip_icon, Gravity.CENTER, errorMsg)
            }
            viewBinding.multiTypeLayout.showOnly(3)
        }
        viewBinding.multiTypeLayout.visibility = View.VISIBLE
        viewBinding.multiTypeLayout.showOnly(1)
        lifecycleScope.launch(handlerException) {
            val searchItems = fetchItems(handlerException)
            if (searchItems.isNullOrEmpty()) {
                viewBinding.multiTypeLayout.showOnly(2)
                viewBinding.multiTypeLayout.visibility = View.VISIBLE
            } else {
                viewBinding.multiTypeLayout.showOnly(0)
                viewBinding.multiTypeLayout.visibility = View.GONE
            }
            // This runs on both branches, so a null or empty result is still bound and rendered.
            searchEngine.bindData(context, searchItems)
            searchEngine.renderRoot(viewBinding.searchViewLayout)
        }
    }

    fun showBottomPopup(block: (XPopup.Builder) -> Unit = {}) {
        val builder = XPopup.Builder(context)
        builder.apply {
            moveUpToKeyboard(false)
            hasShadowBg(true)
            enableDrag(false)
            isRequestFocus(false)
        }
        // With this setting the view is kept after dismiss, which lets onShow find its rendered
        // items.
        builder.isDestroyOnDismiss(false)
        builder.popupPosition(PopupPosition.Bottom)
        // The caller's block runs after the defaults, so it can override them before asCustom
        // attaches this view.
        block(builder)
        builder.asCustom(this)
        show()
    }
}
