/*
 * Shows a message screen with a toolbar button that marks messages read and a ViewPager2 of
 * message lists linked to a tab strip. The group code from the launch intent limits the read
 * operation to that group and is passed to the pager adapter.
 */
package com.norvivex.slm.ui.newsGroup.news

import android.os.Bundle
import android.view.View
import app.ext.getStringRes
import app.ext.createTextView
import app.news.item.RefreshNewsListAction
import app.news.item.NewsTabConfigurator
import com.google.android.material.tabs.TabLayoutMediator
import com.norvivex.slm.R
import com.norvivex.slm.databinding.ActivityNewsBinding
import com.norvivex.slm.ui.newsGroup.dialog.OperationReadNewsDialog
import com.mitara.base.activity.BaseActivity

class NewsActivity : BaseActivity() {

    private var groupCode: String? = null
    private lateinit var binding: ActivityNewsBinding

    /**
     * 布局ID
     */
    override fun getLayoutResId(): Int = R.layout.activity_news

    override fun initData(savedInstanceState: Bundle?) {
        binding = ActivityNewsBinding.bind(bindingRootView)
        val title = getStringRes(R.string.activity_title_news_category)
        setToolbarVisible(true)
        titleView?.text = title
        setToolbarRight(
            createTextView(
                this,
                getStringRes(R.string.activity_title_button_tag_all_read)
            ) { v ->
                OperationReadNewsDialog(v.context, listOfNotNull(groupCode)).apply {
                    // Only the shown group's messages are marked read (all of them when the screen
                    // has no group). On success, RefreshNewsListAction receives this activity.
                    setSuccessCallback(RefreshNewsListAction(this@NewsActivity))
                }.showLoading()
            },
        )
        // This runs after the toolbar button is built, which still works because the click lambda
        // reads the groupCode property when clicked, not when created. If the extra is missing,
        // groupCode stays null: the dialog then gets an empty code list and the adapter receives
        // null.
        groupCode = intent.getStringExtra("groupCode")
        val adapter: NewsPagerAdapter = NewsPagerAdapter(
            supportFragmentManager,
            lifecycle,
            groupCode
        )
        val tabLayout = binding.tabLayout
        val viewPager2 = binding.viewPager2
        val titles = listOf(
            getStringRes(R.string.tab_all),
            getStringRes(R.string.tab_unread),
            getStringRes(R.string.tab_read)
        )
        viewPager2.adapter = adapter
        tabLayout.visibility = View.VISIBLE
        val tabConfigurationStrategy =
            NewsTabConfigurator(
                titles
            )
        // attach() must come after viewPager2.adapter is set above, because TabLayoutMediator
        // throws if the pager has no adapter when attached.
        TabLayoutMediator(
            tabLayout,
            viewPager2,
            tabConfigurationStrategy
        ).attach()
    }
}
