/*
 * Drives the data collector screens through their views. Each test finds controls by text, by
 * click-listener type or by id, and follows each started intent into the next activity. It then
 * waits until the seeded server data shows up in the UI. Dialog steps always act on the most
 * recent dialog, so the order of clicks decides which dialog is searched.
 */
package com.norvivex.slm.ui.daq

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import app.daq.list.DaqAddClickListener
import com.norvivex.slm.AppTestBase
import com.norvivex.slm.R
import com.norvivex.slm.ui.daq.details.DAQDetailsActivity
import com.norvivex.slm.ui.daq.edit.DAQNewEditActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Data collectors (a route-only screen): a new collector; a collector's details binding a device. */
@Config(qualifiers = "w360dp-h1600dp")
class DAQManagerActivityTest : AppTestBase() {

    /**
     * Searches depth first and returns the first view whose click listener, read through the
     * Robolectric shadow, is an instance of type; it returns null if no view matches.
     */
    private fun withListener(view: View, type: Class<*>): View? {
        if (type.isInstance(shadowOf(view).onClickListener)) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) withListener(view.getChildAt(i), type)?.let { return it }
        return null
    }

    /**
     * Looks up the latest dialog on every call, so once a new dialog opens, later calls search
     * that dialog and not the earlier one.
     */
    private fun dialogRoot() = ShadowDialog.getLatestDialog().window!!.decorView

    /** The box shown under the form's field titled [title]. */
    private fun input(activity: Activity, title: String): EditText {
        // Gathers every EditText under v, depth first, and stops at EditTexts without looking
        // inside them.
        fun boxes(v: View): Sequence<EditText> = if (v is EditText) sequenceOf(v)
            else (v as? ViewGroup)?.let { g -> (0 until g.childCount).asSequence().flatMap { boxes(g.getChildAt(it)) } } ?: emptySequence()
        // Climbs from the title's text view through its ancestors and returns the first shown box
        // found under the nearest ancestor that holds one. firstNotNullOf throws if the root is
        // reached without finding a box.
        return generateSequence(waitForText(activity, title)) { it.parent as? View }.firstNotNullOf { v -> boxes(v).firstOrNull { it.isShown } }
    }

    @Test
    fun newCollectorJoinsTheList() {
        signIn()
        val manager = Robolectric.buildActivity(DAQManagerActivity::class.java).setup().get()
        // Waits until the seeded collectors have loaded, so the add control is present before it
        // is searched for.
        waitForText(manager, "冷却塔采集器")
        // The add control is found by the type of its listener rather than by an id.
        withListener(manager.window.decorView, DaqAddClickListener::class.java)!!.performClick()
        val edit = Robolectric.buildActivity(DAQNewEditActivity::class.java, nextStarted(manager)).setup().get()
        // a new collector starts as an S202 edge, known by its SN code
        input(edit, "SN").setText("SDC-0901")
        input(edit, app.getString(R.string.activity_daq_new_edit_daq_name)).setText("3号车间采集器")
        // tapShown clicks submit only once the button is shown on screen.
        tapShown(edit.window.decorView, R.id.btn_submit)
        waitFor { edit.isFinishing }
        // The manager's list shows the new name only after the edit screen finishes and the list
        // reloads.
        waitForText(manager, "3号车间采集器")
    }

    @Test
    fun aKeywordNarrowsTheCollectors() {
        keywordNarrows(DAQManagerActivity::class.java, "冷却塔采集器", "SDC-0003", "备用采集器")
    }

    @Test
    fun collectorDetailsBindADeviceFromTheLedger() {
        signIn()
        val manager = Robolectric.buildActivity(DAQManagerActivity::class.java).setup().get()
        // Clicks the nearest clickable ancestor of the collector's name, which is its list row.
        clickableParent(waitForText(manager, "冷却塔采集器")).performClick()
        val intent = nextStarted(manager)
        assertEquals(DAQDetailsActivity::class.java.name, intent.component!!.className)
        val details = Robolectric.buildActivity(DAQDetailsActivity::class.java, intent).setup().get()
        // The details load from the server, so the test waits for the bound device already
        // recorded there.
        waitFor { textContaining(details.window.decorView, "冷却塔A") != null }
        details.contentBinding.btnBindDevice.performClick()
        val fromLedger = app.getString(R.string.activity_daq_details_select_to_ledger)
        waitFor { findText(dialogRoot(), fromLedger) != null }
        clickableParent(findText(dialogRoot(), fromLedger)!!).performClick()
        // the picker lists the devices no collector holds
        waitFor { textContaining(dialogRoot(), "冷却塔B") != null }
        // This dialogRoot is now the device picker that opened after the ledger option was chosen.
        clickableParent(textContaining(dialogRoot(), "冷却塔B")!!).performClick()
        tapShown(dialogRoot(), R.id.tv_confirm)
        // The details show the newly bound device after the picker is confirmed.
        waitFor { textContaining(details.window.decorView, "冷却塔B") != null }
    }
}
