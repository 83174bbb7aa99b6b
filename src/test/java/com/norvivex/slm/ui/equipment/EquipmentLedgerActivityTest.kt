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
        var v: View = view
        while (v.parent !is androidx.recyclerview.widget.RecyclerView) v = v.parent as View
        return v
    }

    private fun openLedger(): EquipmentLedgerActivity {
        val route = Uri.parse("app_scheme_slm://equipmentLedger?appId=app-device&pageCode=device_ledger&pageName=设备台账")
        return Robolectric.buildActivity(EquipmentLedgerActivity::class.java, Intent(Intent.ACTION_VIEW, route)).setup().get()
    }

    private fun dialogRoot() = ShadowDialog.getLatestDialog().window!!.decorView

    @Test
    fun deviceDetailsDeleteTheDeviceFromTheLedger() {
        signIn()
        val ledger = openLedger()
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
        findText(dialogRoot(), app.getString(R.string.dialog_tip_btn_confirm))!!.performClick()
        waitFor { details.isFinishing }
        waitFor { textContaining(ledger.window.decorView, "1号空压机") == null }
    }

    /** The details' toolbar menu (the image button the screen adds without an id). */
    private fun menu(details: EquipmentDetailsActivity): View {
        fun find(v: View): View? {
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
        row(textContaining(ledger.window.decorView, "冷却塔A")!!).findViewById<View>(R.id.btn_monitor).performClick()
        val intent = nextStarted(ledger)
        assertEquals(EquipmentMonitorActivity::class.java.name, intent.component!!.className)
        val monitor = Robolectric.buildActivity(EquipmentMonitorActivity::class.java, intent).setup().get()
        waitForText(monitor, "风机电流过载")
    }
}
