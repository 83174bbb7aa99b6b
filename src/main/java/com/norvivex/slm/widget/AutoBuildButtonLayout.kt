/*
 * Inflates a fixed row of buttons and fills it from a list of LowCodeAutoButton entries, each
 * wired to one shared click callback. Up to three entries get their own buttons. Longer lists show
 * the first two, and the more button opens a bottom list popup holding the rest. bindButtons first
 * hides every button, so it can be called again with a different list.
 */
package com.norvivex.slm.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import app.ext.getString
import app.ext.showBottomListPop
import app.ktx.core.view.setDebounceClick
import app.ui.callback.DialogItemClickHandler
import com.norvivex.slm.R
import com.norvivex.slm.bean.DialogBottomItem
import com.norvivex.slm.bean.LowCodeAutoButton
import com.norvivex.slm.databinding.LayoutAutoBuildButtonBinding

open class AutoBuildButtonLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    val binding: LayoutAutoBuildButtonBinding

    init {
        // The layout is inflated with attachToRoot false and added by hand, so the binding wraps
        // the inflated root view.
        val view = LayoutInflater.from(context).inflate(R.layout.layout_auto_build_button, this, false)
        addView(view)
        binding = LayoutAutoBuildButtonBinding.bind(view)
    }

    /* -- logic -- */
    open fun <T> bindButtons(list: List<LowCodeAutoButton<T>>?, click: (LowCodeAutoButton<T>) -> Unit): Unit = with(binding) {
        // Every button is hidden first so that buttons from an earlier, longer list do not stay
        // visible. A null or empty list leaves the whole row hidden.
        llBtn.visibility = View.GONE
        btn.visibility = View.GONE
        btn1.visibility = View.GONE
        btn2.visibility = View.GONE
        btnMore.visibility = View.GONE

        if (list.isNullOrEmpty()) return

        // For example, two entries fill btn and btn1 and leave btn2 hidden. Five entries show btn,
        // btn1 and more, and entries three to five go into the popup.
        if (list.size <= 3) {
            val listOfTextView = listOf(btn, btn1, btn2)
            list.forEachIndexed { index, button ->
                listOfTextView[index].visibility = View.VISIBLE
                listOfTextView[index].text = button.name
                listOfTextView[index].setDebounceClick { click(button) }
            }
        } else {
            // 超过三个: 只显示前两个按钮, 其余放到"更多"弹窗中选择
            val listOfTextView = listOf(btn, btn1)
            list.take(2).forEachIndexed { index, button ->
                listOfTextView[index].visibility = View.VISIBLE
                listOfTextView[index].text = button.name
                listOfTextView[index].setDebounceClick { click(button) }
            }
            btnMore.visibility = View.VISIBLE
            btnMore.setDebounceClick {
                context.showBottomListPop(
                    getString(R.string.please_select_operation),
                    items = list.subList(2, list.size).map {
                        DialogBottomItem(text = it.name, value = it)
                    },
                    itemClick = DialogItemClickHandler(click)
                )
            }
        }

        llBtn.visibility = View.VISIBLE
    }
}
