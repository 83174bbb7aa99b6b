package com.norvivex.slm.ui.form.flow.detail

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import com.google.gson.JsonObject
import com.norvivex.slm.AppTestBase
import com.norvivex.slm.bean.FormQueryParameter
import com.norvivex.slm.server.BackendServer
import com.norvivex.slm.server.DataStore
import com.norvivex.slm.ui.form.flow.action.operate.reject.FlowFormRejectOperateActivity
import com.norvivex.slm.view.multipleText.MultipleTextView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric

/** A workflow record's detail: the buttons of the user's node, and acting on the record through them. */
class FlowFormDetailActivityTest : AppTestBase() {

    private val repairOrders = FormQueryParameter("app-service", "repair_order", "维修工单")

    /** The stand-in's process instance [id] (the backend of this class). */
    private fun flow(id: String): JsonObject {
        val field = AppTestBase::class.java.getDeclaredField("server").apply { isAccessible = true }
        val store = (field.get(null) as BackendServer).store()
        return synchronized(store) { DataStore.first(store.array("flows")) { DataStore.`is`(it, "id", id) }.deepCopy() }
    }

    /** Opens the detail of record [dataId] for the signed-in user, as a to-do row's tap does. */
    private fun openDetail(dataId: String): Activity {
        val intent = FlowFormDetailActivity.createIntent(app, repairOrders, dataId, null)
        return Robolectric.buildActivity(FlowFormDetailActivity::class.java, intent).setup().get()
    }

    /** The first opinion input (multi-line text field) under [view]. */
    private fun opinion(view: View): MultipleTextView? = when (view) {
        is MultipleTextView -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { opinion(view.getChildAt(it)) }
        else -> null
    }

    @Test
    fun rejectWithReasonReturnsTheRecordToItsStarter() {
        signIn("wangwu", "Admin@2024")
        val detail = openDetail("r10")
        waitForText(detail, "驳回").performClick()
        val next = nextStarted(detail)
        assertEquals(FlowFormRejectOperateActivity::class.java.name, next.component!!.className)
        val reject = Robolectric.buildActivity(FlowFormRejectOperateActivity::class.java, next).setup().get()
        waitFor { opinion(reject.binding.configFormLayout) != null }
        opinion(reject.binding.configFormLayout)!!.text = "设备型号填写错误"
        reject.binding.btn.performClick()
        waitFor { reject.isFinishing }
        val r10 = flow("r10")
        assertEquals("returned", DataStore.str(r10, "status"))
        assertEquals("n-start", DataStore.str(r10, "nodeId"))
        val last = r10.getAsJsonArray("log").last().asJsonObject
        assertEquals("REJECT", DataStore.str(last, "operateType"))
        assertEquals("设备型号填写错误", DataStore.str(last.getAsJsonObject("content"), "inputContent"))
    }
}
