package com.norvivex.slm.ui.form.common.detail

import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import com.norvivex.slm.AppTestBase
import com.norvivex.slm.R
import com.norvivex.slm.bean.FormQueryParameter
import com.norvivex.slm.engine.detail.view.LCDetailsQRCodeView
import com.norvivex.slm.view.signature.SignSelectView
import com.norvivex.slm.view.sylaRia.SylaRiaListActivity
import com.norvivex.slm.ui.web.WebViewActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/** Low-code forms: a record's detail, and deleting it. */
@Config(qualifiers = "h2000dp")
class CommonFormDetailActivityTest : AppTestBase() {

    private val customers = FormQueryParameter("app-service", "customer", "客户档案")

    /** The detail screen as the list's card opens it (CommonFormListFragment.launchDetail). */
    private fun openDetail(dataId: String): CommonFormDetailActivity {
        val intent = CommonFormDetailActivity.createIntent(app, customers, dataId, "customer_all")
        return Robolectric.buildActivity(CommonFormDetailActivity::class.java, intent).setup().get()
    }

    private fun CommonFormDetailActivity.fragment() =
        supportFragmentManager.fragments.filterIsInstance<CommonFormDetailFragment>().first()

    @Test
    fun detailShowsRecordFieldsThroughTheirRenderers() {
        signIn()
        val activity = openDetail("c1")
        waitForText(activity, "广州恒通机械有限公司")
        waitForText(activity, "A 类（重点）")      // select: the option's label
        waitForText(activity, "¥1,280,000.00")   // number: unit, thousands, decimals
        waitForText(activity, "2026-02-01")      // date in the field's format
        waitForText(activity, "李四")             // member: the user's name
        // labels above their values
        assertTrue(top(waitForText(activity, "客户等级")) < top(waitForText(activity, "A 类（重点）")))
        assertTrue(top(waitForText(activity, "客户经理")) < top(waitForText(activity, "李四")))
        // the buttons the user's role may use: edit, not delete; no button without its name
        waitForText(activity, "编辑")
        assertNull(findText(activity.window.decorView, "删除"))
        assertTrue(allViews(activity.window.decorView).filterIsInstance<Button>().filter { it.isShown }.all { it.text.isNotBlank() })
    }

    @Test
    fun aRuleActionWithoutTargetsHidesNoField() {
        signIn()
        // a hide action that names no field, on a rule that holds for c1 (level A)
        val rules = store.array("apps").flatMap { it.asJsonObject.getAsJsonArray("pages") }.map { it.asJsonObject }
            .first { it["code"].asString == "customer" }.getAsJsonArray("rules")
        val rule = com.google.gson.JsonParser.parseString(
            """{"id": "rule-c-x", "enable": 1, "action": [{"type": "hidden", "tipsContent": null, "widgetIds": null}],
               "condition": {"condition": "AND", "rules": [{"field": "level", "type": "string", "valueType": "fixed", "operator": "eq", "value": "A", "group": false}]}}""")
        rules.add(rule)
        try {
            val activity = openDetail("c1")
            waitForText(activity, "客户等级")
            waitForText(activity, "A 类（重点）")
        } finally {
            rules.remove(rule)
        }
    }

    private fun top(v: View) = IntArray(2).also { v.getLocationOnScreen(it) }[1]

    @Test
    fun deleteRemovesTheRecord() {
        signIn("wangwu", "Admin@2024")
        val activity = openDetail("c5")
        waitForText(activity, "删除").performClick()
        waitFor { activity.isFinishing }
        assertEquals(app.getString(R.string.delete_the_success), ShadowToast.getTextOfLatestToast())
        // the record is gone: its detail now ends on the error page
        val again = openDetail("c5").fragment()
        waitFor { again.binding.multiTypeLayout.visibility == View.VISIBLE && again.viewModel.uiState.value is app.refresh.style.LoadState.Error }
    }

    /** The views below a root, depth first. */
    private fun allViews(v: View): List<View> =
        listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { allViews(g.getChildAt(it)) } } ?: emptyList())

    @Test
    fun detailShowsEachFieldTypeThroughItsRenderer() {
        signIn()
        val showcase = FormQueryParameter("app-service", "showcase", "字段样例")
        val intent = CommonFormDetailActivity.createIntent(app, showcase, "s1", "showcase_all")
        val activity = Robolectric.buildActivity(CommonFormDetailActivity::class.java, intent).setup().get()
        waitForText(activity, "全类型样例")                  // text
        listOf(
            "2026-02-01", "高级",                            // date, select's label
            "李四", "售后服务部",                             // member, department: names
            "海珠区", "新港中路 100 号",                       // cascade option, address
            "现场照片(2/9)", "维保报告", "2.000KB",            // images counted, attachment's name and size
            "空气滤芯", "传动皮带",                            // sub-form rows
            "佛山华美塑胶厂",                                  // related record's title (TalteNor)
            "4.0分"                                          // rate
        ).forEach { waitFor { textContaining(activity.window.decorView, it) != null } }
        val views = allViews(activity.window.decorView)
        assertTrue(views.any { (it as? TextView)?.text?.trim() == "12" })     // number
        val sign = views.filterIsInstance<SignSelectView>().single()
        assertEquals("http://127.0.0.1/none/sign.png", sign.signatureImageUrl)
        assertTrue(allViews(sign).any { it is ImageView && it.isShown })
        val qr = views.filterIsInstance<LCDetailsQRCodeView>().single()
        waitFor { qr.binding.ivQrcode.drawable is BitmapDrawable }
        // a tap on the attachment's name opens its preview
        clickableParent(textContaining(activity.window.decorView, "维保报告")!!).performClick()
        assertEquals(WebViewActivity::class.java.name, nextStarted(activity).component!!.className)
        // the related-data list (SylaRia) opens the records it queries
        waitForText(activity, "查看数据").performClick()
        val list = Robolectric.buildActivity(SylaRiaListActivity::class.java, nextStarted(activity)).setup().get()
        waitForText(list, "广州恒通机械有限公司")
    }
}
