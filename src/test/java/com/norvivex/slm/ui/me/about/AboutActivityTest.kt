/*
 * Drives the About screen's update check, which shows an update popup as a dialog. Optional and
 * necessary updates differ by the cancel icon and the back key. Confirming starts
 * UpdateDownloadService, which the test runs by hand; the service writes the package under the
 * app's downloads folder and then starts an install intent. The necessary flag is a property of
 * the server store's shared appVersion object, so the test that sets it puts it back.
 */
package com.norvivex.slm.ui.me.about

import android.Manifest
import android.app.Dialog
import android.os.Environment
import android.view.View
import android.widget.TextView
import com.norvivex.slm.AppTestBase
import com.norvivex.slm.R
import com.norvivex.slm.dialog.updateApp.UpdateDownloadService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import java.io.File
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** About: the update check offers the newer version, whose package is downloaded on confirm; a necessary one can't be put aside. */
class AboutActivityTest : AppTestBase() {

    /** Opens About and checks for an update by hand; returns the update popup's dialog. */
    private fun checkForUpdate(): Dialog {
        // Only the session matters here; About is built without the returned intent.
        signIn()
        val about = Robolectric.buildActivity(AboutActivity::class.java).setup().get()
        about.binding.llVersion.performClick()
        // The wait is for the popup holding tv_upgrade_info, so any other dialog shown first is
        // not taken for it.
        waitFor { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.tv_upgrade_info) != null }
        return ShadowDialog.getLatestDialog()
    }

    @Test
    fun updateCheckOffersTheNewerVersion() {
        val popup = checkForUpdate()
        assertTrue(popup.findViewById<TextView>(R.id.tv_upgrade_info).text.contains("1.2.0"))
        // On an optional update the cancel icon is visible, and tapping it closes the popup.
        assertEquals(View.VISIBLE, popup.findViewById<View>(R.id.iv_cancel).visibility)
        popup.findViewById<View>(R.id.iv_cancel).performClick()
        assertFalse(popup.isShowing)
    }

    @Test
    fun confirmingTheUpdateDownloadsThePackageAndOffersToInstallIt() {
        // The storage permissions are granted before confirming, so the test needs no permission
        // step.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        checkForUpdate().findViewById<View>(R.id.tv_confirm_button).performClick()
        val download = shadowOf(app).nextStartedService
        assertEquals(UpdateDownloadService::class.java.name, download.component!!.className)
        // Robolectric does not run a started service itself, so the captured intent is handed to a
        // built service and onStartCommand is called (flags 0, start id 1).
        Robolectric.buildService(UpdateDownloadService::class.java, download).create().startCommand(0, 1)
        // An activity with the package-archive MIME type is the install offer; peek leaves it
        // queued.
        waitFor { shadowOf(app).peekNextStartedActivity()?.type == "application/vnd.android.package-archive" }
        val apk = File(app.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "update/version_1.2.0_update.apk")
        // The file name carries the version, and its contents are the text the server serves as
        // the package.
        assertEquals("SLM_ANDROID 1.2.0", apk.readText())
    }

    @Test
    fun necessaryUpdateCantBeDismissed() {
        // The store object is shared by all tests, so the finally block sets necessary back to
        // false whether or not the assertions pass.
        val latest = server().store().`object`("appVersion")
        latest.addProperty("necessary", true)
        try {
            val popup = checkForUpdate()
            assertEquals(View.GONE, popup.findViewById<View>(R.id.iv_cancel).visibility)
            // On a necessary update, back leaves the popup showing.
            popup.onBackPressed()
            assertTrue(popup.isShowing)
        } finally {
            latest.addProperty("necessary", false)
        }
    }
}
