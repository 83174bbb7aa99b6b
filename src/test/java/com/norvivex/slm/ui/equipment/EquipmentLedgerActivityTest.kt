/*
 * Exercises the equipment ledger that the app_scheme_slm route opens: listing, searching, adding,
 * editing, deleting and monitoring devices. Helpers find a row by climbing to a RecyclerView
 * child, and the details menu by finding an id-less clickable ImageView. A form field's input is
 * found by its title. Each flow follows the started intent into the next activity and waits on the
 * text the server data produces. The tall window configured below keeps the lists and forms on
 * screen.
 */
package com.norvivex.slm.ui.equipment

import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.norvivex.slm.AppTestBase
import com.norvivex.slm.R
import com.norvivex.slm.ui.equipment.details.EquipmentDetailsActivity
import com.norvivex.slm.ui.equipment.monitor.EquipmentMonitorActivity
import com.norvivex.slm.ui.form.common.action.update.UpdateCommonFormActivity
import android.widget.EditText
import com.norvivex.slm.view.select.SelectView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** The equipment ledger (a route-only screen): the device list, a device's details and deletion, its monitoring. */
@Config(qualifiers = "w360dp-h1600dp")
class EquipmentLedgerActivityTest : AppTestBase() {

    /** The list row holding [view]. */
    private fun row(view: View): View {
        // Climbs from the given view until its parent is a RecyclerView, which makes that view the
        // list's item. If there is no RecyclerView above it, the climb reaches a parent that is
        // not a View and the cast throws.
        var v: View = view
        while (v.parent !is androidx.recyclerview.widget.RecyclerView) v = v.parent as View
        return v
    }

    private fun openLedger(): EquipmentLedgerActivity {
        // The screen reads appId, pageCode and pageName from the route's query, so the same intent
        // a link would send opens the device ledger page.
        val route = Uri.parse("app_scheme_slm://equipmentLedger?appId=app-device&pageCode=device_ledger&pageName=设备台账")
        return Robolectric.buildActivity(EquipmentLedgerActivity::class.java, Intent(Intent.ACTION_VIEW, route)).setup().get()
    }

    /**
     * Takes a fresh reading on each call, so after a click opens a confirmation, the next lookup
     * searches the confirmation and not the menu.
     */
    private fun dialogRoot() = ShadowDialog.getLatestDialog().window!!.decorView

    @Test
    fun deviceDetailsDeleteTheDeviceFromTheLedger() {
        signIn()
        val ledger = openLedger()
        // Waits for the seeded device before reading its row, because the list fills in after the
        // screen is built.
        waitFor { textContaining(ledger.window.decorView, "1号空压机") != null }
        row(textContaining(ledger.window.decorView, "1号空压机")!!).performClick()
        val intent = nextStarted(ledger)
        assertEquals(EquipmentDetailsActivity::class.java.name, intent.component!!.className)
        val details = Robolectric.buildActivity(EquipmentDetailsActivity::class.java, intent).setup().get()
        waitForText(details, "SB-KYJ-0001")
        menu(details).performClick()
        val delete = app.getString(R.string.button_delete)
        waitFor { findText(dialogRoot(), delete) != null }
        clickableParent(findText(dialogRoot(), delete)!!).performClick()
        // By now the latest dialog is the delete confirmation that the menu's delete item opened.
        findText(dialogRoot(), app.getString(R.string.dialog_tip_btn_confirm))!!.performClick()
        waitFor { details.isFinishing }
        // The ledger drops the device only after the details screen finishes, so the test waits
        // for the text to disappear.
        waitFor { textContaining(ledger.window.decorView, "1号空压机") == null }
    }

    @Test
    fun aChineseKeywordNarrowsTheLedger() {
        signIn()
        val ledger = openLedger()
        waitFor { textContaining(ledger.window.decorView, "1号空压机") != null }
        search(ledger, "冷却塔")
        // The first wait shows the keyword filtered out the compressor; the second shows the
        // matching cooling tower still remains.
        waitFor { textContaining(ledger.window.decorView, "1号空压机") == null }
        waitFor { textContaining(ledger.window.decorView, "冷却塔A") != null }
    }

    /** The details' toolbar menu (the image button the screen adds without an id). */
    private fun menu(details: EquipmentDetailsActivity): View {
        fun find(v: View): View? {
            // Matches the first ImageView, depth first, that has a click listener and no id; any
            // earlier view of that kind would be returned in place of the menu.
            if (v is android.widget.ImageView && v.hasOnClickListeners() && v.id == View.NO_ID) return v
            if (v is ViewGroup) for (i in 0 until v.childCount) find(v.getChildAt(i))?.let { return it }
            return null
        }
        return find(details.window.decorView)!!
    }

