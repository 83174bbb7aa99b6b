package com.norvivex.slm.ui.todo

import android.view.View
import app.ext.openRoute
import com.google.gson.JsonObject
import com.norvivex.slm.AppTestBase
import com.norvivex.slm.R
import com.norvivex.slm.bean.TodoBean
import com.norvivex.slm.server.DataStore
import com.norvivex.slm.ui.form.flow.detail.FlowFormDetailActivity
import com.norvivex.slm.ui.main.MainActivity
import com.norvivex.slm.ui.todo.carbonCopyToMe.CarbonCopyToMeTodoActivity
import com.norvivex.slm.ui.todo.carbonCopyToMe.CarbonCopyToMeTodoListFragment
import com.norvivex.slm.ui.todo.completed.CompletedTodoActivity
import com.norvivex.slm.ui.todo.completed.CompletedTodoListFragment
import com.norvivex.slm.ui.todo.myStart.MyStartTodoActivity
import com.norvivex.slm.ui.todo.myStart.MyStartTodoListFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric

/** The to-do lists "started by me", "copied to me" and "done": the workbench's route opens each, its "all" tab lists what the store holds for zhangsan, a tap opens the record. */
class TodoListsTest : AppTestBase() {

    /** The ids of the stand-in's process instances that [keep] accepts. */
    private fun flowIds(keep: (JsonObject) -> Boolean): Set<String> = synchronized(store) {
        store.array("flows").map { it.asJsonObject }.filter(keep).map { DataStore.str(it, "id") }.toSet()
    }

    private fun has(flow: JsonObject, key: String, user: String) = flow.getAsJsonArray(key)?.any { it.asString == user } == true

    /** Opens [route] from the main screen as [T], and returns its list fragment [F] that [isAll] picks. */
    private inline fun <reified T : AbsTodoActivity, reified F : AbsTodoListFragment> open(route: String, isAll: (F) -> Boolean): Pair<T, F> {
        val main = Robolectric.buildActivity(MainActivity::class.java, signIn()).setup().get()
        main.openRoute(route)
        val todo = Robolectric.buildActivity(T::class.java, nextStarted(main)).setup().get()
        return todo to todo.supportFragmentManager.fragments.filterIsInstance<F>().first(isAll)
    }

    /** Taps [row]'s title, shown on screen (the tap goes to the row, as a finger's would). */
    private fun tapTitle(row: View) {
        val title = row.findViewById<View>(R.id.tv_title)
        assertTrue(title.isShown)
        clickableParent(title).performClick()
    }

    /** Waits for [list] to show [expected] (business ids), taps its first row and checks the record's detail opens. */
    private fun listsAndOpens(todo: AbsTodoActivity, list: AbsTodoListFragment, expected: Set<String>) {
        assertTrue(expected.isNotEmpty())
        val shown = { list.adapter.itemList.map { (it as TodoBean).businessId }.toSet() }
        runCatching { waitFor { shown() == expected } }
        assertEquals(expected, shown())
        waitFor { list.recyclerView!!.findViewHolderForAdapterPosition(0) != null }
        tapTitle(list.recyclerView!!.findViewHolderForAdapterPosition(0)!!.itemView)
        val next = nextStarted(todo)
        assertEquals(FlowFormDetailActivity::class.java.name, next.component!!.className)
        assertEquals((list.adapter.itemList[0] as TodoBean).businessId, next.getStringExtra("dataId"))
    }

    @Test
    fun startedByMeListsMyProcesses() {
        val (todo, list) = open<MyStartTodoActivity, MyStartTodoListFragment>("slmspro://workbenchStartMgr?pageName=我发起的") { it.myStartViewModel.processStatus == 8 }
        listsAndOpens(todo, list, flowIds { DataStore.`is`(it, "starterId", "u1001") && !DataStore.`is`(it, "status", "draft") })
    }

    @Test
    fun copiedToMeListsTheCopies() {
        val (todo, list) = open<CarbonCopyToMeTodoActivity, CarbonCopyToMeTodoListFragment>("slmspro://workbenchCarbonCopyMgr?pageName=抄送我的") { it.getCarbonViewModel().readStatus == -8 }
        listsAndOpens(todo, list, flowIds { has(it, "carbonCopy", "u1001") && !DataStore.`is`(it, "status", "draft") })
    }

    @Test
    fun doneListsWhereIActed() {
        val (todo, list) = open<CompletedTodoActivity, CompletedTodoListFragment>("slmspro://workbenchFinishedMgr?pageName=已办") { it.getCompletedViewModel().processStatus == 8 }
        listsAndOpens(todo, list, flowIds { f ->
            f.getAsJsonArray("tasks")?.any { t -> val o = t.asJsonObject; DataStore.`is`(o, "assigneeId", "u1001") && (DataStore.`is`(o, "status", "done") || DataStore.`is`(o, "status", "transferred")) } == true
        })
    }
}
