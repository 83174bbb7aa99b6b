package com.mitara.base.popup

import android.content.Context
import android.view.View
import com.lxj.xpopup.impl.LoadingPopupView

/**
 * Subclasses build it only through this protected constructor, which passes their context and 0 to
 * LoadingPopupView.
 */
abstract class BaseLoadingPopupView protected constructor(context: Context) : LoadingPopupView(context, 0) {

    /**
     * 获取根view
     */
    val bindingRootView: View
        get() = getPopupImplView()
}
