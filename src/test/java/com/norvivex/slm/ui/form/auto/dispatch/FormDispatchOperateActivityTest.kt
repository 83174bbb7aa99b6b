package com.norvivex.slm.ui.form.auto.dispatch

import android.view.View
import android.view.ViewGroup
import com.google.gson.JsonObject
import com.norvivex.slm.AppTestBase
import com.norvivex.slm.R
import com.norvivex.slm.bean.FormQueryParameter
import com.norvivex.slm.bean.LowCodeFunctionButton
import com.norvivex.slm.bean.Member
import com.norvivex.slm.server.DataStore
import com.norvivex.slm.ui.form.FormAutoBuildButtonLayout
import com.norvivex.slm.ui.main.MainActivity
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
    fun dispatchGivesTheNextNodeToTheChosenSponsor() {
        val main = Robolectric.buildActivity(MainActivity::class.java, signIn("wangwu", "Admin@2024")).setup().get()
        // a record row's dispatch button (button type "dispatch", closing when done) on r10, which waits for wangwu's dispatch
        val closeWhenDone = LowCodeFunctionButton.ClickConfig(autoFlowFlag = false, doubleCheckFlag = false, type = 2, value = emptyList())
        val button = LowCodeFunctionButton(code = "dispatch", name = "派单", functionType = "dispatch", clickConfig = closeWhenDone)
        FormAutoBuildButtonLayout.dispatchFlowButton(main, button, FormQueryParameter("app-service", "repair_order", "维修工单"), "r10", "r10") {}
        val dispatch = Robolectric.buildActivity(FormDispatchOperateActivity::class.java, nextStarted(main)).setup().get()
        val form = dispatch.findViewById<ViewGroup>(R.id.fixed_form_layout)
        waitFor { members(form).size == 2 }
        members(form)[0].setItems(listOf(Member("张三", null, "u1001", "0", "0")))
        dispatch.findViewById<View>(R.id.btn).performClick()
        waitFor { dispatch.isFinishing }
        val r10 = flow("r10")
        assertEquals("n-repair", DataStore.str(r10, "nodeId"))
        val open = r10.getAsJsonArray("tasks").map { it.asJsonObject }.filter { DataStore.str(it, "status") == "todo" }
        assertEquals(listOf("u1001"), open.map { DataStore.str(it, "assigneeId") })
    }
}
