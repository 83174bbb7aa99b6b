package com.norvivex.slm.ui.me.about

import android.view.View
import android.widget.TextView
import com.norvivex.slm.AppTestBase
import com.norvivex.slm.R
import com.norvivex.slm.server.BackendServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric

/** About: the update check offers the newer version; a necessary one can't be put aside. */
class AboutActivityTest : AppTestBase() {

    private fun server() =
        AppTestBase::class.java.getDeclaredField("server").apply { isAccessible = true }.get(null) as BackendServer

    /** Opens About and checks for an update by hand; returns the update popup's view. */
    private fun checkForUpdate(): Pair<AboutActivity, View> {
        signIn()
        val about = Robolectric.buildActivity(AboutActivity::class.java).setup().get()
        about.binding.llVersion.performClick()
        waitFor { about.window.decorView.findViewById<View>(R.id.tv_confirm_button)?.isShown == true }
        return about to about.window.decorView.findViewById(R.id.tv_upgrade_info)
    }

    @Test
    fun updateCheckOffersTheNewerVersion() {
        val (_, info) = checkForUpdate()
        assertTrue((info as TextView).text.contains("1.2.0"))
        val root = info.rootView
        assertEquals(View.VISIBLE, root.findViewById<View>(R.id.iv_cancel).visibility)
    }

    @Test
    fun necessaryUpdateCantBeDismissed() {
        val latest = server().store().`object`("appVersion")
        latest.addProperty("necessary", true)
        try {
            val (about, info) = checkForUpdate()
            assertEquals(View.GONE, info.rootView.findViewById<View>(R.id.iv_cancel).visibility)
            about.onBackPressed()
            waitFor { true }
            assertTrue(about.window.decorView.findViewById<View>(R.id.tv_confirm_button).isShown)
        } finally {
            latest.addProperty("necessary", false)
        }
    }
}
