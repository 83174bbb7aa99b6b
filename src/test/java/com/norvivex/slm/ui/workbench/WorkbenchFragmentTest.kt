package com.norvivex.slm.ui.workbench

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import com.norvivex.slm.AppTestBase
import com.norvivex.slm.R
import com.norvivex.slm.ui.attendance.AttendanceActivity
import com.norvivex.slm.ui.main.MainActivity
import com.norvivex.slm.ui.todo.carbonCopyToMe.CarbonCopyToMeTodoActivity
import com.norvivex.slm.ui.todo.completed.CompletedTodoActivity
import com.norvivex.slm.ui.todo.draft.DraftTodoActivity
import com.norvivex.slm.ui.todo.my.MyTodoActivity
import com.norvivex.slm.ui.todo.myStart.MyStartTodoActivity
import com.norvivex.slm.widget.RedDotView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric

/** The workbench tab of the main screen against the backend stand-in's flows. */
class WorkbenchFragmentTest : AppTestBase() {

    @Test
    fun workbenchShowsTheCountsOfTheStore() {
        val main = Robolectric.buildActivity(MainActivity::class.java, signIn()).setup().get()
        val page = main.supportFragmentManager.fragments.first { it is WorkbenchFragment }.requireView()
        waitFor { count(page, "我发起的") != null }
        // zhangsan in seed.json: to-dos r1 (urged), r6 (about to time out) and the assistance request on r11;
        // started r3, r4, r7, r10, r11; draft r2; copied on r5, r6; handled a task of r3
        val expected = mapOf(
            "我的待办" to "3", "超时" to "1", "超时待办" to null, "催办" to "1",
            "我发起的" to "6", "草稿箱" to "1", "抄送我的" to "2", "我已办的" to "1",
        )
        assertEquals(expected, expected.keys.associateWith { count(page, it) })
    }

    @Test
    fun toDoCardOpensTheFiveToDoScreensByRoute() {
        val main = Robolectric.buildActivity(MainActivity::class.java, signIn()).setup().get()
        val page = main.supportFragmentManager.fragments.first { it is WorkbenchFragment }.requireView()
        val screens = mapOf(
            "催办" to MyTodoActivity::class.java, "我发起的" to MyStartTodoActivity::class.java,
            "草稿箱" to DraftTodoActivity::class.java, "抄送我的" to CarbonCopyToMeTodoActivity::class.java,
            "我已办的" to CompletedTodoActivity::class.java,
        )
        val routes = screens.keys.associateWith { title ->
            (findText(page, title)!!.parent.parent as View).performClick()
            nextStarted(main)
        }
        assertEquals(screens.mapValues { it.value.name }, routes.mapValues { it.value.resolveActivity(main.packageManager).className })
        assertEquals("urge", routes.getValue("催办").data!!.getQueryParameter("taskStatus"))
    }

    @Test
    fun attendanceCardOpensAttendance() {
        val main = Robolectric.buildActivity(MainActivity::class.java, signIn()).setup().get()
        val page = main.supportFragmentManager.fragments.first { it is WorkbenchFragment }.requireView()
        // a tap in the middle of the card, where its title is
        val card = page.findViewById<View>(R.id.attendance_card_view)
        assertTrue(card.isShown && card.width > 0 && card.height > 0)
        val x = card.width / 2f
        val y = card.height / 2f
        val at = SystemClock.uptimeMillis()
        card.dispatchTouchEvent(MotionEvent.obtain(at, at, MotionEvent.ACTION_DOWN, x, y, 0))
        card.dispatchTouchEvent(MotionEvent.obtain(at, at + 50, MotionEvent.ACTION_UP, x, y, 0))
        assertEquals(AttendanceActivity::class.java.name, nextStarted(main).component!!.className)
    }

    /** The number on the matter titled [title], null while its dot is hidden. */
    private fun count(page: View, title: String): String? {
        val item = findText(page, title)?.parent as View? ?: return null
        val dot = item.findViewById<RedDotView>(R.id.view_red_dot)
        return if (dot.visibility == View.VISIBLE) dot.numberView!!.text.toString() else null
    }
}
