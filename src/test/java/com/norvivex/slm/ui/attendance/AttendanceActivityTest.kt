package com.norvivex.slm.ui.attendance

import android.Manifest
import android.content.Intent
import android.location.LocationManager
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import org.robolectric.android.controller.ActivityController
import app.api.endpoint.FormQueryHelper
import com.norvivex.slm.AppTestBase
import com.norvivex.slm.R
import com.norvivex.slm.bean.ClockInBean
import com.norvivex.slm.ui.attendance.businessTrip.flowUp.AttendanceFlowUpBusinessTripFragment
import com.norvivex.slm.ui.attendance.businessTrip.workOrder.AttendanceWorkOrderBusinessTripFragment
import com.norvivex.slm.ui.attendance.daily.AttendanceDailyFragment
import com.norvivex.slm.ui.attendance.map.ClockInMapActivity
import com.norvivex.slm.view.attendance.slider.AttendanceSliderView
import com.norvivex.slm.ui.attendance.records.AttendanceRecordsFragment
import com.norvivex.slm.ui.form.common.action.update.UpdateCommonFormActivity
import com.norvivex.slm.ui.main.MainActivity
import com.norvivex.slm.SLMApplication
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.util.Calendar
import java.util.TimeZone

/**
 * The stand-in keeps the class's punches and today's punches steer the screen: the daily punches are zhangsan's (out of
 * range) and wangwu's (within range); zhangsan's trip punch doesn't change which tab his attendance opens on.
 */
class AttendanceActivityTest : AppTestBase() {

    private val zone = TimeZone.getDefault()

    /** The user agreed to the privacy terms at launch: the app then starts its SDKs (map and location among them). */
    @Before
    fun agreedToPrivacy() {
        (app as SLMApplication).initSdks()
        // the device keeps the tenant's (and the stand-in's) time zone, so both agree on what "today" is
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Shanghai"))
    }

    @After
    fun clearLocation() {
        System.clearProperty("slm.location")
        TimeZone.setDefault(zone)
    }

