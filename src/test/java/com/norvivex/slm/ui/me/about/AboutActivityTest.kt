package com.norvivex.slm.ui.me.about

import android.app.Dialog
import android.view.View
import android.widget.TextView
import com.norvivex.slm.AppTestBase
import com.norvivex.slm.R
import com.norvivex.slm.server.BackendServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowDialog

/** About: the update check offers the newer version; a necessary one can't be put aside. */
class AboutActivityTest : AppTestBase() {

    private fun server() =
        AppTestBase::class.java.getDeclaredField("server").apply { isAccessible = true }.get(null) as BackendServer

    /** Opens About and checks for an update by hand; returns the update popup's dialog. */
    private fun checkForUpdate(): Dialog {
        signIn()
        val about = Robolectric.buildActivity(AboutActivity::class.java).setup().get()
        about.binding.llVersion.performClick()
        waitFor { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.tv_upgrade_info) != null }
        return ShadowDialog.getLatestDialog()
    }

    @Test
    fun updateCheckOffersTheNewerVersion() {
        val popup = checkForUpdate()
        assertTrue(popup.findViewById<TextView>(R.id.tv_upgrade_info).text.contains("1.2.0"))
        assertEquals(View.VISIBLE, popup.findViewById<View>(R.id.iv_cancel).visibility)
        popup.findViewById<View>(R.id.iv_cancel).performClick()
        assertFalse(popup.isShowing)
    }

    @Test
    fun necessaryUpdateCantBeDismissed() {
        val latest = server().store().`object`("appVersion")
        latest.addProperty("necessary", true)
        try {
            val popup = checkForUpdate()
            assertEquals(View.GONE, popup.findViewById<View>(R.id.iv_cancel).visibility)
            popup.onBackPressed()
            assertTrue(popup.isShowing)
        } finally {
            latest.addProperty("necessary", false)
        }
    }
}
