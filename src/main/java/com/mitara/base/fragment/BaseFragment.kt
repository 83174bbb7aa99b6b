/*
 * Base for the app's fragments. It inflates getLayoutId() when the parent creates no view. In
 * onViewCreated it then stores the root view, renews the coroutine scope if it was cancelled, and
 * calls onViewReady before initViews. The scope is cancelled when the view is destroyed and again
 * on destroy, and any loading popup is dismissed with the view. lazyLoad runs on the first resume
 * only, once per fragment instance.
 */
package com.mitara.base.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import app.common.core.ext.createLoadingPopup
import com.lxj.xpopup.core.BasePopupView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.isActive

/**
 * Fragment 视图基建：统一处理视图绑定、协程Scope、弹窗生命周期等。
 */
abstract class BaseFragment : Fragment() {
    /**
     * Holds only the latest loading popup, because showPopup closes any earlier one first.
     */
    var popupView: BasePopupView? = null
    /**
     * Cancelled in both onDestroyView and onDestroy, and made anew when the view is created again;
     * work launched here runs on the main thread.
     */
    var scope: CoroutineScope = MainScope()
        private set

    val fragmentScope: CoroutineScope get() = scope
    /**
     * Assigned in onViewCreated. A findView call made before then throws, since the property is
     * still uninitialized.
     */
    lateinit var mRootView: View

    /**
     * 首次resume时执行lazyLoad
     */
    var isFirstResume = true

    /**
     * 提供需要使用的Fragment布局Resource Id
     */
    @LayoutRes
    abstract fun getLayoutId(): Int

    /**
     * Fragment布局加载完成时执行。
     */
    open fun onViewReady(view: View, savedInstanceState: Bundle?) {}

    /**
     * 初始化视图，在Fragment根布局解析完成后执行。
     */
    abstract fun initViews(view: View, savedInstanceState: Bundle?)

    /**
     * 获取Fragment根布局内指定id的View。
     */
    open fun <T : View> findView(@IdRes id: Int): T = mRootView.findViewById(id)

    /**
     * <h4>显示弹窗。</h4>
     * 会先关闭已有弹窗，再显示新的弹窗。
     */
    fun showPopup(text: String? = null) {
        dismissPopup()
        // requireContext throws if the fragment is not attached. The popup is shown at once and
        // kept so dismissPopup can close it.
        popupView = createLoadingPopup(requireContext(), text).apply {
            show()
        }
    }

    fun showLoadingDialog() = showPopup()

    fun showLoadingPopup() = showPopup()

    /**
     * <h4>关闭弹窗。</h4>
     */
    fun dismissPopup() {
        popupView?.let {
            it.dismiss()
        }
        popupView = null
    }

    /**
     * 加载，只会执行一次，在界面展示时调用，每次展示不会重新调用。
     */
    open fun lazyLoad() {}

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        if (view == null && getLayoutId() != 0) {
            return inflater.inflate(getLayoutId(), container, false)
        }
        return view
    }

    override fun onDestroy() {
        super.onDestroy()
        scope.cancel()
    }

    override fun onDestroyView() {
        dismissPopup()
        super.onDestroyView()
        // Work still running for the old view is cancelled. onViewCreated makes a fresh scope if
        // the view is created again.
        scope.cancel()
    }

    /**
     * 当Fragment显示时执行，仅在第一次显示时执行lazyLoad。
     */
    override fun onResume() {
        super.onResume()
        // The flag is never reset, so recreating the view does not run lazyLoad again.
        if (isFirstResume) {
            isFirstResume = false
            lazyLoad()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mRootView = view
        // Done before onViewReady, so subclass set-up there, such as the list loader, receives an
        // active scope.
        if (!scope.isActive) scope = MainScope()
        onViewReady(view, savedInstanceState)
        initViews(view, savedInstanceState)
    }
}
