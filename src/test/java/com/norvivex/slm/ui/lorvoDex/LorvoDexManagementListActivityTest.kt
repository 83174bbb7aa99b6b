package com.norvivex.slm.ui.lorvoDex

import android.content.Intent
import com.norvivex.slm.AppTestBase
import com.norvivex.slm.R
import com.norvivex.slm.server.DataStore
import com.norvivex.slm.ui.lorvoDex.details.LorvoDexDetailsActivity
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import java.time.LocalDate
import java.util.Calendar

/** Daily reports: the list of reports sent to the user, a report's details and deleting one's own. */
@Config(qualifiers = "w360dp-h1600dp")
class LorvoDexManagementListActivityTest : AppTestBase() {

    @Test
    fun listShowsReportsSentToTheUser() {
        // the calendar picks today and the list shows that day's reports: the one sent to the user is written today
        val noon = Calendar.getInstance().apply { set(Calendar.HOUR_OF_DAY, 12) }.timeInMillis
        synchronized(store) { DataStore.first(store.array("dailyReports")) { DataStore.`is`(it, "id", "dr3") }.addProperty("createTime", noon) }
        signIn()
        val list = Robolectric.buildActivity(LorvoDexManagementListActivity::class.java).setup().get()
        waitForText(list, "李四的工作日报 ${LocalDate.now()}")
        // a keyword no report mentions empties the list; the report's date brings it back
        search(list, "XYZ")
        waitFor { findText(list.window.decorView, "李四的工作日报 ${LocalDate.now()}") == null }
        search(list, "${LocalDate.now()}")
        waitForText(list, "李四的工作日报 ${LocalDate.now()}")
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
