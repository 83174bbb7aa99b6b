/*
 * Drives the attendance map screen through its intent and checks what a punch does. Each test
 * signs in, builds the activity from a location and optional replaced-punch or work-order details,
 * then reads its status and distance texts. It clicks the clock-in button and waits for either an
 * error toast or the screen to finish. All screens share one config, so scope and distance are
 * measured against its single place and radius.
 */
package com.norvivex.slm.ui.attendance.map

import android.widget.TextView
import app.model.enums.AttendanceEvent
import app.model.enums.OrderType
import com.norvivex.slm.AppTestBase
import com.norvivex.slm.R
import com.norvivex.slm.SLMApplication
import com.norvivex.slm.bean.AddressBean
import com.norvivex.slm.bean.AttendanceConfig
import com.norvivex.slm.bean.ClockInTime
import com.norvivex.slm.bean.OAWorkOrderBean
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowToast

/** The rules of a punch on the map screen, opened the way the daily tab opens it (ClockInMapActivity.newIntent). */
class ClockInMapActivityTest : AppTestBase() {

    private val office = AddressBean("广东省广州市海珠区示例路 1 号示例大厦", 23.005415, 113.3439, desc = "示例大厦")

    /** The seeded tenant's attendance settings: one place, 500 m around it, 9:00 to 18:00. */
    private val config = AttendanceConfig(
        "att-1001", ClockInTime(4), 500.0, 1, 1, ClockInTime(9), ClockInTime(18), 1, 1, listOf(office)
    )

    /**
     * Runs before each test, so initSdks has been called on the application before any activity
     * below is built.
     */
    @Before
    fun agreedToPrivacy() {
        (app as SLMApplication).initSdks()
    }

    /**
     * Builds the screen through newIntent with the CLOCK_IN event, the shared config and the
     * current location at. The replaces and replacedTime values name an earlier punch to replace.
     * setup() creates, starts and resumes it, so its views exist when the test reads them.
     */
    private fun open(at: AddressBean, replaces: String? = null, replacedTime: Long? = null) = Robolectric.buildActivity(
        ClockInMapActivity::class.java,
        ClockInMapActivity.newIntent(app, "上班打卡", AttendanceEvent.CLOCK_IN, config, at, replaces, replacedTime)
    ).setup().get()

    /**
     * Reads the scope label the screen puts in status_text; tests compare it with the in-scope and
     * out-of-scope strings.
     */
    private fun status(map: ClockInMapActivity) = map.findViewById<TextView>(R.id.status_text).text.toString()

    @Test
    fun theScopeAndDistanceFollowTheConfiguredPlaceAndRadius() {
        signIn()
        // This point is about 176 m north and 113 m east of the office, roughly 210 m in all, so
        // it falls inside the 500 m radius.
        val near = open(AddressBean("示例路 3 号", 23.0070, 113.3450))
        assertEquals(app.getString(R.string.view_attendance_scope_in), status(near))
        // the box beside 备注 asks for the remark, not for the place
        assertEquals("请输入备注", near.findViewById<TextView>(R.id.address_input).hint.toString())

        // This point is about 1.62 km north and 1.65 km east of the office, roughly 2.3 km in all,
        // so it lies outside the radius.
        val far = open(AddressBean("广州市海珠区外勤点", 23.0200, 113.3600))
        assertEquals(app.getString(R.string.view_attendance_scope_out), status(far))
        // Takes the first run of digits in the distance text, so the text must show whole metres
        // before any other number; a missing number fails on the !!.
        val metres = Regex("\\d+").find(far.findViewById<TextView>(R.id.distance_text).text)!!.value.toInt()
        // A 200 m tolerance is allowed around 2,400, which takes in the computed distance of about
        // 2.3 km.
        assertEquals(2_400.0, metres.toDouble(), 200.0)
    }

    @Test
    fun aPunchReplacesAnotherOnlyAfterFifteenSecondsAndOnlyTheUsersOwn() {
        signIn()
        // The replaced punch is only 5 s old, under fifteen seconds, so the click must show the
        // error toast and leave the screen open.
        val tooSoon = open(office, "p3", System.currentTimeMillis() - 5_000)
        ShadowToast.reset()
        tooSoon.findViewById<android.view.View>(R.id.clock_in_button).performClick()
        // The click's result arrives later, so the test waits until a toast is recorded; the reset
        // above clears the toast left by an earlier step.
        waitFor { ShadowToast.getTextOfLatestToast() != null }
        assertEquals(app.getString(R.string.activity_attendance_clock_in_error), ShadowToast.getTextOfLatestToast())
        assertFalse(tooSoon.isFinishing)

        // This punch is old enough, but p8 does not belong to the signed-in user, so the server's
        // not-found message comes back as a toast.
        val notMine = open(office, "p8", System.currentTimeMillis() - 60_000)
        ShadowToast.reset()
        notMine.findViewById<android.view.View>(R.id.clock_in_button).performClick()
        waitFor { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("打卡记录不存在: p8", ShadowToast.getTextOfLatestToast())

        // The user's own punch p3, 60 s old, passes both checks, and the screen finishes once the
        // punch is saved.
        val later = open(office, "p3", System.currentTimeMillis() - 60_000)
        later.findViewById<android.view.View>(R.id.clock_in_button).performClick()
        waitFor { later.isFinishing }
    }

    @Test
    fun aTripPunchAwayFromTheOrderSignsInOnlyTheUsersOwnOrder() {
        signIn()
        val far = AddressBean("广州市海珠区外勤点", 23.0200, 113.3600)
        // Opens a SIGN_IN trip screen at the far point for the given order. The order is sent as a
        // WORK_ORDER, so scope is judged against the order's address.
        fun trip(order: OAWorkOrderBean) = Robolectric.buildActivity(
            ClockInMapActivity::class.java,
            ClockInMapActivity.newIntent(app, "签到", AttendanceEvent.SIGN_IN, config, far, workOrder = order, orderType = OrderType.WORK_ORDER)
        ).setup().get()

        // wo3's address is far from the current point, so the scope reads out. The click is
        // refused because wo3 is another user's order.
        val others = trip(OAWorkOrderBean(id = "wo3", address = AddressBean("深圳市宝安区", 22.672, 113.821)))
        assertEquals(app.getString(R.string.view_attendance_scope_out), status(others))
        ShadowToast.reset()
        others.findViewById<android.view.View>(R.id.clock_in_button).performClick()
        waitFor { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("该工单不属于当前用户", ShadowToast.getTextOfLatestToast())

        // wo2 is the user's own order, so the punch is accepted and the screen finishes, even
        // though the current point is far from the order's address.
        val mine = trip(OAWorkOrderBean(id = "wo2", address = AddressBean("佛山市南海区桂城街道华美路 6 号", 23.031, 113.145)))
        mine.findViewById<android.view.View>(R.id.clock_in_button).performClick()
        waitFor { mine.isFinishing }
    }
}
