/*
 * Drives a message group's screen, opened with the group's code as an extra. Each message row has
 * read, delete and open actions, and each action shows a toast on success. Opening a message
 * starts a view intent for its route. The all read button marks only that group's messages. The
 * main screen's unread dot goes away only after every group holding unread messages is marked,
 * checked here with the workflow and device groups.
 */
package com.norvivex.slm.ui.newsGroup.news

import android.content.Intent
import android.view.View
import com.norvivex.slm.AppTestBase
import com.norvivex.slm.R
import com.norvivex.slm.ui.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Messages: a group's messages, marking one read, deleting one, opening one's route, and "all read" marking the group's messages, the last clearing the main screen's badge. */
class NewsActivityTest : AppTestBase() {

    private fun openGroup(groupCode: String): NewsActivity =
        Robolectric.buildActivity(NewsActivity::class.java, Intent(app, NewsActivity::class.java).putExtra("groupCode", groupCode))
            .setup().get()

    /** The list row showing [title]. */
    private fun row(activity: NewsActivity, title: String): View {
        // waitForText returns the title's text view, so the loop climbs parents until it reaches
        // the row (root_view).
        var view = waitForText(activity, title)
        while (view.id != R.id.root_view) view = view.parent as View
        return view
    }

    @Test
    fun markingAMessageReadHidesItsDot() {
        signIn()
        val news = openGroup("device")
        // tv_read marks just this message read.
        row(news, "设备告警").findViewById<View>(R.id.tv_read).performClick()
        waitFor { ShadowToast.getTextOfLatestToast() == app.getString(R.string.operate_successfully) }
        // The red dot goes only after the list shows the new state, so its visibility is awaited
        // rather than read once.
        waitFor { row(news, "设备告警").findViewById<View>(R.id.view_red_dot).visibility == View.GONE }
    }

    @Test
    fun deletingAMessageRemovesItsRow() {
        signIn()
        val news = openGroup("system")
        row(news, "系统升级通知").findViewById<View>(R.id.tv_delete).performClick()
        waitFor { ShadowToast.getTextOfLatestToast() == app.getString(R.string.operate_successfully) }
        // The title is searched for in the whole window, so no copy of the row is left anywhere.
        waitFor { findText(news.window.decorView, "系统升级通知") == null }
    }

    @Test
    fun tappingAMessageOpensItsRoute() {
        signIn()
        val news = openGroup("workflow")
        row(news, "待办提醒").findViewById<View>(R.id.fl).performClick()
        // generateSequence stops at the first null, so this takes every started intent, in order,
        // out of the queue.
        val started = generateSequence { shadowOf(news).nextStartedActivity }.toList()
        // The route is the first ACTION_VIEW intent; any other intents started with it are passed
        // over.
        val opened = started.first { it.action == Intent.ACTION_VIEW }
        assertEquals(Intent.ACTION_VIEW, opened.action)
        // The route's host and its dataId query parameter come from the tapped message.
        assertEquals("flowFormDetail", opened.data!!.host)
        assertEquals("r1", opened.data!!.getQueryParameter("dataId"))
        // the main screen is only told to refresh its badge, not opened over the route's page
        assertTrue(started.none { it.component?.className == MainActivity::class.java.name })
    }

    @Test
    fun aKeywordNarrowsTheMessages() {
        signIn()
        val news = openGroup("workflow")
        waitForText(news, "待办提醒")
        // This keyword hides the message and the next one shows it again, so the search filters
        // rather than only loading once.
        search(news, "KY-01")
        waitFor { findText(news.window.decorView, "待办提醒") == null }
        search(news, "WX2026")
        waitForText(news, "待办提醒")
    }

    @Test
    fun allReadMarksTheGroupsMessagesAndTheLastGroupClearsTheUnreadBadge() {
        val main = Robolectric.buildActivity(MainActivity::class.java, signIn()).setup().get()
        // The main screen's red dot shows while the seeded user has unread messages.
        waitFor { main.binding.viewRedDotMessage.visibility == View.VISIBLE }
        val allRead = app.getString(R.string.activity_title_button_tag_all_read)
        // All read on the workflow group shows a success toast but leaves the dot on, since the
        // device group still has unread messages.
        waitForText(openGroup("workflow"), allRead).performClick()
        waitFor { ShadowToast.getTextOfLatestToast() == app.getString(R.string.operate_successfully) }
        // another group's message stays unread
        val device = openGroup("device")
        // Marking one group leaves the other group's messages unread.
        assertEquals(View.VISIBLE, row(device, "设备告警").findViewById<View>(R.id.view_red_dot).visibility)
        waitForText(device, allRead).performClick()
        // Only once the device group is marked too does the main screen's dot go.
        waitFor { main.binding.viewRedDotMessage.visibility == View.GONE }
    }
}
