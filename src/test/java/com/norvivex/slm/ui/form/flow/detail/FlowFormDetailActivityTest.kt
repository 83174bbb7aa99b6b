/*
 * Drives the workflow record detail screen and the operate screens it launches under Robolectric,
 * then checks what reached the shared store. A typical test signs in, opens one seeded record with
 * openDetail, waits for its flow buttons, and taps one through tapButton, either in the row or
 * from the "更多" dialog. Buttons with an operate screen are finished by building that screen from
 * the intent nextStarted returns; other buttons act at once, so the test polls the store instead.
 * Results are read through flow and record, which copy JSON under the store lock. Every screen
 * built through open is kept in screens and destroyed after the test.
 */
package com.norvivex.slm.ui.form.flow.detail

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.google.gson.JsonObject
import com.norvivex.slm.AppTestBase
import com.norvivex.slm.R
import com.norvivex.slm.bean.FormQueryParameter
import com.norvivex.slm.server.DataStore
import com.norvivex.slm.ui.form.flow.action.operate.pass.FlowFormPassOperateActivity
import com.norvivex.slm.bean.Member
import com.norvivex.slm.ui.form.flow.action.operate.AbsFlowFormOperateActivity
import com.norvivex.slm.ui.form.flow.action.operate.appraise.FlowFormAppraiseOperateActivity
import com.norvivex.slm.ui.form.flow.action.operate.assistingApply.FlowFormAssistingApplyOperateActivity
import com.norvivex.slm.ui.form.flow.action.operate.countersign.FlowFormCountersignOperateActivity
import com.norvivex.slm.ui.form.flow.action.operate.endApply.FlowFormEndApplyOperateActivity
import com.norvivex.slm.ui.form.flow.action.operate.modifyApply.FlowFormModifyApplyOperateActivity
import com.norvivex.slm.ui.form.flow.action.operate.turnOverApply.FlowFormTurnOverApplyOperateActivity
import com.norvivex.slm.ui.form.flow.action.operate.reject.FlowFormRejectOperateActivity
import com.norvivex.slm.ui.form.flow.action.operate.rollBack.FlowFormRollBackOperateActivity
import com.norvivex.slm.ui.form.flow.action.operate.signConfirm.FlowFormSignConfirmOperateActivity
import com.norvivex.slm.bean.FileBean
import com.norvivex.slm.ui.form.flow.action.operate.turnOver.FlowFormTurnOverOperateActivity
import com.norvivex.slm.view.member.MemberView
import com.norvivex.slm.view.select.SelectView
import com.norvivex.slm.ui.web.WebViewActivity
import org.robolectric.shadows.ShadowDialog
import com.norvivex.slm.view.multipleText.MultipleTextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast

/** A workflow record's detail: the buttons of the user's node, and acting on the record through them. */
class FlowFormDetailActivityTest : AppTestBase() {

    /**
     * The app id and page code here are the pair that also keys the records array read by record
     * ("app-service/repair_order"), so records opened and records checked are the same set.
     */
    private val repairOrders = FormQueryParameter("app-service", "repair_order", "维修工单")

    /**
     * Controllers in the order open created them; closeScreens walks this list backwards.
     */
    private val screens = mutableListOf<ActivityController<*>>()

    /** Opens screen [type] with [intent]; it is closed after the test, so that no work of it runs into the next one. */
    private fun <A : Activity> open(type: Class<A>, intent: Intent): A = Robolectric.buildActivity(type, intent).also { screens += it }.setup().get()

    /**
     * Screens go down newest first, so an operate screen is destroyed before the detail that
     * started it; runCatching keeps one failing lifecycle step from stopping the others.
     */
    @After
    fun closeScreens() {
        screens.reversed().forEach { runCatching { it.pause().stop().destroy() } }
    }

    /** The stand-in's process instance [id] (the backend of this class). */
    private fun flow(id: String): JsonObject {
        // The match is deep-copied while the store lock is held, so each call returns a snapshot:
        // re-read with flow after every action rather than reusing an earlier object.
        return synchronized(store) { DataStore.first(store.array("flows")) { DataStore.`is`(it, "id", id) }.deepCopy() }
    }

