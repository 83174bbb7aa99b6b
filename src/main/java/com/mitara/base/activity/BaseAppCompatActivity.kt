/*
 * Activity base whose onCreate locks portrait orientation, runs the parent onCreate, puts the view
 * from createRootView into bindingRootView and content, then calls initViews. The coroutine scope
 * lives from construction until onDestroy cancels it. popupView holds at most one loading popup,
 * which is dismissed before a new one shows and on destroy.
 */
package com.mitara.base.activity

import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import app.common.core.ext.cancelScope
import app.common.core.ext.createLoadingPopup
import app.common.core.ext.createScope
import com.lxj.xpopup.core.BasePopupView
import kotlinx.coroutines.CoroutineScope

abstract class BaseAppCompatActivity : AbstractKeyboardActivity() {

    var popupView: BasePopupView? = null

    lateinit var bindingRootView: View

    val scope: CoroutineScope = createScope()

    val activityScope: CoroutineScope get() = scope

    override fun onCreate(savedInstanceState: Bundle?) {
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

    open fun createRootView(): View {
        // With no layout id a blank View is used, so bindingRootView and setContentView always
        // receive a view.
        return if (getLayoutResId() != 0) {
            layoutInflater.inflate(getLayoutResId(), null, false)
        } else View(this)
    }

    @LayoutRes
    abstract fun getLayoutResId(): Int

    abstract fun initViews(savedInstanceState: Bundle?)

    fun showLoadingPopup(message: String? = null) {
        dismissLoading()
        val view = createLoadingPopup(this, message)
        view.show()
        popupView = view
    }

    fun showLoadingDialog() = showLoadingPopup()

    fun showLoadingDialog2() = showLoadingPopup()

    fun dismissLoading(){
        popupView?.dismiss()
        popupView = null
    }

}