    @Test
    fun monitorListsTheDevicesAlarms() {
        signIn()
        val ledger = openLedger()
        waitFor { textContaining(ledger.window.decorView, "冷却塔A") != null }
        // The monitor button is looked up inside the device's own row, so it opens that device's
        // monitoring and no other's.
        row(textContaining(ledger.window.decorView, "冷却塔A")!!).findViewById<View>(R.id.btn_monitor).performClick()
        val intent = nextStarted(ledger)
        assertEquals(EquipmentMonitorActivity::class.java.name, intent.component!!.className)
        val monitor = Robolectric.buildActivity(EquipmentMonitorActivity::class.java, intent).setup().get()
        waitForText(monitor, "风机电流过载")
    }

    /** The input of the form's field titled [title]. */
    private fun input(form: UpdateCommonFormActivity, title: String): EditText {
        // Climbs from the title to the ancestor that sits directly in the form's linearLayout,
        // which is the whole field; first throws if no such ancestor exists.
        val field = generateSequence(waitForText(form, title)) { it.parent as? View }.first { it.parent == form.binding.linearLayout }
        // Returns the first EditText, depth first, that is set VISIBLE; it checks only its own
        // visibility, not whether its parents are shown.
        fun find(v: View): EditText? = (v as? EditText)?.takeIf { it.visibility == View.VISIBLE }
            ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        return find(field)!!
    }

    private fun submit(form: UpdateCommonFormActivity) {
        // The form finishes only once the save succeeds, so waiting for isFinishing also waits for
        // the save.
        form.binding.btn.performClick()
        waitFor { form.isFinishing }
    }

    /** Clicks the nearest clickable view holding [text]. */
    private fun clickOn(text: View) = generateSequence(text) { it.parent as? View }.first { it.isClickable }.performClick()

    @Test
    fun theAddButtonAddsADeviceThatShowsInTheLedger() {
        signIn()
        val ledger = openLedger()
        waitFor { textContaining(ledger.window.decorView, "冷却塔A") != null }
        // The add button is found by its label, not by an id.
        waitForText(ledger, app.getString(R.string.activity_title_button_add)).performClick()
        val intent = nextStarted(ledger)
        assertEquals(UpdateCommonFormActivity::class.java.name, intent.component!!.className)
        val form = Robolectric.buildActivity(UpdateCommonFormActivity::class.java, intent).setup().get()
        input(form, "设备名称").setText("3号干燥机")
        input(form, "设备编号").setText("SB-GZJ-0003")
        // the sale state: 已出售, picked from its options
        generateSequence(waitForText(form, "销售状态")) { it.parent as? View }.first { it is SelectView }.findViewById<View>(R.id.select).performClick()
        // The options come in a dialog that may not exist yet, so the null-safe let keeps checking
        // until the option's text appears.
        waitFor { ShadowDialog.getLatestDialog()?.let { findText(it.window!!.decorView, "已出售") } != null }
        clickOn(findText(ShadowDialog.getLatestDialog().window!!.decorView, "已出售")!!)
        submit(form)
        // a sold device is listed under the ledger's "sold" scene
        ledger.binding.vpEquipmentLedger.currentItem = 1
        // The new device appears only under the second page, which confirms that the chosen sale
        // state was saved with it.
        waitFor { textContaining(ledger.window.decorView, "3号干燥机") != null }
    }

    /** The details of the ledger's device [name], as its row opens them. */
    private fun openDetails(name: String): EquipmentDetailsActivity {
        // Opens a new ledger each time; the device's row leads to the details through the started
        // intent.
        val ledger = openLedger()
        waitFor { textContaining(ledger.window.decorView, name) != null }
        row(textContaining(ledger.window.decorView, name)!!).performClick()
        return Robolectric.buildActivity(EquipmentDetailsActivity::class.java, nextStarted(ledger)).setup().get()
    }

    @Test
    fun anEditedDeviceShowsTheChangeInItsDetails() {
        signIn()
        val details = openDetails("冷却塔A")
        waitForText(details, "SB-LQT-0001")
        menu(details).performClick()
        val edit = app.getString(R.string.button_edit)
        waitFor { findText(dialogRoot(), edit) != null }
        clickableParent(findText(dialogRoot(), edit)!!).performClick()
        val form = Robolectric.buildActivity(UpdateCommonFormActivity::class.java, nextStarted(details)).setup().get()
        val standard = input(form, "执行标准")
        // Waits for the stored value to load into the field, so the edit goes in after it and the
        // load cannot overwrite it.
        waitFor { standard.text.toString() == "GB/T 13279" }
        standard.setText("GB/T 13279-2022")
        submit(form)
        // The details show the saved standard after the form finishes.
        waitForText(details, "GB/T 13279-2022")
    }

    @Test
    fun selectFieldsOfTheDetailsShowTheOptionsLabel() {
        signIn()
        val details = openDetails("冷却塔A")
        waitForText(details, "SB-LQT-0001")
        // The details show the option labels for the select fields, not their stored values.
        waitForText(details, "已出售")
        waitForText(details, "保内")
    }
}
