/*
 * Drives the message settings list, where each scene row has its own switch. Turning one off is
 * sent to the server, whose store then lists the scene code among its mutes. The keyword test uses
 * the shared keywordNarrows helper.
 */
package com.norvivex.slm.ui.newsGroup.configuration

import android.view.View
import com.norvivex.slm.AppTestBase
import com.norvivex.slm.R
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowToast

/** Message settings: turning a scene's reminders off. */
class EvviDexConfigurationListActivityTest : AppTestBase() {

    @Test
    fun turningASceneOffStopsItsReminders() {
        signIn()
        val settings = Robolectric.buildActivity(EvviDexConfigurationListActivity::class.java).setup().get()
        var row = waitForText(settings, "版本更新")
        // Climbs from the scene's title to the first ancestor that holds a view_switch, which is
        // that scene's row.
        while (row.findViewById<View>(R.id.view_switch) == null) row = row.parent as View
        row.findViewById<View>(R.id.view_switch).performClick()
        waitFor { ShadowToast.getTextOfLatestToast() == app.getString(R.string.operate_successfully) }
        // The server records the muted scene by its code, version_update, not by its shown title.
        assertTrue(server().store().array("sceneMutes").toString().contains("\"version_update\""))
    }

    /**
     * Takes the screen class, a scene title that shows at first, and a keyword that empties the
     * list.
     */
    @Test
    fun aKeywordNarrowsTheScenes() {
        // a keyword no scene or group mentions empties the list
        keywordNarrows(EvviDexConfigurationListActivity::class.java, "版本更新", "XYZ")
    }
}
