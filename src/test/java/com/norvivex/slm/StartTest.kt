package com.norvivex.slm

import android.app.Application
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.startup.InitializationProvider
import androidx.test.core.app.ApplicationProvider
import com.norvivex.slm.server.BackendServer
import com.norvivex.slm.ui.launch.LaunchActivity
import com.norvivex.slm.ui.launch.guide.GuideActivity
import com.norvivex.slm.ui.main.MainActivity
import com.norvivex.slm.ui.user.login.LoginActivity
import app.lowcode.cache.UserInfoStore
import com.tencent.mmkv.MMKV
import org.junit.AfterClass
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** The start: the privacy dialog on a new install, log-in with a password against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class StartTest {

    private val app: Application get() = ApplicationProvider.getApplicationContext()

    /** Robolectric, the host here, doesn't start the manifest's providers: App Startup's runs the initializers. */
    @Before
    fun startProviders() {
        Robolectric.setupContentProvider(InitializationProvider::class.java, "com.norvivex.slm.androidx-startup")
    }

    /** Runs the main looper until [done] holds (the app's requests finish on other threads). */
    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 15_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }
        assertTrue("timed out", done())
    }

    private fun findText(view: View, text: String): View? {
        if (view is TextView && view.text.toString() == text && view.visibility == View.VISIBLE) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) findText(view.getChildAt(i), text)?.let { return it }
        return null
    }

    @Test
    fun newInstallShowsPrivacyDialogAndConsentOpensGuide() {
        val activity = Robolectric.buildActivity(LaunchActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        findText(dialog.window!!.decorView, app.getString(R.string.activity_launch_protocol_dialog_btn_confirm))!!.performClick()
        waitFor { shadowOf(activity).peekNextStartedActivity() != null }
        assertEquals(GuideActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertTrue(MMKV.defaultMMKV()!!.decodeBool("launch_policy"))
    }

    private fun logIn(account: String, password: String): LoginActivity {
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        login.binding.etAccount.setText(account)
        login.binding.etPassword.setText(password)
        login.binding.cbProtocol.isChecked = true
        login.binding.btnLogin.performClick()
        return login
    }

    @Test
    fun passwordLogInOpensMainScreen() {
        val login = logIn("zhangsan", "Slm@123456")
        waitFor { shadowOf(login).peekNextStartedActivity() != null }
        val next = shadowOf(login).nextStartedActivity
        assertEquals(MainActivity::class.java.name, next.component!!.className)
        assertEquals("zhangsan", UserInfoStore.instance.userInfo?.account)
        // the main screen opens on its workbench tab
        val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.rb_workbench, main.binding.tabGroup.checkedRadioButtonId)
    }

    @Test
    fun wrongPasswordShowsServerMessageAndStays() {
        val login = logIn("zhangsan", "Wrong@123")
        waitFor { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("用户名或密码错误", ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(login).peekNextStartedActivity())
    }

    companion object {
        private var server: BackendServer? = null

        @BeforeClass
        @JvmStatic
        fun startBackend() {
            server = BackendServer.start(0)
            System.setProperty("slm.server", server!!.baseUrl())
        }

        @AfterClass
        @JvmStatic
        fun stopBackend() {
            server?.stop()
        }
    }
}
