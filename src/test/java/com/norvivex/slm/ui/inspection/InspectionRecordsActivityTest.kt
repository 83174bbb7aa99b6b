/*
 * Two Robolectric tests of the inspection records screen on a 360 by 1600 dp display. One follows
 * a tapped run to its report, then a tapped device row to its result screen, checking on the way
 * that each intent carries the run's id "is2". The other narrows the records by a keyword through
 * the shared helper, then searches a word that matches nothing and waits for the no-data text.
 */
package com.norvivex.slm.ui.inspection

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.norvivex.slm.AppTestBase
import com.norvivex.slm.R
import com.norvivex.slm.ui.inspection.report.InspectionReportActivity
import com.norvivex.slm.ui.inspection.report.result.InspectionResultActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.annotation.Config

/** Inspection records (a route-only screen) → a run's report → a device's result. */
@Config(qualifiers = "w360dp-h1600dp")
class InspectionRecordsActivityTest : AppTestBase() {

    @Test
    fun recordOpensReportAndDeviceResult() {
        signIn()
        val records = Robolectric.buildActivity(InspectionRecordsActivity::class.java).setup().get()
        clickableParent(waitForText(records, "冷却塔巡检")).performClick()
        val reportIntent = nextStarted(records)
        // The tapped run's id travels to the report as inspectionId.
        assertEquals("is2", reportIntent.getStringExtra("inspectionId"))
        val report = Robolectric.buildActivity(InspectionReportActivity::class.java, reportIntent).setup().get()
        waitFor { textContaining(report.window.decorView, "冷却塔A") != null }
        clickableParent(textContaining(report.window.decorView, "冷却塔A")!!).performClick()
        val resultIntent = nextStarted(report)
        // The report passes the same run id on as statisticId.
        assertEquals("is2", resultIntent.getStringExtra("statisticId"))
        val result = Robolectric.buildActivity(InspectionResultActivity::class.java, resultIntent).setup().get()
        // dv3: water 31.2 in 25..35 normal, fan 1450 >= 1200 normal, noise 68 against a broken range: config error
        waitForText(result, "出水温度")
        waitForText(result, "风机转速")
    }

    @Test
    fun aKeywordNarrowsTheRecordsAndNoMatchShowsTheEmptyState() {
        val screen = keywordNarrows(InspectionRecordsActivity::class.java, "空压机日常点检", "冷却塔", "冷却塔巡检")
        search(screen, "锅炉")
        // With no match, the list shows the no_data string in place of rows.
        waitForText(screen, app.getString(R.string.no_data))
    }
}
