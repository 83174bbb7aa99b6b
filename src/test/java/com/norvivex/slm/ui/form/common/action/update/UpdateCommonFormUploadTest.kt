package com.norvivex.slm.ui.form.common.action.update

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import com.norvivex.slm.AppTestBase
import com.norvivex.slm.R
import com.norvivex.slm.bean.FormQueryParameter
import com.norvivex.slm.view.attachment.AttachmentView
import com.norvivex.slm.view.imageVideo.SingleImageView
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.net.URL

/** Low-code forms: a picture picked in an image field is uploaded and its address stored with the record. */
@Config(qualifiers = "h2000dp")
class UpdateCommonFormUploadTest : AppTestBase() {

    private val customers = FormQueryParameter("app-service", "customer", "客户档案")

    private fun all(v: View): Sequence<View> =
        sequenceOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).asSequence().flatMap { all(g.getChildAt(it)) } } ?: emptySequence())

    private fun field(activity: UpdateCommonFormActivity, title: String): View =
        generateSequence(waitForText(activity, title)) { it.parent as? View }.first { it.parent == activity.binding.linearLayout }

    private fun input(activity: UpdateCommonFormActivity, title: String): EditText =
        all(field(activity, title)).filterIsInstance<EditText>().first { it.visibility == View.VISIBLE }

    /** Picks [path] (departments, then the member) in the member picker of the field titled [title]. */
    private fun pickMember(activity: UpdateCommonFormActivity, title: String, vararg path: String) {
        field(activity, title).findViewById<View>(R.id.image_view).performClick()
        for (name in path) {
            waitFor { ShadowDialog.getLatestDialog()?.let { findText(it.window!!.decorView, name) } != null }
            generateSequence(findText(ShadowDialog.getLatestDialog().window!!.decorView, name)) { it.parent as? View }.first { it.isClickable }.performClick()
            shadowOf(Looper.getMainLooper()).idle()
        }
        ShadowDialog.getLatestDialog().window!!.decorView.findViewById<View>(R.id.tv_confirm).performClick()
    }

    /** Chooses the album in the bottom list and answers the system picker with a small file holding [bytes]. */
    private fun pick(activity: UpdateCommonFormActivity, bytes: ByteArray): ByteArray {
        val album = app.getString(R.string.select_camera_or_gallery_ext_select_picture_from_album)
        waitFor { ShadowDialog.getLatestDialog()?.let { findText(it.window!!.decorView, album) } != null }
        clickableParent(findText(ShadowDialog.getLatestDialog().window!!.decorView, album)!!).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val file = File(app.cacheDir, "picked.png").apply { writeBytes(bytes) }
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
}
