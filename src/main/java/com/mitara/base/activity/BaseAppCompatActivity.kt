package com.mitara.base.activity

import OooOOO0.OooO00o.o00000
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import app.common.core.ext.cancelScope
import app.common.core.ext.createLoadingPopup
import app.common.core.ext.createScope
import com.lxj.xpopup.core.BasePopupView

abstract class BaseAppCompatActivity : AbstractKeyboardActivity() {

    var popupView: BasePopupView? = null

    lateinit var bindingRootView: View

    val scope: o00000 = createScope()

    override fun onCreate(savedInstanceState: Bundle?) {
        // Orientation is locked before super.onCreate. The root view is then set as content before
        // initViews, so bindingRootView is ready there.
        requestedOrientation  = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        super.onCreate(savedInstanceState)

        bindingRootView = createRootView()

        setContentView(bindingRootView)

        initViews(savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()
        dismissLoading()
        scope.cancelScope()
    }

    /**
     * With layout id 0, an empty View is used as the root.
     */
    open fun createRootView(): View {
        return if (getLayoutResId() != 0) {
            layoutInflater.inflate(getLayoutResId(), null, false)
        } else View(this)
    }

    @LayoutRes
    abstract fun getLayoutResId(): Int

    abstract fun initViews(savedInstanceState: Bundle?)

    /**
     * Any earlier popup is dismissed first, so popupView holds at most one.
     */
    fun showLoadingPopup(message: String? = null) {
        dismissLoading()
        val view = createLoadingPopup(this, message)
        view.Oooo0()
        popupView = view
    }

    fun dismissLoading(){
        popupView?.OooOOO0()
        popupView = null
    }

}
