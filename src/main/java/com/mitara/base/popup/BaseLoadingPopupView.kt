package com.mitara.base.popup

import android.view.View
import com.lxj.xpopup.impl.LoadingPopupView

/**
 * Subclasses build it only through this protected constructor, which passes null and 0 to
 * LoadingPopupView.
 */
abstract class BaseLoadingPopupView protected constructor() : LoadingPopupView(null, 0) {

    /**
     * 获取根view
     */
    val bindingRootView: View
        get() = getPopupImplView()
}