    /** Opens the detail of record [dataId] for the signed-in user, as a to-do row's tap does. */
    private fun openDetail(dataId: String): Activity {
        val intent = FlowFormDetailActivity.createIntent(app, repairOrders, dataId, null)
        // Going through open registers the controller, so this detail is closed by closeScreens
        // even when the test fails.
        return open(FlowFormDetailActivity::class.java, intent)
    }

    /** The first opinion input (multi-line text field) under [view]. */
    private fun opinion(view: View): MultipleTextView? = when (view) {
        is MultipleTextView -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { opinion(view.getChildAt(it)) }
        else -> null
    }

    /** Types [text] into the opinion box shown under [view], as a user does (the box under its id, on screen). */
    private fun typeOpinion(view: View, text: String) {
        // The opinion field wraps its own EditText under R.id.edit; typing goes there, and the
        // isShown check makes sure the box a user would see is the one filled.
        val box = opinion(view)!!.findViewById<EditText>(R.id.edit)
        assertTrue(box.isShown)
        box.setText(text)
    }

    /** The first member field under [view]. */
    private fun member(view: View): MemberView? = when (view) {
        is MemberView -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { member(view.getChildAt(it)) }
        else -> null
    }

    /** The select field titled [title] under [view]. */
    private fun select(view: View, title: String): SelectView? = when {
        // Search is depth first and returns the first SelectView whose title matches, so with two
        // fields of one title only the first is found.
        view is SelectView && view.title == title -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { select(view.getChildAt(it), title) }
        else -> null
    }

    /** The stand-in's repair order record [id]. */
    private fun record(id: String): JsonObject = synchronized(store) {
        // Records are grouped under forms.records by "appId/pageCode", the same app and page as
        // repairOrders.
        val records = store.`object`("forms").getAsJsonObject("records").getAsJsonArray("app-service/repair_order")
        DataStore.first(records) { DataStore.`is`(it, "id", id) }.deepCopy()
    }

    /** Taps the flow button [name] of a loaded detail: shown in the row, else picked from "more"'s list. */
    private fun tapButton(detail: Activity, name: String) {
        // A button shown in the row wins: it is clicked and the method returns, so "更多" is opened
        // only for names not on screen.
        findText(detail.window.decorView, name)?.let { it.performClick(); return }
        findText(detail.window.decorView, "更多")!!.performClick()
        // The list is searched again on each poll, because the dialog appears after the tap; only
        // dialogs still showing count, so one closed earlier in the test is never matched.
        val item = { ShadowDialog.getShownDialogs().filter { it.isShowing }.firstNotNullOfOrNull { findText(it.window!!.decorView, name) } }
        waitFor { item() != null }
        // The click goes to the label's nearest clickable ancestor, the row that holds the
        // listener, not the text view.
        clickableParent(item()!!).performClick()
    }

    /** The open tasks of instance [id]: assignee to kind. */
    private fun openTasks(id: String) = flow(id).getAsJsonArray("tasks").map { it.asJsonObject }
        .filter { DataStore.str(it, "status") == "todo" }.map { DataStore.str(it, "assigneeId") to DataStore.str(it, "kind") }

    /**
     * Record r20 sits with u1003 at a node that offers "退回" under "更多"; a rollback with a reason
     * must send it back to the start node.
     */
    @Test
    fun rollBackWithReasonReturnsTheRecordToItsStarter() {
        signIn("wangwu", "Admin@2024")
        val detail = openDetail("r20")
        waitForText(detail, "更多")
        tapButton(detail, "退回")
        // The detail only fires an intent; building the operate screen from it runs its lifecycle,
        // so its form loads.
        val back = open(FlowFormRollBackOperateActivity::class.java, nextStarted(detail))
        // The config form fills in asynchronously, so the opinion box may not exist yet when the
        // screen is set up.
        waitFor { opinion(back.binding.configFormLayout) != null }
        typeOpinion(back.binding.configFormLayout, "故障描述不清")
        back.binding.btn.performClick()
        waitFor { back.isFinishing }
        val r20 = flow("r20")
        // Status and node are compared as one pair, so a failure prints both values.
        assertEquals("returned" to "n-start", DataStore.str(r20, "status") to DataStore.str(r20, "nodeId"))
        assertEquals(listOf("u1002" to "normal"), openTasks("r20"))
        assertEquals("ROLL_BACK", DataStore.str(r20.getAsJsonArray("log").last().asJsonObject, "operateType"))
    }

