/*
 * Exercises the alarm record list and its details screen against the local server, signing in
 * first in every test. A row's buttons are reached by climbing from a shown text to the nearest
 * parent that holds the wanted id. Two tests first build the main screen and wait until the
 * dataArchives form parameter is known, so the stored form parameters exist before the details
 * screen acts. Each next screen is built by hand from the intent caught on the starting activity's
 * shadow.
 */
package com.norvivex.slm.ui.application.alarm

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.api.endpoint.FormQueryHelper
import com.norvivex.slm.AppTestBase
import com.norvivex.slm.bean.FormQueryParameter
import com.norvivex.slm.ui.main.MainActivity
import com.norvivex.slm.R
import com.norvivex.slm.ui.application.alarm.details.AlarmRecordDetailsActivity
import com.norvivex.slm.ui.form.common.action.update.UpdateCommonFormActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Alarm records (a route-only screen): ending an alarm; an alarm's details to a new work order, its solution to a data archive. */
@Config(qualifiers = "w360dp-h1600dp")
class AlarmRecordActivityTest : AppTestBase() {

    /** The list row holding [view] (the nearest parent that has [id] under it). */
    private fun rowChild(view: View, id: Int): View {
        // Each step widens the search by one parent, so the first match is the smallest ancestor
        // that contains id.
        var v: View = view
        while (v.findViewById<View>(id) == null) v = v.parent as View
        return v.findViewById(id)
    }

    @Test
    fun endingAnAlarmTakesItOffTheAlarmingTab() {
        signIn()
        val records = Robolectric.buildActivity(AlarmRecordActivity::class.java).setup().get()
        // Page 1 of the pager is the tab the ended alarm must leave.
        records.binding.viewPager2.currentItem = 1
        val content = waitForText(records, "排气温度过高（108℃，阈值 100℃）")
        rowChild(content, R.id.fl_btn_end).performClick()
        val confirm = ShadowDialog.getLatestDialog()
        findText(confirm.window!!.decorView, app.getString(R.string.dialog_tip_btn_confirm))!!.performClick()
        // The confirm dialog closing is the sign that the end action went through.
        waitFor { !ShadowDialog.getLatestDialog().isShowing }

        // A new activity loads the list again from the server, so the check sees the stored state
        // and not the first list's own update.
        val again = Robolectric.buildActivity(AlarmRecordActivity::class.java).setup().get()
        again.binding.viewPager2.currentItem = 1
        // Waiting for another row first makes sure the list has loaded before the ended row's
        // absence is checked.
        waitForText(again, "风机电流过载")
        assertNull(findText(again.window.decorView, "排气温度过高（108℃，阈值 100℃）"))
    }

    @Test
    fun aKeywordNarrowsTheAlarms() {
        // Searching 108 must remove the row that lacks it and keep the row whose text contains it.
        keywordNarrows(AlarmRecordActivity::class.java, "风机电流过载", "108", "排气温度过高（108℃，阈值 100℃）")
    }

    @Test
    fun alarmDetailsOpenANewWorkOrder() {
        // the main screen keeps the tenant's fixed applications (the work-order and knowledge forms)
        Robolectric.buildActivity(MainActivity::class.java, signIn()).setup()
        waitFor { FormQueryHelper.findFormParameter("dataArchives") != null }
        // Storage permissions are granted before the details screen opens.
        shadowOf(app).grantPermissions("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE")
        val records = Robolectric.buildActivity(AlarmRecordActivity::class.java).setup().get()
        val content = waitForText(records, "风机电流过载")
        rowChild(content, R.id.ll_item).performClick()
        val intent = nextStarted(records)
        // The row's tap passes the alarm id al3 in the AlarmRecordId extra; the next test uses
        // that id directly.
        assertEquals("al3", intent.getStringExtra("AlarmRecordId"))
        val details = Robolectric.buildActivity(AlarmRecordDetailsActivity::class.java, intent).setup().get()
        // textContaining is used because this text is only part of a longer line.
        waitFor { textContaining(details.window.decorView, "冷却塔A") != null }
        waitForText(details, app.getString(R.string.activity_alarm_record_details_tab1))
        details.binding.btnNewWorkOrder.performClick()
        val workOrder = nextStarted(details)
        assertEquals(UpdateCommonFormActivity::class.java.name, workOrder.component!!.className)
        // The new work order opens the form with code repair_order.
        assertEquals("repair_order", (workOrder.getSerializableExtra("FormQueryParameter") as FormQueryParameter).formCode)
    }

    @Test
    fun anAlarmsSolutionOpensADataArchiveUnderItsFormsName() {
        Robolectric.buildActivity(MainActivity::class.java, signIn()).setup()
        waitFor { FormQueryHelper.findFormParameter("dataArchives") != null }
        shadowOf(app).grantPermissions("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE")
        val details = Robolectric.buildActivity(AlarmRecordDetailsActivity::class.java,
            Intent(app, AlarmRecordDetailsActivity::class.java).putExtra("AlarmRecordId", "al3")).setup().get()
        waitForText(details, app.getString(R.string.activity_alarm_record_details_tab1))
        // The details screen's second page lists the solutions.
        details.binding.viewPager2.currentItem = 1
        // The text view has no click listener of its own, so the tap goes to its nearest clickable
        // parent.
        clickableParent(waitForText(details, "风机过载处理手册")).performClick()
        val archive = nextStarted(details)
        // The archive screen receives the form parameter whose display name is checked here.
        assertEquals("资料档案", (archive.getSerializableExtra("FormQueryParameter") as FormQueryParameter).formName)
    }
}
