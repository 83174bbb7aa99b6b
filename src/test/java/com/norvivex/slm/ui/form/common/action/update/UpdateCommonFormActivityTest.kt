package com.norvivex.slm.ui.form.common.action.update

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Rect
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.core.widget.NestedScrollView
import com.norvivex.slm.AppTestBase
import com.norvivex.slm.R
import com.norvivex.slm.bean.AddressBean
import com.norvivex.slm.bean.FormQueryParameter
import com.norvivex.slm.ui.form.common.CommonFormActivity
import com.norvivex.slm.ui.form.common.detail.CommonFormDetailActivity
import com.norvivex.slm.ui.map.MapSelectionActivity
import com.norvivex.slm.ui.signature.SignatureActivity
import com.norvivex.slm.view.address.AddressView
import com.norvivex.slm.view.attachment.AttachmentView
import com.norvivex.slm.view.imageVideo.SingleImageView
import com.norvivex.slm.view.signature.SignSelectView
import java.io.File
import java.net.URL
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Low-code forms: creating and editing a record, with its pickers and uploads. */
@Config(qualifiers = "h2000dp")
class UpdateCommonFormActivityTest : AppTestBase() {

    private val customers = FormQueryParameter("app-service", "customer", "客户档案")

    /** The views under [v], depth first. */
    private fun all(v: View): Sequence<View> =
        sequenceOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).asSequence().flatMap { all(g.getChildAt(it)) } } ?: emptySequence())

    /** The field titled [title]. */
    private fun field(activity: UpdateCommonFormActivity, title: String): View =
        generateSequence(waitForText(activity, title)) { it.parent as? View }.first { it.parent == activity.binding.linearLayout }

    /** The input of the field titled [title]: the box shown under it. */
    private fun input(activity: UpdateCommonFormActivity, title: String): EditText =
        all(field(activity, title)).filterIsInstance<EditText>().first { it.isShown }

    /** Touches [view] as a finger does (down and up at its centre), once it is scrolled into sight: a text box takes focus. */
    private fun tap(view: View) {
        view.requestRectangleOnScreen(Rect(0, 0, view.width, view.height), true)   // scrolled to, as the user does
        shadowOf(Looper.getMainLooper()).idle()
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        val x = at[0] + view.width / 2f
        val y = at[1] + view.height / 2f
        val time = android.os.SystemClock.uptimeMillis()
        for (action in listOf(android.view.MotionEvent.ACTION_DOWN, android.view.MotionEvent.ACTION_UP)) {
            view.rootView.dispatchTouchEvent(android.view.MotionEvent.obtain(time, time, action, x, y, 0))
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Clicks the row a text sits in (its nearest clickable view). */
    private fun clickOn(text: View) {
        generateSequence(text) { it.parent as? View }.first { it.isClickable }.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Picks [path] (departments, then the member) in the member picker of the field titled [title]. */
    private fun pickMember(activity: UpdateCommonFormActivity, title: String, vararg path: String) {
        field(activity, title).findViewById<View>(R.id.image_view).performClick()
        for (name in path) {
            waitFor { ShadowDialog.getLatestDialog()?.let { findText(it.window!!.decorView, name) } != null }
            clickOn(findText(ShadowDialog.getLatestDialog().window!!.decorView, name)!!)
        }
        ShadowDialog.getLatestDialog().window!!.decorView.findViewById<View>(R.id.tv_confirm).performClick()
    }

    /** Logs in and opens a new record of the quote form. */
    private fun openQuoteForm(): UpdateCommonFormActivity {
        signIn()
        return Robolectric.buildActivity(UpdateCommonFormActivity::class.java,
            UpdateCommonFormActivity.createIntent(app, FormQueryParameter("app-service", "quote", "报价单"))).setup().get()
    }

    /** Opens the quote form and the picker of its field titled [title]; returns the field. */
    private fun openQuotePicker(title: String): com.norvivex.slm.view.select.SelectView {
        val form = openQuoteForm()
        val select = field(form, title) as com.norvivex.slm.view.select.SelectView
        select.findViewById<View>(R.id.select).performClick()
        return select
    }

    /** In the open picker, ticks the box [boxId] of the row showing [name], and confirms. */
    private fun tickAndConfirm(name: String, boxId: Int) {
        waitFor { ShadowDialog.getLatestDialog()?.let { findText(it.window!!.decorView, name) } != null }
        val dialog = ShadowDialog.getLatestDialog().window!!.decorView
        generateSequence(findText(dialog, name)) { it.parent as? View }.first { it.findViewById<View>(boxId) != null }
            .findViewById<View>(boxId).performClick()
        tapShown(dialog, R.id.tv_confirm)
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun submit(activity: UpdateCommonFormActivity) {
        activity.binding.btn.performClick()
        waitFor { activity.isFinishing }
        assertEquals(app.getString(R.string.submit_successfully), org.robolectric.shadows.ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun addButtonCreatesRecordThatShowsInTheList() {
        signIn()
        val list = Robolectric.buildActivity(CommonFormActivity::class.java,
            Intent(app, CommonFormActivity::class.java).putExtra("FormQueryParameter", customers)).setup().get()
        waitForText(list, "东莞新锐电子科技")
        waitForText(list, app.getString(R.string.activity_title_button_add)).performClick()
        val form = Robolectric.buildActivity(UpdateCommonFormActivity::class.java, nextStarted(list)).setup().get()
        input(form, "客户名称").setText("珠海新能源设备厂")
        pickMember(form, "客户经理", "总经办", "售后服务部", "张三")
        input(form, "备注").setText("年度维保客户")   // the multi-line box
        submit(form)
        assertEquals("年度维保客户", saved("珠海新能源设备厂").get("remark").asString)
        // the list loads again and shows the new record first
        waitForText(list, "珠海新能源设备厂")
    }

    @Test
    fun editButtonFillsStoredValuesAndDetailShowsTheChange() {
        signIn()
        val detail = Robolectric.buildActivity(CommonFormDetailActivity::class.java,
            CommonFormDetailActivity.createIntent(app, customers, "c2", "customer_all")).setup().get()
        waitForText(detail, "林工")
        waitForText(detail, "编辑").performClick()   // the detail button the user may use
        val form = Robolectric.buildActivity(UpdateCommonFormActivity::class.java, nextStarted(detail)).setup().get()
        val contact = input(form, "联系人")
        waitFor { contact.text.toString() == "林工" }
        assertEquals("佛山华美塑胶厂", input(form, "客户名称").text.toString())
        contact.setText("林总")
        submit(form)
        waitForText(detail, "林总")
    }

    @Test
    fun requiredFieldStopsSubmit() {
        signIn()
        val form = Robolectric.buildActivity(UpdateCommonFormActivity::class.java, UpdateCommonFormActivity.createIntent(app, customers)).setup().get()
        // nothing filled in: the required name is asked for, nothing is sent
        waitForText(form, "客户名称")
        form.binding.btn.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        waitForText(form, "请输入客户名称")
        assertFalse(form.isFinishing)
    }

    /** Picks [option] in the select field titled [title] (its bottom dialog). */
    private fun choose(activity: UpdateCommonFormActivity, title: String, option: String) {
        field(activity, title).findViewById<View>(R.id.select).performClick()
        waitFor { ShadowDialog.getLatestDialog()?.let { findText(it.window!!.decorView, option) } != null }
        clickOn(findText(ShadowDialog.getLatestDialog().window!!.decorView, option)!!)
    }

    /** The text a toast shows (in its layout's message view). */
    private fun shownText(toast: android.widget.Toast) = toast.view!!.findViewById<android.widget.TextView>(android.R.id.message).text.toString()

    @Test
    fun levelARuleAsksForThePhoneAndRequiresTheSignDate() {
        signIn()
        val form = Robolectric.buildActivity(UpdateCommonFormActivity::class.java, UpdateCommonFormActivity.createIntent(app, customers)).setup().get()
        input(form, "客户名称").setText("珠海冷链设备厂")
        pickMember(form, "客户经理", "总经办", "售后服务部", "张三")
        val signDate = field(form, "签约日期") as com.norvivex.slm.view.select.SelectView
        assertFalse(signDate.required)
        // level A without a phone: the rule's tip stops the submit, and the sign date becomes required
        choose(form, "客户等级", "A 类（重点）")
        assertTrue(signDate.required)
        val tip = "重点客户须在 24 小时内回访，请填写联系电话"
        form.binding.btn.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(tip, shownText(ShadowToast.getLatestToast()))
        assertFalse(form.isFinishing)
        // the phone typed (the user moves on to the next box) and a sign date picked: the customer is saved
        input(form, "联系电话").apply { requestFocus(); setText("13900000099") }
        input(form, "客户名称").requestFocus()
        signDate.findViewById<View>(R.id.select).performClick()
        waitFor { ShadowDialog.getLatestDialog()?.let { findText(it.window!!.decorView, "确定") } != null }
        clickOn(findText(ShadowDialog.getLatestDialog().window!!.decorView, "确定")!!)
        waitFor { !signDate.text.isNullOrEmpty() }
        Thread.sleep(600)   // the button ignores taps within 500 ms
        submit(form)
        assertEquals("A", saved("珠海冷链设备厂").get("level").asString)
    }

    @Test
    fun formulaFieldComputesFromTheOtherFields() {
        val form = openQuoteForm()
        // total = quantity * unit_price, computed by the backend when a field it reads loses focus
        input(form, "数量").setText("3")
        input(form, "单价").apply { requestFocus(); setText("25.5") }
        input(form, "报价名称").requestFocus()
        val total = input(form, "总价")
        waitFor { total.text.toString() == "76.5" }
    }

    @Test
    fun departmentPickFillsTheField() {
        val dept = openQuotePicker("报价部门")
        // the department tree comes from the backend; one department is ticked and confirmed
        tickAndConfirm("总经办", R.id.iv_selected)
        waitFor { dept.text == "总经办" }
    }

    @Test
    fun cascadePickFillsTheField() {
        val region = openQuotePicker("所在地区")
        // the options come from the backend; a province opens to its cities, a city to its districts
        for (name in listOf("广东省", "广州市", "海珠区")) {
            waitFor { ShadowDialog.getLatestDialog()?.let { findText(it.window!!.decorView, name) } != null }
            clickOn(findText(ShadowDialog.getLatestDialog().window!!.decorView, name)!!)
        }
        tapShown(ShadowDialog.getLatestDialog().window!!.decorView, R.id.tv_confirm)
        shadowOf(Looper.getMainLooper()).idle()
        waitFor { region.text?.contains("海珠区") == true }
    }

    @Test
    fun relatedRecordPickFillsTheField() {
        val customer = openQuotePicker("关联客户")
        // the customer records come from the backend; one is ticked and confirmed
        tickAndConfirm("佛山华美塑胶厂", R.id.checkBox)
        waitFor { customer.text?.contains("佛山华美塑胶厂") == true }
    }

    @Test
    fun subFormRowIsStoredWithTheRecord() {
        val form = openQuoteForm()
        input(form, "报价名称").setText("冷却塔维保报价")
        // a row added to the sub-form brings its own fields
        val items = field(form, "报价明细")
        items.findViewById<View>(R.id.btn_add).performClick()
        waitFor { findText(items, "品名") != null }
        all(items).filterIsInstance<EditText>().first { it.isShown }.setText("风机轴承")
        submit(form)
        val stored = synchronized(store) {
            store.`object`("forms").getAsJsonObject("records").getAsJsonArray("app-service/quote")
                .map { it.asJsonObject }.first { it.get("quote_name").asString == "冷却塔维保报价" }.deepCopy()
        }
        assertEquals("风机轴承", stored.getAsJsonArray("items")[0].asJsonObject.get("item_name").asString)
    }

    @Test
    fun deletingASubFormRowRenumbersTheRest() {
        val form = openQuoteForm()
        val items = field(form, "报价明细")
        val add = items.findViewById<View>(R.id.btn_add)
        add.performClick()
        Thread.sleep(600)   // the add button ignores taps within 500 ms
        add.performClick()
        waitFor { findText(items, "明细2") != null }
        // the first row's delete icon: the second row becomes row 1
        generateSequence(findText(items, "明细1")) { it.parent as? View }.first { it.findViewById<View>(R.id.icon_image) != null }
            .findViewById<View>(R.id.icon_image).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(findText(items, "明细2"))
        assertTrue(findText(items, "明细1") != null)
        assertEquals(1, all(items).count { it is com.norvivex.slm.engine.form.view.FormSubFormView.FormSubFormChild })
    }

    /** Chooses the album in the bottom list and answers the system picker with a small file holding [bytes]. */
    private fun pick(activity: UpdateCommonFormActivity, bytes: ByteArray, name: String = "picked.png"): ByteArray {
        val album = app.getString(R.string.select_camera_or_gallery_ext_select_picture_from_album)
        waitFor { ShadowDialog.getLatestDialog()?.let { findText(it.window!!.decorView, album) } != null }
        clickableParent(findText(ShadowDialog.getLatestDialog().window!!.decorView, album)!!).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val file = File(app.cacheDir, name).apply { writeBytes(bytes) }
        val picker = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.action)
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        return bytes
    }

    /** The stored customer record named [name]. */
    private fun saved(name: String) = store.`object`("forms").getAsJsonObject("records").getAsJsonArray("app-service/customer")
        .map { it.asJsonObject }.first { it.get("customer_name")?.asString == name }

    @Test
    fun pickedPictureIsUploadedAndItsUrlSubmitted() {
        signIn()
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val form = Robolectric.buildActivity(UpdateCommonFormActivity::class.java, UpdateCommonFormActivity.createIntent(app, customers)).setup().get()
        val image = generateSequence(waitForText(form, "门头照片")) { it.parent as? View }.filterIsInstance<SingleImageView>().first()
        image.findViewById<View>(R.id.cl).performClick()
        val bytes = pick(form, byteArrayOf(0x89.toByte(), 'P'.code.toByte(), 'N'.code.toByte(), 'G'.code.toByte(), 1, 2, 3))
        waitFor { image.uploadState == "Success" }
        val url = image.imageList.single().url!!
        assertArrayEquals(bytes, URL(url).readBytes())
        // submitted with the record
        input(form, "客户名称").setText("中山照明电器厂")
        pickMember(form, "客户经理", "总经办", "售后服务部", "张三")
        form.binding.btn.performClick()
        waitFor { form.isFinishing }
        assertEquals(url, saved("中山照明电器厂").getAsJsonArray("shop_photo")[0].asJsonObject.get("url").asString)
    }

    @Test
    fun pickedFileIsUploadedAsAttachmentAndSubmitted() {
        signIn()
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val form = Robolectric.buildActivity(UpdateCommonFormActivity::class.java, UpdateCommonFormActivity.createIntent(app, customers)).setup().get()
        waitFor { textContaining(form.window.decorView, "合同附件") != null }
        val files = generateSequence(textContaining(form.window.decorView, "合同附件") as View) { it.parent as? View }.filterIsInstance<AttachmentView>().first()
        files.findViewById<View>(R.id.iv_upload).performClick()
        val picture = pick(form, byteArrayOf(1, 2, 3, 4))
        waitFor { files.getAllFileList().isNotEmpty() }
        val url = files.getAllFileList().single().url!!
        assertArrayEquals(picture, URL(url).readBytes())
        input(form, "客户名称").setText("江门五金制品厂")
        pickMember(form, "客户经理", "总经办", "售后服务部", "张三")
        form.binding.btn.performClick()
        waitFor { form.isFinishing }
        assertEquals(url, saved("江门五金制品厂").getAsJsonArray("contract_files")[0].asJsonObject.get("url").asString)
    }

    @Test
    fun attachmentFieldTakesOnlyItsFormats() {
        signIn()
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val form = Robolectric.buildActivity(UpdateCommonFormActivity::class.java,
            UpdateCommonFormActivity.createIntent(app, FormQueryParameter("app-service", "showcase", "字段样例"))).setup().get()
        waitFor { textContaining(form.window.decorView, "附件(") != null }
        val files = generateSequence(textContaining(form.window.decorView, "附件(") as View) { it.parent as? View }.filterIsInstance<AttachmentView>().first()
        // a file of another format is named with the formats the field takes, and not uploaded
        files.findViewById<View>(R.id.iv_upload).performClick()
        pick(form, byteArrayOf(7, 7), "setup.exe")
        waitFor { textContaining(files, "仅支持pdf，doc，docx，xls，xlsx，jpg，png格式的附件") != null }
        assertTrue(files.getAllFileList().none { it.url?.startsWith("http") == true })
        // a pdf is uploaded
        Thread.sleep(600)
        files.findViewById<View>(R.id.iv_upload).performClick()
        val report = pick(form, byteArrayOf(1, 2, 3), "report.pdf")
        waitFor { files.getAllFileList().any { it.url?.startsWith("http") == true } }
        assertArrayEquals(report, URL(files.getAllFileList().first { it.url!!.startsWith("http") }.url).readBytes())
    }

    @Test
    @Config(qualifiers = "w360dp-h740dp")
    fun aShowcaseRecordKeepsItsAddressAndIsSignedAtTheEndOfItsScrolledForm() {
        signIn()
        val form = Robolectric.buildActivity(UpdateCommonFormActivity::class.java,
            UpdateCommonFormActivity.createIntent(app, FormQueryParameter("app-service", "showcase", "字段样例"))).setup().get()
        val sign = generateSequence(waitForText(form, "签名")) { it.parent as? View }.filterIsInstance<SignSelectView>().first()
        input(form, "名称").setText("样例二")
        // a place picked on the map and the detailed address typed: the record keeps the address's parts
        val address = generateSequence(waitForText(form, "地址")) { it.parent as? View }.filterIsInstance<AddressView>().first()
        val detail = all(address.detailText).filterIsInstance<EditText>().first()
        detail.apply { tap(this); setText("A 座") }
        tap(input(form, "名称"))   // typed before any place is picked: the box keeps it
        assertEquals("A 座", address.detailText.text)
        address.addressSelect.findViewById<View>(R.id.select).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val map = shadowOf(form).nextStartedActivityForResult
        assertEquals(MapSelectionActivity::class.java.name, map.intent.component!!.className)
        shadowOf(form).receiveResult(map.intent, Activity.RESULT_OK, Intent().putExtra("RESULT_ADDRESS",
            AddressBean("广东省广州市黄埔区科学大道 99 号", 23.17253, 113.45085, "广东省", "广州市", "黄埔区", desc = "广州科学城创新大厦")))
        detail.apply { tap(this); setText("A 座 8 楼") }
        tap(input(form, "名称"))   // the detail box loses focus and the address takes its text
        // the user scrolls the form to its end: the signature and the QR code show there
        shadowOf(Looper.getMainLooper()).idle()
        (form.binding.linearLayout.parent.parent as NestedScrollView).scrollTo(0, form.binding.linearLayout.height)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(waitForText(form, "二维码").getGlobalVisibleRect(Rect()))
        tapShown(sign, R.id.detail)
        val pad = shadowOf(form).nextStartedActivityForResult
        assertEquals(SignatureActivity::class.java.name, pad.intent.component!!.className)
        val url = server().baseUrl() + "/base/file/sign/样例二.png"
        shadowOf(form).receiveResult(pad.intent, Activity.RESULT_OK, Intent().putExtra("resultUrl", url))
        submit(form)
        val stored = store.`object`("forms").getAsJsonObject("records").getAsJsonArray("app-service/showcase")
            .map { it.asJsonObject }.first { it.get("title")?.asString == "样例二" }
        assertEquals(url, stored.get("signature").asString)
        assertEquals(listOf("广州市", "广东省广州市黄埔区科学大道 99 号", "A 座 8 楼"),
            listOf("addr_city", "addr_address", "addr_desc").map { stored.get(it).asString })
    }
}
