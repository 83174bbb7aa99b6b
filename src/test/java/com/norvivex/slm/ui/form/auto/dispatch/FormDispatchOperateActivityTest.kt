package com.norvivex.slm.ui.form.auto.dispatch

import android.view.View
import android.view.ViewGroup
import com.google.gson.JsonObject
import com.norvivex.slm.AppTestBase
import com.norvivex.slm.R
import com.norvivex.slm.bean.FormQueryParameter
import com.norvivex.slm.bean.Member
import com.norvivex.slm.server.DataStore
import com.norvivex.slm.ui.form.flow.detail.FlowFormDetailActivity
import com.norvivex.slm.view.member.MemberView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric

/** The dispatch button on a workflow record: the dispatcher names the sponsor who takes the next node. */
class FormDispatchOperateActivityTest : AppTestBase() {

    /** The stand-in's process instance [id] (the backend of this class). */
    private fun flow(id: String): JsonObject {
        return synchronized(store) { DataStore.first(store.array("flows")) { DataStore.`is`(it, "id", id) }.deepCopy() }
    }

    /** The member fields under [view], in order. */
    private fun members(view: View): List<MemberView> = when (view) {
        is MemberView -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { members(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun dispatchFromTheDetailGivesTheNextNodeToTheChosenSponsor() {
        signIn("wangwu", "Admin@2024")
        // r33 waits at n-dispatch on lisi's task; wangwu, whose role the page gives its 派单 button, dispatches it from its detail
        val intent = FlowFormDetailActivity.createIntent(app, FormQueryParameter("app-service", "repair_order", "维修工单"), "r33", null)
        val detail = Robolectric.buildActivity(FlowFormDetailActivity::class.java, intent).setup().get()
        clickableParent(waitForText(detail, "派单")).performClick()
        val dispatch = Robolectric.buildActivity(FormDispatchOperateActivity::class.java, nextStarted(detail)).setup().get()
        val form = dispatch.findViewById<ViewGroup>(R.id.fixed_form_layout)
        waitFor { members(form).size == 2 }
        members(form)[0].setItems(listOf(Member("张三", null, "u1001", "0", "0")))
        members(form)[1].setItems(listOf(Member("李四", null, "u1002", "0", "0")))
        dispatch.findViewById<View>(R.id.btn).performClick()
        waitFor { dispatch.isFinishing }
        val r33 = flow("r33")
        assertEquals("n-repair", DataStore.str(r33, "nodeId"))
        val open = r33.getAsJsonArray("tasks").map { it.asJsonObject }.filter { DataStore.str(it, "status") == "todo" }
        assertEquals(listOf("u1001" to "normal", "u1002" to "countersign"), open.map { DataStore.str(it, "assigneeId") to DataStore.str(it, "kind") })
    }
}
