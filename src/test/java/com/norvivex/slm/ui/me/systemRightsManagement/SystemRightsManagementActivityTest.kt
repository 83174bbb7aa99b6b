package com.norvivex.slm.ui.me.systemRightsManagement

import android.Manifest
import android.app.Activity
import android.app.NotificationManager
import android.provider.Settings
import com.norvivex.slm.AppTestBase
import com.norvivex.slm.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** The app's permissions and their state; tapping one that is off asks for it, or opens the app's system settings. */
class SystemRightsManagementActivityTest : AppTestBase() {

    @Test
    fun showsEachPermissionsStateAndAsksForOneThatIsOff() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        shadowOf(app.getSystemService(NotificationManager::class.java)).setNotificationsEnabled(false)
        val screen = Robolectric.buildActivity(SystemRightsManagementActivity::class.java).setup().get()
        val on = app.getString(R.string.activity_system_rights_management_state_open)
        val off = app.getString(R.string.activity_system_rights_management_state_close)
        assertEquals(listOf(on, off, off), listOf(screen.binding.tvLocationState, screen.binding.tvCameraState, screen.binding.tvNewsState).map { it.text })

        // the camera is asked for; granted, it shows as on
        screen.binding.tvCameraState.performClick()
        assertEquals(listOf(Manifest.permission.CAMERA), shadowOf(screen).lastRequestedPermission.requestedPermissions.toList())
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        screen.onRequestPermissionsResult(shadowOf(screen).lastRequestedPermission.requestCode, arrayOf(Manifest.permission.CAMERA), intArrayOf(0))
        assertEquals(on, screen.binding.tvCameraState.text)

        // notifications are switched on in the app's system settings
        screen.binding.tvNewsState.performClick()
        val settings = shadowOf(screen).nextStartedActivity
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.action)
        // switched on there, they show as on when the settings screen (which sets no result) is left
        shadowOf(app.getSystemService(NotificationManager::class.java)).setNotificationsEnabled(true)
        shadowOf(screen).receiveResult(settings, Activity.RESULT_CANCELED, null)
        assertEquals(on, screen.binding.tvNewsState.text)
    }
}
