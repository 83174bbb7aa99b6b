package com.norvivex.slm.ui.form.flow.detail.child

import android.view.View
import app.ext.openRoute
import com.google.gson.JsonObject
import com.norvivex.slm.AppTestBase
import com.norvivex.slm.R
import com.norvivex.slm.bean.TodoBean
import com.norvivex.slm.server.DataStore
import com.norvivex.slm.ui.main.MainActivity
import com.norvivex.slm.ui.todo.my.MyTodoActivity
import com.norvivex.slm.ui.todo.my.MyTodoListFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric

/** A sub-process task (an application on a record's task): its approver opens it from the to-do list and agrees. */
class FlowFormChildFlowDetailActivityTest : AppTestBase() {

    /** The stand-in's process instance [id] (the backend of this class). */
    private fun flow(id: String): JsonObject {
        // The copy is made under the store lock, so the assertions read a snapshot of r11.
        return synchronized(store) { DataStore.first(store.array("flows")) { DataStore.`is`(it, "id", id) }.deepCopy() }
    }

    @Test
    fun approverAgreesToAnAssistanceApplicationFromTheToDoList() {
        val main = Robolectric.buildActivity(MainActivity::class.java, signIn()).setup().get()
        main.openRoute("slmspro://workbenchTodoMgr?pageName=我的待办")
        val todo = Robolectric.buildActivity(MyTodoActivity::class.java, nextStarted(main)).setup().get()
        // The list is a fragment of the to-do screen; first() fails the test if none is attached.
        val list = todo.supportFragmentManager.fragments.filterIsInstance<MyTodoListFragment>().first()
        // Rows come from an asynchronous load, so the search for a sub row waits until the adapter
        // holds items.
        waitFor { list.adapter.itemList.isNotEmpty() }
        // wangwu asked zhangsan to let lisi assist on r11
        val sub = list.adapter.itemList.indexOfFirst { (it as TodoBean).taskInProcessType == "sub" }
        // The holder is taken at the sub row's adapter position; the click goes to the clickable
        // ancestor of its title.
        clickableParent(list.recyclerView!!.findViewHolderForAdapterPosition(sub)!!.itemView.findViewById<View>(R.id.tv_title)).performClick()
        val next = nextStarted(todo)
        assertEquals(FlowFormChildFlowDetailActivity::class.java.name, next.component!!.className)
        assertEquals("at11", next.getStringExtra("taskId"))
        val child = Robolectric.buildActivity(FlowFormChildFlowDetailActivity::class.java, next).setup().get()
        val pass = child.findViewById<View>(R.id.btn_pass)
        // The pass button stays hidden until the child detail has loaded, so tapping earlier would
        // do nothing.
        waitFor { pass.visibility == View.VISIBLE }
        pass.performClick()
        waitFor { child.isFinishing }
        val r11 = flow("r11")
        assertEquals("passed", DataStore.str(r11.getAsJsonArray("applies")[0].asJsonObject, "status"))
        // lisi now assists at the dispatch node beside wangwu's own task
        val open = r11.getAsJsonArray("tasks").map { it.asJsonObject }.filter { DataStore.str(it, "status") == "todo" }
        // Order follows the tasks array: u1003's own normal task first, then u1002's countersign
        // task added by the agreed application.
        assertEquals(listOf("u1003" to "normal", "u1002" to "countersign"), open.map { DataStore.str(it, "assigneeId") to DataStore.str(it, "kind") })
    }
}
