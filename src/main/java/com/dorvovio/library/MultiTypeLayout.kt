/*
 * Switches a FrameLayout between five state views kept at fixed child indices: 0 content, 1
 * loading, 2 empty, 3 error, 4 no network. The constructor inflates each slot from its layout
 * attribute, or uses a blank View when the attribute is missing, so five children exist after
 * init. Callers swap a slot with the replace methods, read it with the getters and choose the
 * visible one with showOnly.
 */
package com.dorvovio.library

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.norvivex.slm.R

class MultiTypeLayout @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : FrameLayout(context, attrs, defStyleAttr) {

    companion object {
        /**
         * This single instance is shared by every child added without params.
         */
        val fullSizeParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
    }

    private val inflater: LayoutInflater
    private val contentLayoutId: Int
    private val emptyLayoutId: Int
    private val errorLayoutId: Int
    private val loadingLayoutId: Int
    private val noNetworkLayoutId: Int

    init {
        // -1 is the default when an attribute is absent, and createView turns it into a blank
        // placeholder.
        val typedArr = context.obtainStyledAttributes(attrs, R.styleable.MultiTypeLayout, defStyleAttr, 0)
        contentLayoutId = typedArr.getResourceId(R.styleable.MultiTypeLayout_contentLayout, -1)
        emptyLayoutId = typedArr.getResourceId(R.styleable.MultiTypeLayout_emptyLayout, -1)
        errorLayoutId = typedArr.getResourceId(R.styleable.MultiTypeLayout_errorLayout, -1)
        loadingLayoutId = typedArr.getResourceId(R.styleable.MultiTypeLayout_loadingLayout, -1)
        noNetworkLayoutId = typedArr.getResourceId(R.styleable.MultiTypeLayout_noNetworkLayout, -1)
        typedArr.recycle()

        inflater = LayoutInflater.from(context)

        // Slots are added in ascending index order because addView with an index beyond the
        // current child count fails. Only the content slot starts visible.
        val displayingView = createView(contentLayoutId)
        displayingView.visibility = View.VISIBLE
        addView(displayingView, 0, fullSizeParams)
        addHiddenView(createView(loadingLayoutId), 1)

        addHiddenView(createView(emptyLayoutId), 2)

        addHiddenView(createView(errorLayoutId), 3)

        addHiddenView(createView(noNetworkLayoutId), 4)
    }

    /**
     * Inflates with a null root, so the layout's own root params are dropped and the params given
     * to addView apply instead.
     */
    private fun createView(layoutId: Int): View {
        return if (layoutId == -1) {
            View(context)
        } else {
            inflater.inflate(layoutId, null)
        }
    }

    /**
     * 直接把某个视图显示出来，其余视图隐藏
     */
    fun showOnly(index: Int) {
        // The range includes childCount itself; getChildAt returns null there, and the safe call
        // skips it. Example: showOnly(3) with five children leaves only index 3 VISIBLE and the
        // others GONE.
        for (i in 0..childCount) {
            val child = getChildAt(i)
            child?.visibility = if (i == index) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }
    }

    fun <T : View> addChildAt(view: T, index: Int, params: LayoutParams?) {
        view.visibility = View.GONE
        addView(view, index, params ?: fullSizeParams)
    }

    /**
     * 把某个视图索引添加到布局里，并隐藏起来
     */
    fun <T : View> addHiddenView(view: T, index: Int, params: LayoutParams? = null) {
        view.visibility = View.GONE
        addView(view, index, params ?: fullSizeParams)
    }

    /**
     * 展示正常页面的内容
     */
    fun <T : View> showContentView(view: T, params: LayoutParams? = null) {
        // The old content is removed first, so the new view takes index 0 and slots 1 to 4 keep
        // their indices. The other slots keep their current visibility.
        removeViewAt(0)
        view.visibility = View.VISIBLE
        addView(view, 0, params ?: fullSizeParams)
    }

    fun getContentView(): View? {
        return getChildAt(0)
    }

    fun getLoadingView(): View? {
        return getChildAt(1)
    }

    /**
     * 替换无数据视图
     */
    fun <T : View> replaceEmptyView(view: T, params: LayoutParams? = null) {
        // Removing before adding keeps the child count at five, so the indices of the later slots
        // do not shift.
        removeViewAt(2)
        addChildAt(view, 2, params)
    }

    fun getEmptyView(): View? {
        return getChildAt(2)
    }

    /**
     * 替换错误视图
     */
    fun <T : View> replaceErrorView(view: T, params: LayoutParams? = null) {
        removeViewAt(3)
        addChildAt(view, 3, params)
    }

    fun getErrorView(): View? {
        return getChildAt(3)
    }

    /**
     * 替换开始加载视图
     */
    fun <T : View> replaceLoadingView(view: T, params: LayoutParams? = null) {
        removeViewAt(1)
        addChildAt(view, 1, params)
    }

    /**
     * 替换无网络视图
     */
    fun <T : View> replaceNoNetworkView(view: T, params: LayoutParams? = null) {
        removeViewAt(4)
        addChildAt(view, 4, params)
    }

    fun getNoNetworkView(): View? {
        return getChildAt(4)
    }
}
