package com.norvivex.slm.ui.form.auto.executeAutoApi

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import com.norvivex.slm.AppTestBase
import com.norvivex.slm.R
import com.norvivex.slm.bean.FormQueryParameter
import com.norvivex.slm.bean.LowCodeFunctionButton
import com.norvivex.slm.server.DataStore
import com.norvivex.slm.ui.form.FormAutoBuildButtonLayout
import com.norvivex.slm.ui.form.auto.fillOutAutoContent.FillOutAutoContentActivity
import com.norvivex.slm.ui.form.common.detail.CommonFormDetailActivity
import com.norvivex.slm.ui.form.flow.detail.FlowFormDetailActivity
import com.norvivex.slm.ui.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric

/** An automation button (type 0): the robot's socket hands out a session, the automation runs on the record, and the robot opens the screen its configuration names. */
class AutomationButtonTest : AppTestBase() {

    @Test
    fun anAutomationButtonRunsOnTheRecordAndOpensTheNewRecord() {
        signIn()
        // the repair order's 登记客户 button (seed: type 0, running the automation repair_to_customer, open: detail) on r20's detail
        val intent = FlowFormDetailActivity.createIntent(app, FormQueryParameter("app-service", "repair_order", "维修工单"), "r20", null)
        val detail = Robolectric.buildActivity(FlowFormDetailActivity::class.java, intent).setup().get()
        clickableParent(waitForText(detail, "登记客户")).performClick()
        val next = nextStarted(detail)
        assertEquals(CommonFormDetailActivity::class.java.name, next.component!!.className)
        val run = synchronized(store) { store.array("automationRuns").last().asJsonObject.deepCopy() }
        assertEquals(DataStore.str(run, "dataId"), next.getStringExtra("dataId"))
        val customer = synchronized(store) {
            val customers = store.`object`("forms").getAsJsonObject("records").getAsJsonArray("app-service/customer")
            DataStore.first(customers) { DataStore.`is`(it, "id", DataStore.str(run, "dataId")) }.deepCopy()
        }
        assertEquals("由维修工单 WX20261220-020 自动登记", DataStore.str(customer, "remark"))
    }

    /** The views under [v], depth first. */
    private fun all(v: View): Sequence<View> =
        sequenceOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).asSequence().flatMap { all(g.getChildAt(it)) } } ?: emptySequence())

    @Test
    fun aFillOutButtonSavesTheFieldsItNamesOnTheRecord() {
        val main = Robolectric.buildActivity(MainActivity::class.java, signIn()).setup().get()
        // type 1: fill out the contact of customer c1
        val fillOut = LowCodeFunctionButton.ClickConfig(autoFlowFlag = false, doubleCheckFlag = false, type = 1, value = listOf("contact_name"))
        val button = LowCodeFunctionButton(appId = "app-service", pageCode = "customer", code = "contact", name = "更新联系人", functionType = "custom", clickConfig = fillOut)
        FormAutoBuildButtonLayout.dispatchFlowButton(main, button, FormQueryParameter("app-service", "customer", "客户档案"), null, "c1") {}
        val next = nextStarted(main)
        assertEquals(FillOutAutoContentActivity::class.java.name, next.component!!.className)
        val screen = Robolectric.buildActivity(FillOutAutoContentActivity::class.java, next).setup()
        val form = screen.get()
        val contact = { all(form.window.decorView).filterIsInstance<EditText>().firstOrNull { it.text.toString() == "陈经理" } }
        waitFor { contact() != null }
        contact()!!.setText("李经理")
        form.findViewById<View>(R.id.btn).performClick()
        waitFor { form.isFinishing }
        // closing the screen ends the work its edit started (the field's dynamic defaults), which would run on in the next test
        screen.pause().stop().destroy()
        val c1 = synchronized(store) {
            DataStore.first(store.`object`("forms").getAsJsonObject("records").getAsJsonArray("app-service/customer")) { DataStore.`is`(it, "id", "c1") }.deepCopy()
        }
        assertEquals("李经理", DataStore.str(c1, "contact_name"))
    }
}
