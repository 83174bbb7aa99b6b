package com.norvivex.slm.ui.todo.my

import android.content.Intent
import android.view.View
import app.ext.openRoute
import com.norvivex.slm.AppTestBase
import com.norvivex.slm.R
import com.norvivex.slm.bean.TodoBean
import com.norvivex.slm.ui.form.flow.detail.FlowFormDetailActivity
import com.norvivex.slm.ui.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric

/** My to-do list: the workbench card's route opens it, it lists the user's open tasks, a tap opens the record. */
class MyTodoActivityTest : AppTestBase() {

    /** The intent the workbench card's route [route] starts from the main screen, for the signed-in user. */
    private fun routeIntent(route: String): Intent {
        val main = Robolectric.buildActivity(MainActivity::class.java, signIn()).setup().get()
        main.openRoute(route)
        return nextStarted(main)
    }

    @Test
    fun routeListsMyOpenTasksAndATapOpensTheRecord() {
        val intent = routeIntent("slmspro://workbenchTodoMgr?pageName=我的待办")
        assertEquals(MyTodoActivity::class.java.name, app.packageManager.resolveActivity(intent, 0)!!.activityInfo.name)
        val todo = Robolectric.buildActivity(MyTodoActivity::class.java, intent).setup().get()
        val list = todo.supportFragmentManager.fragments.filterIsInstance<MyTodoListFragment>().first()
        waitFor { list.adapter.itemList.size == 2 }
        // zhangsan's open tasks in the seed: r6 (started by lisi) and r1 (by wangwu)
        val rows = list.adapter.itemList.map { it as TodoBean }
        assertEquals(setOf("r1", "r6"), rows.map { it.businessId }.toSet())
        val row = list.recyclerView!!.findViewHolderForAdapterPosition(0)!!.itemView
        row.findViewById<View>(R.id.linear_layout).performClick()
        val next = nextStarted(todo)
        assertEquals(FlowFormDetailActivity::class.java.name, next.component!!.className)
        assertEquals(rows[0].businessId, next.getStringExtra("dataId"))
    }
}
