/*
 * Page base that builds a frame of status bar spacer, toolbar and content container, then places
 * the subclass layout inside it. BaseAppCompatActivity.onCreate sets the view from createRootView,
 * which here is root_base_view_container, and then calls initViews. initViews finds the frame
 * views, inflates getLayoutResId() into rootContainer (optionally wrapped in a MultiTypeLayout)
 * and applies the style fields. It then calls afterInitViews and initData in that order. The style
 * fields are read only there, so they take effect only if set before initViews runs.
 */
package com.mitara.base.activity

import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import app.res.ids.CollectionUtils.ViewUtils.getStatusBarHeight
import com.norvivex.slm.R
import app.res.UiDefaults
import app.ui.layout.click.BackClickListener
import com.dorvovio.library.MultiTypeLayout

abstract class BaseActivity : BaseAppCompatActivity() {

    companion object {

        /**
         * Returning this from getLayoutResId skips the page layout, and bindingRootView then stays
         * the frame view from createRootView.
         */
        const val NO_LAYOUT = 0

    }

    var rootContainer: LinearLayout? = null

    var statusBarView: View? = null
    var toolbarContainer: RelativeLayout? = null
    var toolbarBack: TextView? = null
    var toolbarTitle: TextView? = null
    val titleView: TextView? get() = toolbarTitle
    var toolbarRight: LinearLayout? = null

    var multiTypeLayout: MultiTypeLayout? = null

    var clickAction: ((v: View) -> Unit)? = null

    // the function setToolbarVisible shows the toolbar too; the plain setter keeps another JVM name
    @set:JvmName("setToolbarVisibleFlag")
    var toolbarVisible = false
    /**
     * Starts true, so the spacer shows unless setStatusBarVisible(false) is called; initViews
     * applies the stored value.
     */
    private var statusBarVisible = true

    /**
     * This field and the title and back settings below are taken from UiDefaults when the activity
     * is constructed, and are copied onto the views only in initViews.
     */
    @ColorRes
    var statusBarColorRes: Int = UiDefaults.statusBarColorRes()

    @ColorRes
    var toolbarColorRes: Int = UiDefaults.toolbarColorRes()

    @ColorRes
    var titleColorRes: Int = UiDefaults.titleColorRes()

    var titleSize = UiDefaults.titleSize()
    var titleTypeface: Typeface = UiDefaults.titleTypeface()

    var backText: String = UiDefaults.backText()

    @ColorRes
    var backColorRes: Int = UiDefaults.backColorRes()

    var backTextSize: Float = UiDefaults.backTextSize()

    @DrawableRes
    var backIconRes: Int = UiDefaults.backIconRes()

    /**
     * Before initViews has found toolbarRight, the view is silently dropped. Afterwards the call
     * unhides the right area, which initViews starts as GONE, and appends the view; by default it
     * wraps its width and fills the toolbar height.
     */
    fun addRightView(
        view: View,
        layoutParams: LinearLayout.LayoutParams = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
    ) {
        toolbarRight?.visibility = View.VISIBLE
        toolbarRight?.addView(view, layoutParams)
    }

    fun addToolbarView(view: View) = addRightView(view)

    fun setToolbarRight(view: View) = addRightView(view)

    /** Shows (or hides) the toolbar of the page. */
    fun initToolbar(visible: Boolean = true) = setToolbarVisible(visible)

    override fun initViews(savedInstanceState: Bundle?) {

        // Each lookup is null-safe, so a missing id leaves its field null and every later use of
        // that field does nothing.
        findViewById<LinearLayout>(R.id.root_container)?.also {
            rootContainer = it
        }

        findViewById<View>(R.id.root_status_bar)?.also {
            statusBarView = it
            // The spacer's height is set to the value from getStatusBarHeight.
            it.layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                getStatusBarHeight(this@BaseActivity)
            )
        }
        findViewById<RelativeLayout>(R.id.root_toolbar)?.also {
            toolbarContainer = it
        }
        findViewById<TextView>(R.id.tv_toolbar_back)?.also {
            toolbarBack = it
        }
        findViewById<TextView>(R.id.tv_toolbar_title)?.also {
            toolbarTitle = it
        }