    @Test
    fun turnOverGivesTheTaskToTheChosenUser() {
        signIn("wangwu", "Admin@2024")
        val detail = openDetail("r21")
        waitForText(detail, "更多")
        tapButton(detail, "转办")
        val turn = open(FlowFormTurnOverOperateActivity::class.java, nextStarted(detail))
        waitFor { member(turn.binding.fixedFormLayout) != null }
        // setItems puts the chosen member straight into the field without the picker; the id u1001
        // is what the new task's assigneeId must become.
        member(turn.binding.fixedFormLayout)!!.setItems(listOf(Member("张三", null, "u1001", "0", "0")))
        turn.binding.btn.performClick()
        waitFor { turn.isFinishing }
        // The old assignee's task is no longer open; only u1001's normal task is left.
        assertEquals(listOf("u1001" to "normal"), openTasks("r21"))
        // Turning over changes the assignee but not the node.
        assertEquals("n-dispatch", DataStore.str(flow("r21"), "nodeId"))
    }

    @Test
    fun countersignAddsATaskAtTheSameNode() {
        signIn("wangwu", "Admin@2024")
        val detail = openDetail("r22")
        waitForText(detail, "更多")
        tapButton(detail, "加签")
        val sign = open(FlowFormCountersignOperateActivity::class.java, nextStarted(detail))
        waitFor { member(sign.binding.fixedFormLayout) != null }
        member(sign.binding.fixedFormLayout)!!.setItems(listOf(Member("张三", null, "u1001", "0", "0")))
        sign.binding.btn.performClick()
        waitFor { sign.isFinishing }
        // Order follows the tasks array: u1003's original normal task first, then the added
        // countersign task for u1001, both at the same node.
        assertEquals(listOf("u1003" to "normal", "u1001" to "countersign"), openTasks("r22"))
        assertEquals("n-dispatch", DataStore.str(flow("r22"), "nodeId"))
    }

    @Test
    fun stashKeepsTheEditedValuesWithoutMovingTheRecord() {
        signIn("wangwu", "Admin@2024")
        val detail = openDetail("r23")
        waitForText(detail, "更多")
        val form = detail.window.decorView
        waitFor { select(form, "紧急程度") != null }
        // The value is changed on the detail's own form, not on an operate screen; the stash sends
        // these edited values.
        select(form, "紧急程度")!!.setTextWithValue("紧急", "urgent")
        tapButton(detail, "暂存")
        // Stashing has no screen to finish, so the test polls the record until the new urgency
        // lands.
        waitFor { DataStore.str(record("r23"), "urgency") == "urgent" }
        // The process stays running at n-dispatch, and the open task below is unchanged.
        assertEquals("running" to "n-dispatch", DataStore.str(flow("r23"), "status") to DataStore.str(flow("r23"), "nodeId"))
        assertEquals(listOf("u1003" to "normal"), openTasks("r23"))
    }

    @Test
    fun urgeMarksTheOpenTasksOfTheStartersProcess() {
        signIn("wangwu", "Admin@2024")
        val detail = openDetail("r24")
        waitForText(detail, "催办").performClick()
        // Urging opens no screen; the test polls until the first task carries urged = true.
        waitFor { flow("r24").getAsJsonArray("tasks")[0].asJsonObject.get("urged").asBoolean }
        assertEquals("running", DataStore.str(flow("r24"), "status"))
    }

    @Test
    fun cancelVoidsTheProcess() {
        signIn("wangwu", "Admin@2024")
        val detail = openDetail("r25")
        waitForText(detail, "更多")
        tapButton(detail, "作废")
        // Cancelling acts at once; the process ends as terminated with no open task left.
        waitFor { DataStore.str(flow("r25"), "status") == "terminated" }
        assertEquals(emptyList<Pair<String?, String?>>(), openTasks("r25"))
    }

