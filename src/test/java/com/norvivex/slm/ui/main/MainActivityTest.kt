package com.norvivex.slm.ui.main

import android.Manifest
import android.content.Intent
import android.location.LocationManager
import android.view.View
import androidx.fragment.app.Fragment
import app.api.endpoint.FormQueryHelper
import app.lowcode.cache.UserInfoStore
import com.norvivex.slm.AppTestBase
import com.norvivex.slm.R
import com.norvivex.slm.SLMApplication
import com.norvivex.slm.bean.FormQueryParameter
import com.norvivex.slm.ui.application.ApplicationFragment
import com.norvivex.slm.ui.daq.edit.DAQNewEditActivity
import com.norvivex.slm.ui.form.common.action.update.UpdateCommonFormActivity
import com.norvivex.slm.ui.me.MeFragment
import com.norvivex.slm.ui.newsGroup.NewsGroupListFragment
import com.norvivex.slm.ui.scanQRCode.ScanCodeActivity
import com.norvivex.slm.ui.user.login.LoginActivity
import com.norvivex.slm.ui.workbench.WorkbenchFragment
import lowcode.network.NetworkHolder
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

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

    @Test
    fun scanButtonOpensTheScanner() {
        val main = Robolectric.buildActivity(MainActivity::class.java, signIn()).setup().get()
        main.toolbarRight!!.getChildAt(0).performClick()
        assertEquals(ScanCodeActivity::class.java.name, nextStarted(main).component!!.className)
    }

    @Test
    fun quickCreateOpensTheScreenEachOptionNames() {
        val main = Robolectric.buildActivity(MainActivity::class.java, signIn()).setup().get()
        // the options' forms come from the fixed applications the main screen stores
        waitFor { FormQueryHelper.findFormParameter("device") != null }
        val screens = listOf(
            R.string.work_order to "repair_order",
            R.string.device to "device_ledger",
            R.string.activity_daq_new to null,
        )
        for ((option, formCode) in screens) {
            main.toolbarRight!!.getChildAt(1).performClick()
            findText(shadowOf(app).latestPopupWindow.contentView, app.getString(option))!!.performClick()
            val started = nextStarted(main)
            if (formCode == null) {
                assertEquals(DAQNewEditActivity::class.java.name, started.component!!.className)
            } else {
                assertEquals(UpdateCommonFormActivity::class.java.name, started.component!!.className)
                assertEquals(formCode, (started.getSerializableExtra("FormQueryParameter") as FormQueryParameter).formCode)
            }
        }
    }

    @After
    fun clearLocation() {
        System.clearProperty("slm.location")
    }

    @Test
    fun clockInReminderShowsAtTheAttendancePlace() {
        // zhaoliu's tenant reminds all day within 500 m of its inspection centre; he has not clocked in today
        (app as SLMApplication).initSdks()
        System.setProperty("slm.location", "23.1291,113.3245")
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val lm = app.getSystemService(LocationManager::class.java)
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        shadowOf(lm).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true)
        Robolectric.buildActivity(MainActivity::class.java, signIn("zhaoliu", "Slm@112233")).setup()
        val tip = app.getString(R.string.attendance_clock_in_tip)
        waitFor { ShadowDialog.getLatestDialog()?.let { findText(it.window!!.decorView, tip) } != null }
    }

    @Test
    fun anExpiredTokenReturnsToLogInWithTheServersMessage() {
        val intent = signIn()
        UserInfoStore.updateUserInfo { it.token = "expired" }
        val main = Robolectric.buildActivity(MainActivity::class.java, intent).setup()
        // each request that meets the 401 starts the main screen again with code 0 and the server's message
        val restart = startedUntil { it.getIntExtra(MainActivity.EXTRA_CODE, -1) == MainActivity.CODE_LOGOUT }
        assertEquals("用户凭证已过期，请重新登录", restart.getStringExtra(MainActivity.EXTRA_MESSAGE))
        main.newIntent(restart)
        startedUntil { it.component?.className == LoginActivity::class.java.name }
        assertTrue(ShadowToast.showedToast("用户凭证已过期，请重新登录"))
        assertNull(UserInfoStore.instance.userInfo)
        // the other requests that met the 401 finish here, so none restarts a later test's screens
        waitFor { NetworkHolder.lazyInstance.value.client.dispatcher.runningCallsCount() == 0 }
    }

    /** Takes the started screens in order until one matches [match] (other screens started meanwhile are passed over). */
    private fun startedUntil(match: (Intent) -> Boolean): Intent {
        var found: Intent? = null
        waitFor {
            while (found == null) found = (shadowOf(app).nextStartedActivity ?: break).takeIf(match)
            found != null
        }
        return found!!
    }

    private inline fun <reified T : Fragment> MainActivity.page(): View =
        supportFragmentManager.fragments.first { it is T }.requireView()
}
