/*
 * Drives the settings screen. Logging out, after its dialog is confirmed, starts MainActivity
 * again; the still-open main screen receives that intent and starts the log-in screen with the
 * user info cleared. Clearing the cache, also confirmed in a dialog, deletes the cache files and
 * empties the size text.
 */
package com.norvivex.slm.ui.me.setting

import app.lowcode.cache.UserInfoStore
import com.norvivex.slm.AppTestBase
import com.norvivex.slm.R
import com.norvivex.slm.ui.main.MainActivity
import com.norvivex.slm.ui.user.login.LoginActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File

/** Settings: clearing the cache, logging out (ends the session and returns to the log-in screen). */
class SettingActivityTest : AppTestBase() {

    @Test
    fun loggingOutReturnsToLogIn() {
        // The controller is kept, not its activity, so the logout intent can later be delivered
        // through newIntent.
        val main = Robolectric.buildActivity(MainActivity::class.java, signIn()).setup()
        val settings = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        settings.binding.actionButton.performClick()
        waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }
        findText(ShadowDialog.getLatestDialog().window!!.decorView, app.getString(R.string.dialog_tip_btn_confirm))!!.performClick()
        // Logging out does not open the log-in screen directly; it restarts the main screen, which
        // does so.
        waitFor { shadowOf(app).peekNextStartedActivity() != null }
        val back = shadowOf(app).nextStartedActivity
        assertEquals(MainActivity::class.java.name, back.component!!.className)
        // Delivering the intent to the open main screen stands for Android bringing it forward
        // with this intent.
        main.newIntent(back)
        // Only after that does the main screen start the log-in screen.
        assertEquals(LoginActivity::class.java.name, nextStarted(main.get()).component!!.className)
        assertNull(UserInfoStore.instance.userInfo)
    }

    @Test
    fun clearingTheCacheLeavesNoCacheSize() {
        // A 4096-byte file in the cache directory makes sure the size text has something to show.
        val cached = File(app.cacheDir, "img/avatar.png").apply { parentFile!!.mkdirs(); writeBytes(ByteArray(4096)) }
        val settings = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        // The size is shown before clearing; after clearing, an empty cache shows no size.
        assertTrue(settings.binding.valueText.text.isNotEmpty())
        settings.binding.valueText.performClick()
        waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }
        findText(ShadowDialog.getLatestDialog().window!!.decorView, app.getString(R.string.dialog_tip_btn_confirm))!!.performClick()
        // an empty cache shows no size
        waitFor { settings.binding.valueText.text.isEmpty() }
        // The file itself is gone, not just the text.
        assertFalse(cached.exists())
    }
}
