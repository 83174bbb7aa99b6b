/*
 * Wraps a `ViewPager2` and, while a gesture runs, decides whether the parent layout may take over
 * the touch stream. After inflation it finds the pager among its direct children, and touch
 * handling relies on that having happened. On down it records the start point. On each move it
 * compares the total x and y travel against the pager's orientation and current page. Drags along
 * the paging axis are kept from the parent, except a pull past the first or last page. Drags
 * across the axis are released to the parent. Up and cancel always release the parent.
 */
package com.norvivex.slm.view.calendar

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.RelativeLayout
import androidx.viewpager2.widget.ViewPager2
import kotlin.math.abs

/**
 * 包裹[ViewPager2]，解决ViewPager2与父布局的滑动事件冲突
 */
class ViewPager2Container : RelativeLayout {

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * Set once in `onFinishInflate`; `onInterceptTouchEvent` uses `!!` on it.
     */
    var pager: ViewPager2? = null

    /**
     * Start of the current gesture in this view's coordinates, truncated to whole pixels; every
     * move is measured against it, not against the previous move.
     */
    var downX = 0
    var downY = 0

    // parent是否有机会拦截自己的touch事件
    var allowParentIntercept = true

    override fun onFinishInflate() {
        super.onFinishInflate()
        val count = childCount
        if (count > 0) {
            var i = 0
            // Scans direct children in order and takes the first `ViewPager2`. The post-increment
            // in `getChildAt(i++)` means the loop stops after checking the last child.
            while (true) {
                val view = getChildAt(i++)
                if (view is ViewPager2) {
                    pager = view
                    break
                }

                if (i >= count) break
            }
        }

        if (pager == null) {
            throw IllegalStateException("The root child of com.norvivex.slm.view.calendar.ViewPager2Container must contains a ViewPager2")
        }
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        val pager = pager!!
        // With paging off or at most one page, none of the handling below runs, and the parent's
        // disallow flag is left as it was.
        if (!pager.isUserInputEnabled
            || (pager.adapter != null && pager.adapter!!.itemCount <= 1)
        ) {
            // 禁止滑动则不做外层处理
            return super.onInterceptTouchEvent(ev)
        }

        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                downX = ev.x.toInt()
                downY = ev.y.toInt()
                // With the default `allowParentIntercept` of true, the parent may intercept until
                // a move decides otherwise.
                parent.requestDisallowInterceptTouchEvent(!allowParentIntercept)
            }
            MotionEvent.ACTION_MOVE -> {
                val moveX = ev.x.toInt()
                val moveY = ev.y.toInt()

                val differX = abs(moveX - downX)
                val differY = abs(moveY - downY)

                if (pager.orientation == ViewPager2.ORIENTATION_VERTICAL) {
                    val adapter = pager.adapter
                    if (adapter != null) {
                        val index = pager.currentItem
                        val itemCount = adapter.itemCount
                        if (differY > differX) {
                            // y方向移动的距离大于x方向移动的距离，并且当前viewpager处于第一个页面，并且是下拉动作，则交给父viewgroup处理
                            if (index == 0 && moveY - downY > 0) {
                                parent.requestDisallowInterceptTouchEvent(false)
                            } else if (index == itemCount - 1 && moveY - downY < 0) {
                                // y方向移动的距离大于x方向移动的距离，并且当前viewpager处于最后一个页面，并且是上拉动作，则交给父viewgroup处理
                                parent.requestDisallowInterceptTouchEvent(false)
                            } else {
                                // 否则不交给父viewgroup处理
                                parent.requestDisallowInterceptTouchEvent(true)
                            }
                        } else if (differX > differY) {
                            // When x and y travel are equal, neither branch runs and the flag
                            // keeps its last value.
                            parent.requestDisallowInterceptTouchEvent(false)
                        }
                    }
                } else if (pager.orientation == ViewPager2.ORIENTATION_HORIZONTAL) {
                    val adapter = pager.adapter
                    if (adapter != null) {
                        if (differX > differY) {
                            val index = pager.currentItem
                            val itemCount = adapter.itemCount
                            // Example: on the last page, a drag from x=300 to x=250 with little y
                            // travel gives moveX - downX = -50, so the parent receives the swipe
                            // instead of the pager.
                            if (index == 0 && moveX - downX > 0) {
                                parent.requestDisallowInterceptTouchEvent(false)
                            } else if (index == itemCount - 1 && moveX - downX < 0) {
                                parent.requestDisallowInterceptTouchEvent(false)
                            } else {
                                parent.requestDisallowInterceptTouchEvent(true)
                            }
                        } else if (differY > differX) {
                            // y方向移动的距离大于x方向移动的距离，则交给父viewgroup处理
                            parent.requestDisallowInterceptTouchEvent(false)
                        }
                    }
                }
            }
            MotionEvent.ACTION_UP -> {
                // Releasing on up and on cancel means the next gesture starts with the parent
                // allowed to intercept.
                parent.requestDisallowInterceptTouchEvent(false)
            }
            MotionEvent.ACTION_CANCEL -> {
                parent.requestDisallowInterceptTouchEvent(false)
            }
        }
        // The container only steers the parent through `requestDisallowInterceptTouchEvent`; its
        // own intercept decision stays with the `RelativeLayout` default.
        return super.onInterceptTouchEvent(ev)
    }
}
