package com.norvivex.slm.ui.lorvoDex

import android.content.Intent
import com.norvivex.slm.AppTestBase
import com.norvivex.slm.R
import com.norvivex.slm.ui.lorvoDex.details.LorvoDexDetailsActivity
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowToast

/** Daily reports: the list of reports sent to the user, a report's details and deleting one's own. */
class LorvoDexManagementListActivityTest : AppTestBase() {

    @Test
    fun listShowsReportsSentToTheUser() {
        signIn()
        val list = Robolectric.buildActivity(LorvoDexManagementListActivity::class.java).setup().get()
        val fragment = list.supportFragmentManager.fragments.filterIsInstance<LorvoDexManagementListFragment>().single()
        // this month is loaded again while a load of the calendar's first page, started as it was laid out, may still answer
        var tries = 0
        waitFor {
            if (tries++ % 100 == 99) fragment.binding.calendarView.pageChangedListener(java.util.Calendar.getInstance())
            findText(list.window.decorView, "李四的工作日报 2026-12-14") != null
        }
    }

    @Test
    fun deletingOwnReportFromItsDetails() {
        signIn()
        val intent = Intent(app, LorvoDexDetailsActivity::class.java).putExtra("dataId", "dr2")
        val details = Robolectric.buildActivity(LorvoDexDetailsActivity::class.java, intent).setup().get()
        waitForText(details, app.getString(R.string.button_delete)).performClick()
        waitFor { ShadowToast.getTextOfLatestToast() == app.getString(R.string.delete_the_success) }
    }
}
