package com.norvivex.slm.ui.form.flow

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import app.ext.openRoute
import com.google.gson.JsonObject
import com.norvivex.slm.AppTestBase
import com.norvivex.slm.R
import com.norvivex.slm.server.DataStore
import com.norvivex.slm.ui.form.flow.action.update.FlowFormUpdateActivity
import com.norvivex.slm.ui.main.MainActivity
import com.norvivex.slm.view.multipleText.MultipleTextView
import com.norvivex.slm.view.select.SelectView
import com.norvivex.slm.widget.editText.ThemeTextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric

/**
 * What the workflow-form tests share. Each job has its own class, so that it runs first against its backend
 * (a second test of a class met work left running by the first one).
 */
abstract class FlowFormTestBase : AppTestBase() {

    /** The stand-in's process instance of record [title] (the backend of this class). */
    protected fun flowTitled(title: String): JsonObject? {
        return synchronized(store) { DataStore.first(store.array("flows")) { DataStore.`is`(it, "title", title) }?.deepCopy() }
    }

    /** The field titled [title] under [view]: a text, select or multi-line input. */
    protected fun field(view: View, title: String): View? = when {
        view is ThemeTextView && view.title == title -> view
        view is SelectView && view.title == title -> view
        view is MultipleTextView && view.title == title -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { field(view.getChildAt(it), title) }
        else -> null
    }

    /** Opens the repair order module from its route, taps "+" and fills in the start node's form. */
    protected fun newRepairOrder(title: String): FlowFormUpdateActivity {
        val main = Robolectric.buildActivity(MainActivity::class.java, signIn()).setup().get()
        main.openRoute("slmspro://flowForm", "?appId=app-service&pageCode=repair_order&pageName=维修工单")
        val module = Robolectric.buildActivity(FlowFormActivity::class.java, nextStarted(main)).setup().get()
        waitForText(module, "新增").performClick()
        val update = Robolectric.buildActivity(FlowFormUpdateActivity::class.java, nextStarted(module)).setup().get()
        val form = update.window.decorView
        waitFor { field(form, "故障描述") != null }
        (field(form, "工单标题") as ThemeTextView).text = title
        (field(form, "设备名称") as ThemeTextView).text = "离心泵 LX-12"
        (field(form, "故障类型") as SelectView).setTextWithValue("机械故障", "mechanical")
        (field(form, "紧急程度") as SelectView).setTextWithValue("一般", "normal")
        field(form, "故障描述")!!.findViewById<EditText>(R.id.edit).also { assertTrue(it.isShown) }.setText("出口压力波动")   // the box shown
        return update
    }

}

/** A workflow form's module: "+" opens the start node's form, which submits a new request or keeps it as a draft. */
class FlowFormActivityTest : FlowFormTestBase() {

    @Test
    fun submitStartsTheProcessAtTheDispatchNode() {
        val update = newRepairOrder("离心泵出口压力波动")
        waitForText(update, "提交").performClick()
        waitFor { update.isFinishing }
        val flow = flowTitled("离心泵出口压力波动")!!
        assertEquals("running", DataStore.str(flow, "status"))
        assertEquals("n-dispatch", DataStore.str(flow, "nodeId"))
        val task = flow.getAsJsonArray("tasks").single().asJsonObject
        assertEquals("u1003", DataStore.str(task, "assigneeId"))
        assertEquals("todo", DataStore.str(task, "status"))
        // the fault description typed into its box was sent with the record
        val records = synchronized(store) { store.`object`("forms").getAsJsonObject("records").getAsJsonArray("app-service/repair_order").deepCopy() }
        assertEquals("出口压力波动", DataStore.str(DataStore.first(records) { DataStore.`is`(it, "id", DataStore.str(flow, "dataId")) }, "fault_desc"))
    }
}

/** Saving the start node's form as a draft. */
class FlowFormDraftTest : FlowFormTestBase() {

    @Test
    fun draftIsKeptWithoutStartingTheProcess() {
        val update = newRepairOrder("离心泵草稿")
        waitForText(update, "保存草稿").performClick()
        waitFor { update.isFinishing }
        val flow = flowTitled("离心泵草稿")!!
        assertEquals("draft", DataStore.str(flow, "status"))
        assertEquals(0, flow.getAsJsonArray("tasks").size())
    }
}