    /**
     * wangwu applies through button [name] on his repair task of [id], giving [reason] (and what [fill] sets on the
     * operate screen); returns the application the stand-in keeps, which waits for the starter lisi.
     */
    private fun <A : AbsFlowFormOperateActivity<*>> apply(id: String, name: String, screen: Class<A>, reason: String, fill: (A) -> Unit = {}): JsonObject {
        // Shared by the four application tests: u1003 applies on his own task; each caller passes
        // the button name and the operate screen class that button opens.
        signIn("wangwu", "Admin@2024")
        val detail = openDetail(id)
        waitForText(detail, "更多")
        tapButton(detail, name)
        val operate = open(screen, nextStarted(detail))
        waitFor { opinion(operate.binding.configFormLayout) != null }
        typeOpinion(operate.binding.configFormLayout, reason)
        // fill runs after the reason is typed and before submit, so each test can set its extra
        // field, such as a member, on the same screen.
        fill(operate)
        operate.binding.btn.performClick()
        waitFor { operate.isFinishing }
        // single() fails the test unless the instance holds exactly one application.
        val application = flow(id).getAsJsonArray("applies").single().asJsonObject
        assertEquals(listOf("u1003", "u1002", "todo"), listOf("applicantId", "assigneeId", "status").map { DataStore.str(application, it) })
        // The typed reason is stored as content.inputContent of the application.
        assertEquals(reason, DataStore.str(application.getAsJsonObject("content"), "inputContent"))
        return application
    }

    @Test
    fun turnOverApplicationNamesTheNewSponsor() {
        val application = apply("r26", "转办申请", FlowFormTurnOverApplyOperateActivity::class.java, "临时出差") {
            member(it.binding.fixedFormLayout)!!.setItems(listOf(Member("张三", null, "u1001", "0", "0")))
        }
        assertEquals("TURN_OVER_APPLY", DataStore.str(application, "code"))
        // toString of a Gson element is compact JSON, so one chosen member gives exactly
        // ["u1001"].
        assertEquals("[\"u1001\"]", application.getAsJsonObject("content").get("sponsorList").toString())
    }

    @Test
    fun assistanceApplicationNamesTheAssistants() {
        val application = apply("r27", "协办申请", FlowFormAssistingApplyOperateActivity::class.java, "需要电气协助") {
            member(it.binding.fixedFormLayout)!!.setItems(listOf(Member("张三", null, "u1001", "0", "0")))
        }
        assertEquals("ASSISTING_APPLY", DataStore.str(application, "code"))
        assertEquals("[\"u1001\"]", application.getAsJsonObject("content").get("assistantList").toString())
    }

    @Test
    fun endApplicationWaitsForTheStarter() {
        val application = apply("r28", "终止申请", FlowFormEndApplyOperateActivity::class.java, "设备已报废")
        assertEquals("END_APPLY", DataStore.str(application, "code"))
        assertEquals("running", DataStore.str(flow("r28"), "status"))
    }

    @Test
    fun modifyApplicationCarriesTheProposedValues() {
        val application = apply("r29", "修改申请", FlowFormModifyApplyOperateActivity::class.java, "客户要求加急") {
            // The proposed values sit on autoFormLayout, which loads on its own, so the test waits
            // for the select field before setting it.
            waitFor { select(it.binding.autoFormLayout, "紧急程度") != null }
            select(it.binding.autoFormLayout, "紧急程度")!!.setTextWithValue("紧急", "urgent")
        }
        assertEquals("MODIFY_APPLY", DataStore.str(application, "code"))
        assertEquals("urgent", DataStore.str(application.getAsJsonObject("content").getAsJsonObject("variables"), "urgency"))
        // The proposal only travels in the application's content.variables; the record keeps its
        // old urgency until the application is handled.
        assertEquals("normal", DataStore.str(record("r29"), "urgency"))
    }

