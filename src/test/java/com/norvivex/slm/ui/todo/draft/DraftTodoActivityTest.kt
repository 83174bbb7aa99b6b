package com.norvivex.slm.ui.todo.draft

import android.view.View
import app.ext.openRoute
import com.google.gson.JsonObject
import com.norvivex.slm.AppTestBase
import com.norvivex.slm.R
import com.norvivex.slm.bean.TodoBean
import com.norvivex.slm.server.DataStore
import com.norvivex.slm.ui.form.flow.detail.FlowFormDetailActivity
import com.norvivex.slm.ui.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric

/** Drafts: the workbench card lists the user's drafts; one opens to be finished and submitted. */
class DraftTodoActivityTest : AppTestBase() {

    /** The stand-in's process instance [id] (the backend of this class). */
    private fun flow(id: String): JsonObject {
        return synchronized(store) { DataStore.first(store.array("flows")) { DataStore.`is`(it, "id", id) }.deepCopy() }
    }

    @Test
    fun aDraftOpensFromTheListAndIsSubmitted() {
        val main = Robolectric.buildActivity(MainActivity::class.java, signIn()).setup().get()
        main.openRoute("slmspro://workbenchDraftMgr?pageName=草稿箱")
        val drafts = Robolectric.buildActivity(DraftTodoActivity::class.java, nextStarted(main)).setup().get()
        val list = drafts.supportFragmentManager.fragments.filterIsInstance<DraftTodoListFragment>().first()
        waitFor { list.adapter.itemList.isNotEmpty() }
        // zhangsan's only draft is r2 (lisi's and wangwu's drafts are theirs)
        assertEquals(listOf("r2"), list.adapter.itemList.map { (it as TodoBean).businessId })
        val row = list.recyclerView!!.findViewHolderForAdapterPosition(0)!!.itemView
        waitFor { textContaining(row, "WX20261202-002 冷却塔巡检")?.isShown == true }   // the order's title
        val title = row.findViewById<View>(R.id.tv_title)
        assertTrue(title.isShown)
        clickableParent(title).performClick()   // a tap on the row's title opens the draft
        val next = nextStarted(drafts)
        assertEquals(FlowFormDetailActivity::class.java.name, next.component!!.className)
        val detail = Robolectric.buildActivity(FlowFormDetailActivity::class.java, next).setup().get()
        waitForText(detail, "提交").performClick()
        waitFor { DataStore.str(flow("r2"), "status") == "running" }
        assertEquals("n-dispatch", DataStore.str(flow("r2"), "nodeId"))
    }
}
