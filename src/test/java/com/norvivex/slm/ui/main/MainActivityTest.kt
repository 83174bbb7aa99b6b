package com.norvivex.slm.ui.main

import android.view.View
import androidx.fragment.app.Fragment
import com.norvivex.slm.AppTestBase
import com.norvivex.slm.R
import com.norvivex.slm.ui.application.ApplicationFragment
import com.norvivex.slm.ui.me.MeFragment
import com.norvivex.slm.ui.newsGroup.NewsGroupListFragment
import com.norvivex.slm.ui.workbench.WorkbenchFragment
import org.junit.Test
import org.robolectric.Robolectric

/** The main screen's four tabs, each showing what the backend stand-in holds for the seeded user. */
class MainActivityTest : AppTestBase() {

    @Test
    fun eachTabShowsTheServersData() {
        val main = Robolectric.buildActivity(MainActivity::class.java, signIn()).setup().get()
        // workbench: zhangsan's common applications
        waitFor { findText(main.page<WorkbenchFragment>(), "设备台账") != null }
        // application: the tenant's application groups, loaded when the tab is chosen
        main.binding.tabGroup.check(R.id.rb_application)
        waitFor { findText(main.page<ApplicationFragment>(), "售后服务") != null }
        // news: the message groups
        main.binding.tabGroup.check(R.id.rb_news)
        waitFor { findText(main.page<NewsGroupListFragment>(), "系统通知") != null }
        // me: the user's profile
        main.binding.tabGroup.check(R.id.rb_me)
        waitFor { findText(main.page<MeFragment>(), "张三") != null }
    }

    private inline fun <reified T : Fragment> MainActivity.page(): View =
        supportFragmentManager.fragments.first { it is T }.requireView()
}