    @Test
    fun starterAppraisesTheFinishedProcessOnItsTemplateForm() {
        signIn("wangwu", "Admin@2024")
        val detail = openDetail("r30")
        waitForText(detail, "评价").performClick()
        val appraise = open(FlowFormAppraiseOperateActivity::class.java, nextStarted(detail))
        // The appraisal's comment box belongs to the template form in autoFormLayout, not to the
        // config form.
        waitFor { opinion(appraise.binding.autoFormLayout) != null }
        typeOpinion(appraise.binding.autoFormLayout, "维修及时，服务很好")
        appraise.binding.btn.performClick()
        waitFor { appraise.isFinishing }
        val appraisal = flow("r30").getAsJsonObject("appraisal")
        // The typed text is stored under appraisal.formContent.comment.
        assertEquals("维修及时，服务很好", DataStore.str(appraisal.getAsJsonObject("formContent"), "comment"))
    }

    /** wangwu opens the sign confirmation of his repair task on [id]. */
    private fun signConfirm(id: String): FlowFormSignConfirmOperateActivity {
        // Sign confirmation is offered to u1003 under "更多"; the helper returns the screen built,
        // with nothing chosen yet.
        signIn("wangwu", "Admin@2024")
        val detail = openDetail(id)
        waitForText(detail, "更多")
        tapButton(detail, "签收确认")
        return open(FlowFormSignConfirmOperateActivity::class.java, nextStarted(detail))
    }

    @Test
    fun signConfirmWithTheSignedReportFinishesTheRepair() {
        val confirm = signConfirm("r31")
        // Choosing the paper report option comes first; the attachment set next is sent as the
        // signed report.
        clickableParent(waitForText(confirm, "纸质报告线下签名")).performClick()
        confirm.binding.viewAttachment.setFiles(listOf(FileBean(2048, "https://files.example/r31-report.png", "r31-report.png")))
        confirm.binding.btnAffirm.performClick()
        waitFor { confirm.isFinishing }
        val r31 = flow("r31")
        assertEquals("finished", DataStore.str(r31, "status"))
        val entry = r31.getAsJsonArray("signConfirms").single().asJsonObject
        // The attached file's URL is stored in reportList[0].url of the instance's only
        // signConfirms entry.
        assertEquals("https://files.example/r31-report.png", DataStore.str(entry.getAsJsonArray("reportList")[0].asJsonObject, "url"))
    }

    @Test
    fun signConfirmOpensTheRecordsElectronicReport() {
        val confirm = signConfirm("r28")
        waitForText(confirm, "纸质报告线下签名")
        // The electronic report button opens a dialog, and "查看电子报告" is picked from it like a "更多"
        // item.
        confirm.binding.btnElectronicReport.performClick()
        val view = { ShadowDialog.getShownDialogs().filter { it.isShowing }.firstNotNullOfOrNull { findText(it.window!!.decorView, "查看电子报告") } }
        waitFor { view() != null }
        clickableParent(view()!!).performClick()
        val web = nextStarted(confirm)
        assertEquals(WebViewActivity::class.java.name, web.component!!.className)
        // The assertion message is the URL itself, so a failure prints it; the URL must carry the
        // record's number.
        assertTrue(web.getStringExtra("url")!!, web.getStringExtra("url")!!.contains("WX20261220-028"))
    }

    @Test
    fun refusingToSignReturnsTheRecordToItsStarter() {
        val confirm = signConfirm("r32")
        waitForText(confirm, "纸质报告线下签名")
        confirm.binding.btnRefusedSign.performClick()
        val ok = { ShadowDialog.getShownDialogs().filter { it.isShowing }.firstNotNullOfOrNull { findText(it.window!!.decorView, "确定") } }
        waitFor { ok() != null }
        // the confirm asks whether to refuse (it has no box for a reason)
        assertTrue(ShadowDialog.getShownDialogs().any { it.isShowing && findText(it.window!!.decorView, "确定拒签吗？") != null })
        clickableParent(ok()!!).performClick()
        // The refusal opens no operate screen, so the test polls until the status turns to
        // returned.
        waitFor { DataStore.str(flow("r32"), "status") == "returned" }
        assertEquals("SIGN_CONFIRM_REJECT", DataStore.str(flow("r32").getAsJsonArray("log").last().asJsonObject, "operateType"))
    }

