/*
 * Drives the launch and log-in screens against the base class's local server. One test taps
 * confirm in the dialog the launch screen shows, then expects the guide screen and a stored
 * launch_policy flag. Another logs in and builds the main screen from the intent it started. A
 * third expects the server's error text as a toast and no next screen.
 */
package com.norvivex.slm

import android.os.Looper
import com.norvivex.slm.ui.launch.LaunchActivity
import com.norvivex.slm.ui.launch.guide.GuideActivity
import com.norvivex.slm.ui.main.MainActivity
import app.lowcode.cache.UserInfoStore
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** The start: the privacy dialog on a new install, log-in with a password against the backend stand-in. */
class StartTest : AppTestBase() {

    @Test
    fun newInstallShowsPrivacyDialogAndConsentOpensGuide() {
        val activity = Robolectric.buildActivity(LaunchActivity::class.java).setup().get()
        // Runs the pending main-looper work, so the dialog is up before getLatestDialog reads it.
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        // The button is found by its string resource's text, and the !! fails the test if that
        // text is not on the dialog.
        findText(dialog.window!!.decorView, app.getString(R.string.activity_launch_protocol_dialog_btn_confirm))!!.performClick()
        waitFor { shadowOf(activity).peekNextStartedActivity() != null }
        assertEquals(GuideActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        // decodeBool returns false for a key never written, so this fails unless the click stored
        // the consent.
        assertTrue(MMKV.defaultMMKV()!!.decodeBool("launch_policy"))
    }

    @Test
    fun passwordLogInOpensMainScreen() {
        val login = logIn("zhangsan", "Slm@123456")
        waitFor { shadowOf(login).peekNextStartedActivity() != null }
        val next = shadowOf(login).nextStartedActivity
        assertEquals(MainActivity::class.java.name, next.component!!.className)
        // The user info must already be stored by the time the main screen's intent is started.
        assertEquals("zhangsan", UserInfoStore.instance.userInfo?.account)
        // the main screen opens on its workbench tab
        val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.rb_workbench, main.binding.tabGroup.checkedRadioButtonId)
    }

    @Test
    fun wrongPasswordShowsServerMessageAndStays() {
        val login = logIn("zhangsan", "Wrong@123")
        // Waits for any toast to appear, then requires its text to equal the server's message
        // exactly.
        waitFor { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("用户名或密码错误", ShadowToast.getTextOfLatestToast())
        // Uses peek rather than next, so the check does not consume an intent.
        assertNull(shadowOf(login).peekNextStartedActivity())
    }
}