    /** The location stand-in reports this place; permissions granted, providers on. */
    private fun locateAt(lat: Double, lng: Double, address: String) {
        System.setProperty("slm.location", "$lat,$lng,$address")
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val lm = app.getSystemService(LocationManager::class.java)
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        shadowOf(lm).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true)
    }

    /** Logs in; the first log-in of a run also loads the app's network stack, so it may take longer than one wait. */
    private fun mainIntent(account: String, password: String): Intent {
        val login = logIn(account, password)
        repeat(3) { runCatching { waitFor { shadowOf(login).peekNextStartedActivity() != null } } }
        return nextStarted(login)
    }

    private fun openAttendance(account: String, password: String, tab: Int = 0): AttendanceActivity = attendance(account, password, tab).get()

    /** Logs in, opens the main screen (it stores the tenant's fixed forms), then attendance on [tab]. */
    private fun attendance(account: String, password: String, tab: Int = 0): ActivityController<AttendanceActivity> {
        Robolectric.buildActivity(MainActivity::class.java, mainIntent(account, password)).setup()
        waitFor { FormQueryHelper.getDailyParameter() != null }
        val intent = Intent(app, AttendanceActivity::class.java).putExtra("extra_tab", tab)
        return Robolectric.buildActivity(AttendanceActivity::class.java, intent).setup()
    }

    private fun openDaily(account: String, password: String) = dailyOf(attendance(account, password)).let { it.first.get() to it.second }

    private fun dailyOf(controller: ActivityController<AttendanceActivity>): Pair<ActivityController<AttendanceActivity>, AttendanceDailyFragment> {
        val activity = controller.get()
        waitFor { daily(activity)?.let { it.view != null && it.attendanceViewModel.address.value != null } == true }
        return controller to daily(activity)!!
    }

    private fun daily(activity: AttendanceActivity) =
        activity.supportFragmentManager.fragments.filterIsInstance<AttendanceDailyFragment>().firstOrNull()

    private fun records(activity: AttendanceActivity) =
        activity.supportFragmentManager.fragments.filterIsInstance<AttendanceRecordsFragment>().firstOrNull()

    private fun sameDay(ms: Long, day: Calendar) = Calendar.getInstance().apply { timeInMillis = ms }.let {
        it.get(Calendar.YEAR) == day.get(Calendar.YEAR) && it.get(Calendar.DAY_OF_YEAR) == day.get(Calendar.DAY_OF_YEAR)
    }

    @Test
    fun outOfRangeTheClockInGoesThroughTheMapAndThePunchShows() {
        locateAt(23.0200, 113.3600, "广州市海珠区外勤点")
        val (controller, daily) = dailyOf(attendance("zhangsan", "Slm@123456"))
        tap(daily.requireView(), R.id.fl_clock_in)
        val intent = nextStarted(controller.get())
        assertEquals(ClockInMapActivity::class.java.name, intent.component!!.className)

        // the map screen covers attendance while it is open, as on a device
        controller.pause().stop()
        val map = Robolectric.buildActivity(ClockInMapActivity::class.java, intent).setup().get()
        assertEquals(app.getString(R.string.view_attendance_scope_out), map.findViewById<TextView>(R.id.status_text).text.toString())
        tap(map.window.decorView, R.id.clock_in_button)
        waitFor { map.isFinishing }
        controller.restart().resume()

        waitFor { daily.binding.advSignIn.time != null }
        assertFalse(daily.binding.advSignIn.scopeIn)
        assertEquals("广州市海珠区外勤点", daily.binding.advSignIn.address)
    }

    @Test
    fun withinRangeThePunchIsDirectASecondIsTheClockOutAndTheRecordsTabShowsThemOnTodaysDate() {
        locateAt(23.005415, 113.3439, "广州市海珠区示例路 1 号示例大厦")
        val (activity, daily) = openDaily("wangwu", "Admin@2024")
        waitFor { daily.dailyViewModel.isClockIn }
        tap(daily.requireView(), R.id.fl_clock_in)
        waitFor { daily.binding.advSignIn.time != null && daily.dailyViewModel.clockedInState == 1 }
        assertNull(shadowOf(activity).peekNextStartedActivity())
        assertTrue(daily.binding.advSignIn.scopeIn)
        assertNull(daily.binding.advSignOut.time)
        assertEquals(app.getString(R.string.view_attendance_off_work), daily.binding.aciv.title)
        // the day's second punch is the clock-out (the button takes one tap per half second of real time)
        Thread.sleep(600)
        tap(daily.requireView(), R.id.fl_clock_in)
        waitFor { daily.binding.advSignOut.time != null }

        activity.binding.vpAttendance.currentItem = 3
        waitFor { records(activity)?.view != null }
        val records = records(activity)!!
        // the user picks today on the calendar
        val today = Calendar.getInstance().apply { set(Calendar.HOUR_OF_DAY, 0); set(Calendar.MINUTE, 0); set(Calendar.SECOND, 0); set(Calendar.MILLISECOND, 0) }
        records.binding.clView.adapter.onDateClick(today)
        waitFor { records.adapter.itemList.size == 2 && records.binding.clView.adapter.calendarDates.isNotEmpty() }
        val punches = records.adapter.itemList.map { it as ClockInBean }
        assertEquals(listOf("clock_in", "clock_out"), punches.map { it.event })
        assertEquals(listOf("in", "in"), punches.map { it.scopeType })
        assertTrue(sameDay(records.binding.clView.adapter.calendarDates.single().time, Calendar.getInstance()))
        // the day with punches is marked in the records' colour
        assertEquals(R.color.fixed_bg_color4, records.binding.clView.adapter.calendarDates.single().color)
    }

    @Test
    fun theMakeUpMenuOpensTheDailyMakeUpForm() {
        locateAt(23.0200, 113.3600, "广州市海珠区外勤点")
        val activity = openAttendance("zhangsan", "Slm@123456")
        waitFor { activity.viewModel.attendanceConfig.value?.isSuccessful == true && activity.mTvMakeCard.visibility == View.VISIBLE }
        activity.mTvMakeCard.performClick()
        clickInDialog("日常补卡")

        val intent = nextStarted(activity)
        assertEquals(UpdateCommonFormActivity::class.java.name, intent.component!!.className)
        val form = Robolectric.buildActivity(UpdateCommonFormActivity::class.java, intent).setup().get()
        waitForText(form, "补卡原因")
    }

    @Test
    fun aWorkOrderPickedOnTheTripTabIsSignedInOnSiteAndStartedWithThePunch() {
        locateAt(23.031, 113.145, "佛山市南海区桂城街道华美路 6 号")
        val activity = openAttendance("zhangsan", "Slm@123456", tab = 1)
        waitFor { trip(activity)?.let { it.view != null && it.binding.orderLayout.childCount > 0 } == true }
        val trip = trip(activity)!!
        tap(trip.binding.orderLayout.getChildAt(0), R.id.tv_clock_in)
        clickInDialog("确定")
        waitFor { trip.viewModel.workOrder.value?.id == "wo2" && trip.viewModel.isWithinScope() }

        // the order is pending: the punch asks whether to start it too
        tap(trip.requireView(), R.id.fl_clock_in)
        clickInDialog("同步开始")
        // the punch and the work order's new state come back in separate answers
        waitFor { trip.viewModel.clockIn.value?.event == "sign_in" && trip.viewModel.workOrder.value?.status == "处理中" }
        assertEquals("wo2", trip.viewModel.clockIn.value!!.workId)

        // sliding back to finish before signing out asks, and its 确定 ends the trip
        slide(trip.binding.attendanceSliderCard)
        clickInDialog("确定")
        waitFor { trip.viewModel.clockIn.value?.event == "end_journey" }
    }

    @Test
    fun aWorkOrderTenKilometresAwayShowsItsDistanceInKilometres() {
        locateAt(23.031 + Math.toDegrees(10_000 / 6_371_000.0), 113.145, "佛山市南海区")   // 10 km north of wo2
        val activity = openAttendance("zhangsan", "Slm@123456", tab = 1)
        waitFor { trip(activity)?.let { it.view != null && textContaining(it.binding.orderLayout, "距离10km") != null } == true }
    }

    @Test
    fun aFollowUpPickedOnItsTabIsSignedInOnSite() {
        locateAt(22.918, 113.883, "东莞市松山湖科技园")
        val activity = openAttendance("zhangsan", "Slm@123456", tab = 2)
        waitFor { followUp(activity)?.let { it.view != null && it.binding.orderLayout.childCount > 0 } == true }
        val followUp = followUp(activity)!!
        tap(followUp.binding.orderLayout.getChildAt(0), R.id.tv_clock_in)
        clickInDialog("确定")
        waitFor { followUp.viewModel.selectedOrder.value?.id == "fu1" && followUp.viewModel.isInScope() }

        tap(followUp.requireView(), R.id.fl_clock_in)
        clickInDialog("仅打卡")
        waitFor { followUp.viewModel.clockIns.value?.event == "sign_in" && followUp.viewModel.selectedOrder.value?.status == "处理中" }
        assertEquals("fu1", followUp.viewModel.clockIns.value!!.workId)
    }

    private fun followUp(activity: AttendanceActivity) =
        activity.supportFragmentManager.fragments.filterIsInstance<AttendanceFlowUpBusinessTripFragment>().firstOrNull()

    private fun trip(activity: AttendanceActivity) =
        activity.supportFragmentManager.fragments.filterIsInstance<AttendanceWorkOrderBusinessTripFragment>().firstOrNull()

    /** Taps the view [id] under [root] as a user does: it is shown and has a size. */
    private fun tap(root: View, id: Int) {
        val view = root.findViewById<View>(id)
        assertTrue(view.isShown && view.width > 0 && view.height > 0)
        view.performClick()
    }

    /** Drags the slider's knob to its other end as a finger does. */
    private fun slide(slider: AttendanceSliderView) {
        val to = slider.maxX - slider.currentX
        for ((action, x) in listOf(MotionEvent.ACTION_DOWN to slider.currentX, MotionEvent.ACTION_MOVE to to, MotionEvent.ACTION_UP to to)) {
            slider.findViewById<View>(R.id.iv_slider).dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, 0f, 0))
        }
    }

    /** Taps [text] in whichever shown dialog holds it (a loading popup may be the latest dialog). */
    private fun clickInDialog(text: String) {
        val shown = { ShadowDialog.getShownDialogs().filter { it.isShowing }.firstNotNullOfOrNull { findText(it.window!!.decorView, text) } }
        runCatching { waitFor { shown() != null } }
        assertTrue(ShadowDialog.getShownDialogs().joinToString { texts(it.window!!.decorView).toString() }, shown() != null)
        var v: View = shown()!!
        while (!v.hasOnClickListeners() && v.parent is View) v = v.parent as View
        v.performClick()
    }

    private fun texts(v: View): List<String> = when (v) {
        is TextView -> listOf(v.text.toString())
        is android.view.ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }
}
