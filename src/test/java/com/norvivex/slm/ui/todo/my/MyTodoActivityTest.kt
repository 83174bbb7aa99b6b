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
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowDialog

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
        waitFor { list.adapter.itemList.size == 3 }
        // zhangsan's open tasks in the seed: r6 (started by lisi), r1 (by wangwu), and wangwu's application on r11
        val rows = list.adapter.itemList.map { it as TodoBean }
        assertEquals(setOf("r1", "r6", "r11"), rows.map { it.businessId }.toSet())
        val main = rows.indexOfFirst { it.taskInProcessType != "sub" }
        list.recyclerView!!.scrollToPosition(main)
        waitFor { list.recyclerView!!.findViewHolderForAdapterPosition(main) != null }
        val row = list.recyclerView!!.findViewHolderForAdapterPosition(main)!!.itemView
        val title = row.findViewById<View>(R.id.tv_title)
        assertTrue(title.isShown)
        clickableParent(title).performClick()   // a tap on the row's title opens its record
        val next = nextStarted(todo)
        assertEquals(FlowFormDetailActivity::class.java.name, next.component!!.className)
        assertEquals(rows[main].businessId, next.getStringExtra("dataId"))
    }

    @Test
    fun aSearchByFormNarrowsTheList() {
        val todo = Robolectric.buildActivity(MyTodoActivity::class.java, routeIntent("slmspro://workbenchTodoMgr?pageName=我的待办")).setup().get()
        val list = todo.supportFragmentManager.fragments.filterIsInstance<MyTodoListFragment>().first()
        waitFor { list.adapter.itemList.size == 3 }
        // the toolbar's filter icon opens the search; its app-or-form field opens the picker
        todo.toolbarRight!!.let { it.getChildAt(it.childCount - 1) }.performClick()
        waitFor { list.searchDialog.isShow }
        list.searchDialog.viewBinding.viewSelect.viewBinding.select.performClick()
        val picker = { ShadowDialog.getLatestDialog().window!!.decorView }
        waitFor { findText(picker(), "售后服务") != null }
        clickableParent(findText(picker(), "售后服务")!!).performClick()
        waitFor { findText(picker(), "客户档案") != null }
        (findText(picker(), "客户档案")!!.parent as View).findViewById<View>(R.id.iv_selected).performClick()
        picker().findViewById<View>(R.id.tv_confirm).performClick()
        waitFor { list.searchDialog.viewBinding.viewSelect.text == "客户档案" }
        list.searchDialog.viewBinding.btnConfirm.performClick()
        // none of zhangsan's open tasks is on the customer form
        waitFor { list.adapter.itemList.isEmpty() }
    }
}
