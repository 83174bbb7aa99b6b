/*
 * Fills a new daily report on its template form and checks the record saved in the store.
 * newIntent with null opens the editor for a new report. findField finds the visible inputs by
 * hint once the form has loaded, the test submits, waits for the screen to finish, and reads the
 * last daily report: its creator, field values and recipient list.
 */
package com.norvivex.slm.ui.lorvoDex.update

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import com.norvivex.slm.AppTestBase
import com.norvivex.slm.server.DataStore
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric

/** Writing a daily report on the template last used, sent to the template's default recipient. */
class LorvoDexUpdateActivityTest : AppTestBase() {

    /**
     * Depth-first search for a shown EditText whose hint matches; hidden ones are skipped, so only
     * inputs a user could type into count.
     */
    private fun findField(view: View, hint: String): EditText? {
        if (view is EditText && view.hint?.toString() == hint && view.isShown) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) findField(view.getChildAt(i), hint)?.let { return it }
        return null
    }

    @Test
    fun writingAReportSendsItToItsRecipients() {
        signIn()
        val update = Robolectric.buildActivity(LorvoDexUpdateActivity::class.java, LorvoDexUpdateActivity.newIntent(app, null)).setup().get()
        waitFor { findField(update.window.decorView, "请输入今日工作") != null }
        findField(update.window.decorView, "请输入今日工作")!!.setText("巡检 3 台空压机")
        findField(update.window.decorView, "请输入工时")!!.setText("7.5")
        update.binding.btn.performClick()
        waitFor { update.isFinishing }
        // A new report is appended, so the last element of dailyReports is the one just sent.
        val saved = store.array("dailyReports").last().asJsonObject
        assertEquals("u1001", saved.get("createBy").asString)
        assertEquals("巡检 3 台空压机", saved.getAsJsonObject("customizedFieldData").getAsJsonObject("value").get("today_work").asString)
        // The recipient comes from the template's default, u1003, though the test never chose one.
        assertEquals("[\"u1003\"]", saved.get("recipientList").toString())
        // The hours typed as text are stored as a number, 7.5, compared with zero tolerance.
        assertEquals(7.5, saved.getAsJsonObject("customizedFieldData").getAsJsonObject("value").get("work_hours").asDouble, 0.0)
    }
}
