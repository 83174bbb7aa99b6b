/*
 * Base for views that render low-code controls through the view-build engine, holding a section
 * layout mode and shared layout params.
 */
package app.lowcode.render.base

import android.view.View
import android.view.ViewGroup
import viewbuild.engine.ViewBuildEngine
import viewbuild.engine.ViewDelegate

/**
 * 低代码控件 View渲染
 */
abstract class BaseViewRenderer : ViewDelegate<View, ViewBuildEngine.EngineItem>() {
    /**
     * 显示模式，默认列表
     */
    @JvmField
    var layoutMode: SectionAdapter.SectionKind = SectionAdapter.SectionKind.LIST

    /**
     * Full width and wrap-content height; one instance per renderer.
     */
    @JvmField
    val layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

    override fun prepare(view: View, item: ViewBuildEngine.EngineItem): ViewBuildEngine.EngineItem {
        return item
    }

    /**
     * Returns false and leaves the view untouched; prepare likewise passes the item through
     * unchanged.
     */
    override fun handle(view: View, item: ViewBuildEngine.EngineItem, grantMobileService: Boolean): Boolean {
        return false;
    }
}
