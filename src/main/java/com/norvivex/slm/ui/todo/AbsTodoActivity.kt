package com.norvivex.slm.ui.todo

import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupPosition
import app.util.dp
import app.tab.config.TabTitleConfigurator
import app.todo.ui.TodoSwitchListener
import app.todo.ui.UnitConsumer
import android.os.Bundle
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.Fragment
import com.google.android.material.tabs.TabLayoutMediator
import com.norvivex.slm.R
import com.norvivex.slm.common.adapter.ExtFragmentStateAdapter
import com.norvivex.slm.databinding.ActivityTodoBinding
import com.mitara.base.activity.BaseActivity

abstract class AbsTodoActivity : BaseActivity() {

    companion object {
        const val INITIAL_VALUE: Int = 0
    }

    /**
     * Assigned at the start of initData, so reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: ActivityTodoBinding

    override fun getLayoutResId(): Int = R.layout.activity_todo

    override fun initData(savedInstanceState: Bundle?) {
        binding = ActivityTodoBinding.bind(bindingRootView) // 绑定布局
        val uri = intent?.data
        // The title is empty when there is no data URI or it has no pageName parameter.
        val title = uri?.getQueryParameter("pageName") ?: ""
        setToolbarVisible(true)
        toolbarTitle?.text = title
        val adapter = ExtFragmentStateAdapter(
            tabCount(),
            { createTabFragment(it) },
            tabNames(),
            supportFragmentManager,
            lifecycle,
        )
        val tabNames = adapter.tabNames
        binding.viewPager2.adapter = adapter
        TabLayoutMediator(binding.tabLayout, binding.viewPager2, TabTitleConfigurator(tabNames)).attach()
        // Sets the offscreen limit to the tab count so every tab's page is kept rather than
        // recreated. tabNames() must not be empty, because ViewPager2 rejects a limit of zero.
        binding.viewPager2.offscreenPageLimit = tabNames().size
        binding.cbTimeSort.setOnCheckedChangeListener(TodoSwitchListener(this))

        addToolbarView(
            ImageView(this).apply {
                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
                setPadding(8.dp, 0, 2.dp, 0)
                setImageResource(R.drawable.icon_advanced_filter)
                setOnClickListener {
                    val fragmentManager = supportFragmentManager
                    // Picks the list fragment whose index among the manager's AbsTodoListFragment
                    // instances equals the current page, so this relies on those fragments being
                    // listed in tab order.
                    fragmentManager.fragments
                        .filterIsInstance<AbsTodoListFragment>()
                        .forEachIndexed { index, fragment ->
                            if (index == binding.viewPager2.currentItem) {
                                // 以底部弹窗方式显示搜索对话框
                                val dialog = fragment.searchDialog
                                val builder = XPopup.Builder(dialog.context)
                                // With back press, outside taps and dragging all disabled, only
                                // the popup's own code can close it.
                                builder.dismissOnBackPressed(false)
                                builder.dismissOnTouchOutside(false)
                                builder.moveUpToKeyboard(false)
                                builder.hasShadowBg(true)
                                builder.enableDrag(false)
                                builder.isRequestFocus(false)
                                // The popup is kept after dismissal, so the fragment's same
                                // searchDialog can be shown again on a later tap.
                                builder.isDestroyOnDismiss(false)
                                builder.popupPosition(PopupPosition.Bottom)
                                UnitConsumer.invoke(builder)
                                builder.asCustom(dialog)
                                dialog.show()
                            }
                        }
                }
            }
        )
        // Runs only after the adapter, the tab mediator, the sort switch and the toolbar icon are
        // all set up.
        onListenersReady()
        onViewsReady()
    }

    abstract fun onListenersReady()

    abstract fun onViewsReady()


    abstract fun createTabFragment(position: Int): Fragment

    abstract fun tabCount(): Int
    abstract fun tabNames(): List<String>
}
