/*
 * Base for the app's dialog fragments. It inflates getLayoutId() when the parent creates no view
 * and hands that view to initViews. On start, it sizes and styles the dialog window from the
 * getDimAmount, getDialogWidth and getDialogHeight hooks. Showing goes through showSafely and a
 * show override that commits with state loss allowed. dismiss likewise does nothing unless the
 * fragment is added.
 */
package com.mitara.base.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.annotation.LayoutRes
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import app.res.ids.CollectionUtils.ViewUtils

/**
 * 定义应用层面的 DialogFragment 基础组件，处理 FragmentManager 安全调用以及布局参数初始化。
 */
abstract class BaseDialogFragment : DialogFragment() {

    /**
     * 提供给子类实现视图控件的初始化，当 layoutId 有值时将由本基类解析创建。
     * @param view Dialog 所在的根节点。
     * @param savedInstanceState 回收时保存的视图状态。
     */
    abstract fun initViews(view: View, savedInstanceState: Bundle?)

    /**
     * Dialog 的布局 Resource Id。
     */
    @LayoutRes
    abstract fun getLayoutId(): Int

    /**
     * 仅在未添加、未显示且未移除时才调用 show。
     */
    open fun showSafely(manager: FragmentManager?) {
        // When the dialog is not yet added, manager must be non-null or the !! throws. The tag
        // passed is this fragment's own, which is null before its first add.
        if (!isAdded && !isVisible && !isRemoving) {
            show(manager!!, tag)
        }
    }

    /**
     * 未添加时直接返回，否则以 dismissAllowingStateLoss 关闭，避免状态丢失异常。
     */
    override fun dismiss() {
        // Lets callers such as ActivityForResultDialog dismiss unconditionally, even before show
        // has taken effect.
        if (!isAdded) return
        super.dismissAllowingStateLoss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // 父类未创建视图时，根据 getLayoutId() 返回的布局解析视图。
        val view = super.onCreateView(inflater, container, savedInstanceState)
        if (view == null && getLayoutId() != 0) {
            return inflater.inflate(getLayoutId(), container, false)
        }
        return view
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        dialog?.let { dlg ->
            val window = dlg.window ?: return
            val layoutParams = window.attributes ?: return
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            layoutParams.dimAmount = getDimAmount()
            layoutParams.width = getDialogWidth()
            // For example, a 2400 px screen with an 80 px status bar gives a 2320 px tall window.
            // Other heights are used as returned.
            if (getDialogHeight() == ViewGroup.LayoutParams.MATCH_PARENT) {
                // 全屏时高度为屏幕高度减去状态栏高度
                layoutParams.height = ViewUtils.getScreenHeight(requireContext()) - ViewUtils.getStatusBarHeight(requireContext())
            } else {
                layoutParams.height = getDialogHeight()
            }
            layoutParams.gravity = Gravity.CENTER
            layoutParams.windowAnimations = 0
            window.attributes = layoutParams
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Set before initViews, so a subclass can change cancel behaviour there.
        dialog?.setCancelable(true)
        dialog?.setCanceledOnTouchOutside(true)
        initViews(view, savedInstanceState)
    }

    /**
     * 通过反射重置 DialogFragment 的 `mDismissed` 与 `mShownByMe` 状态，
     * 再以允许状态丢失的方式提交事务。
     */
    override fun show(manager: FragmentManager, tag: String?) {
        // Because super.show is never called, the two flags are set here before the transaction
        // runs.
        try {
            // Fields are looked up on DialogFragment itself. Any lookup or access
            // failure is ignored and the transaction still runs.
            val dismissed: java.lang.reflect.Field? = DialogFragment::class.java.getDeclaredField("mDismissed")
            val shown: java.lang.reflect.Field? = DialogFragment::class.java.getDeclaredField("mShownByMe")
            dismissed?.isAccessible = true
            shown?.isAccessible = true
            dismissed?.setBoolean(this, false)
            shown?.setBoolean(this, true)
        } catch (_: Exception) {
        }
        val ft = manager.beginTransaction()
        if (this.isAdded) {
            ft.show(this)
        } else {
            ft.remove(this).add(this, tag)
        }
        // Allowing state loss avoids an exception after the host has saved its state, but the
        // commit may be lost if that state is restored.
        ft.commitAllowingStateLoss()
    }

    open fun getDimAmount() = 0.5f

    open fun getDialogHeight() = WindowManager.LayoutParams.WRAP_CONTENT

    open fun getDialogWidth() = WindowManager.LayoutParams.MATCH_PARENT

}