    @Test
    fun rejectWithReasonReturnsTheRecordToItsStarter() {
        signIn("wangwu", "Admin@2024")
        val detail = openDetail("r10")
        waitForText(detail, "驳回").performClick()
        val next = nextStarted(detail)
        // The intent is checked before it is built, so a wrong screen fails here rather than at a
        // cast.
        assertEquals(FlowFormRejectOperateActivity::class.java.name, next.component!!.className)
        val reject = open(FlowFormRejectOperateActivity::class.java, next)
        waitFor { opinion(reject.binding.configFormLayout) != null }
        // the reason is required: without it nothing is sent
        reject.binding.btn.performClick()
        // An empty reason is stopped on the client with a toast, and the status check right after
        // shows nothing was sent.
        assertEquals("请输入驳回原因", ShadowToast.getTextOfLatestToast())
        assertEquals("running", DataStore.str(flow("r10"), "status"))
        typeOpinion(reject.binding.configFormLayout, "设备型号填写错误")
        // Without the pause, the second tap would fall inside the button's half-second lock and be
        // ignored.
        Thread.sleep(600) // the button ignores a second tap within half a second
        reject.binding.btn.performClick()
        waitFor { reject.isFinishing }
        val r10 = flow("r10")
        assertEquals("returned", DataStore.str(r10, "status"))
        assertEquals("n-start", DataStore.str(r10, "nodeId"))
        val last = r10.getAsJsonArray("log").last().asJsonObject
        assertEquals("REJECT", DataStore.str(last, "operateType"))
        // The reason typed in the box is kept as content.inputContent of the last log entry, next
        // to operateType REJECT.
        assertEquals("设备型号填写错误", DataStore.str(last.getAsJsonObject("content"), "inputContent"))
    }

    @Test
    fun aNodeOffersItsButtonsToItsAssigneeAndWithdrawAndUrgeToTheStarter() {
        // The default sign-in is the account that holds the repair task on r6 and started r4.
        signIn()
        // zhangsan's own task at the repair node: its first two buttons, the rest under "more"
        val repair = openDetail("r6")
        // "完成维修" appears once the buttons have loaded; the checks after it then see the finished
        // row.
        waitForText(repair, "完成维修")
        assertNotNull(findText(repair.window.decorView, "退回"))
        // The node's other button "派单" belongs to another node and must not appear here.
        assertNull(findText(repair.window.decorView, "派单"))
        // r4 waits for wangwu at the dispatch node: its starter zhangsan may withdraw or urge it
        val started = openDetail("r4")
        waitForText(started, "撤回")
        assertNotNull(findText(started.window.decorView, "催办"))
        // The starter may withdraw or urge, but gets none of the assignee's buttons such as "驳回".
        assertNull(findText(started.window.decorView, "驳回"))
    }

    @Test
    fun withdrawEndsTheStartersRunningProcess() {
        signIn()
        val detail = openDetail("r4")
        waitForText(detail, "撤回").performClick()
        waitFor { DataStore.str(flow("r4"), "status") == "withdrawn" }
        // Withdrawing keeps the one task but marks it cancelled instead of removing it.
        val task = flow("r4").getAsJsonArray("tasks").single().asJsonObject
        assertEquals("cancelled", DataStore.str(task, "status"))
    }

    @Test
    fun passMovesTheRecordToTheNextNodesAssignee() {
        signIn("wangwu", "Admin@2024")
        val detail = openDetail("r11")
        waitForText(detail, "派单").performClick()
        val next = nextStarted(detail)
        assertEquals(FlowFormPassOperateActivity::class.java.name, next.component!!.className)
        val pass = open(FlowFormPassOperateActivity::class.java, next)
        waitFor { opinion(pass.binding.configFormLayout) != null }
        // the quick opinion 同意 in its configured colour (#19BE6BFF, alpha last)
        assertEquals(0xFF19BE6B.toInt(), (waitForText(pass, "同意") as TextView).currentTextColor)
        pass.binding.btn.performClick()
        waitFor { pass.isFinishing }
        val r11 = flow("r11")
        // Passing from n-dispatch moves the record to n-repair.
        assertEquals("n-repair", DataStore.str(r11, "nodeId"))
        val open = r11.getAsJsonArray("tasks").map { it.asJsonObject }.filter { DataStore.str(it, "status") == "todo" }
        assertEquals(listOf("u1001"), open.map { DataStore.str(it, "assigneeId") })
    }
}