        findViewById<LinearLayout>(R.id.linearLayout_toolbar_right)?.also {
            toolbarRight = it
            it.visibility = View.GONE
        }

        if (getLayoutResId() != NO_LAYOUT) {
            // Switches bindingRootView from the frame to the page layout. Inflating with a null
            // parent drops the root's XML layout params, so MATCH_PARENT params are supplied
            // below.
            bindingRootView = LayoutInflater.from(this).inflate(getLayoutResId(), null)

            val layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

            if (useMultiTypeLayout()) {

                // The wrapper shows the page layout as its content and receives loading, no-data,
                // not-found and no-network views from UiDefaults.pageStyle; showLoading,
                // showContent and showEmpty switch it through showOnly.
                multiTypeLayout = MultiTypeLayout(this)
                multiTypeLayout?.showContentView(bindingRootView)
                multiTypeLayout?.replaceLoadingView(UiDefaults.pageStyle.createLoadingView(this))
                multiTypeLayout?.replaceEmptyView(UiDefaults.pageStyle.createNoDataView(this))
                multiTypeLayout?.replaceErrorView(UiDefaults.pageStyle.createNotFoundView(this))
                multiTypeLayout?.replaceNoNetworkView(UiDefaults.pageStyle.createNoNetworkView(this))
                multiTypeLayout?.layoutParams =
                    ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT
                    )

                multiTypeLayout?.let { multiTypeLayout ->
                    rootContainer?.addView(multiTypeLayout, layoutParams)
                }

            } else rootContainer?.addView(bindingRootView, layoutParams)
        }

        statusBarView?.setBackgroundColor(ContextCompat.getColor(this, statusBarColorRes))
        // Applies flags that may have been set before the views existed. toolbarVisible defaults
        // to false, so the toolbar stays hidden unless a subclass enables it, for example through
        // showTitle or initToolbar.
        setStatusBarVisible(statusBarVisible)

        toolbarContainer?.setBackgroundColor(ContextCompat.getColor(this, toolbarColorRes))
        setToolbarVisible(toolbarVisible)

        toolbarTitle?.setTextColor(ContextCompat.getColor(this, titleColorRes))
        toolbarTitle?.textSize = titleSize
        toolbarTitle?.typeface = titleTypeface

        toolbarBack?.text = backText
        toolbarBack?.textSize = backTextSize
        toolbarBack?.setTextColor(ContextCompat.getColor(this, backColorRes))
        // Only a start drawable is set; 0 on the other three sides means no drawable there.
        toolbarBack?.setCompoundDrawablesWithIntrinsicBounds(backIconRes, 0, 0, 0)

        toolbarBack?.setOnClickListener(BackClickListener(this))

        // Both hooks run after every frame view is found and styled, and initData always follows
        // afterInitViews.
        afterInitViews(savedInstanceState)

        initData(savedInstanceState)
    }

    open fun afterInitViews(savedInstanceState: Bundle?) {
    }


    open fun useMultiTypeLayout(): Boolean = false

    override fun createRootView(): View {
        return layoutInflater.inflate(R.layout.root_base_view_container, null, false)
    }

    abstract fun initData(savedInstanceState: Bundle?)

    open fun showTitle(title: String?) {
        setToolbarVisible(true)
        toolbarTitle?.text = title
    }

    /**
     * The flag is stored even while toolbarContainer is null, so a call made before initViews
     * still takes effect there.
     */
    fun setToolbarVisible(visible: Boolean) {
        toolbarVisible = visible

        toolbarContainer?.visibility =
            if (toolbarVisible) View.VISIBLE else View.GONE
    }

    fun setStatusBarVisible(visible: Boolean) {
        statusBarVisible = visible

        statusBarView?.visibility =
            if (statusBarVisible) View.VISIBLE else View.GONE
    }

    /**
     * Unless useMultiTypeLayout returns true, multiTypeLayout stays null and this method,
     * showContent and showEmpty do nothing.
     */
    open fun showLoading() {
        multiTypeLayout?.showOnly(1)
    }

    open fun showContent() {
        multiTypeLayout?.showOnly(0)
    }

    open fun showEmpty() {
        multiTypeLayout?.showOnly(2)
    }

}
