/*
 * Exercises the QR scanner screen end to end under Robolectric. Each test signs in, builds a
 * scanner activity, feeds it a QR bitmap encoded here with ZXing, and then checks what the app
 * does next: the intent it starts and the activity that intent resolves to, a dialog, a toast, or
 * a result handed back. The helpers run in a chain. qr renders the text, scan grants the camera
 * permission, sets the activity up and pushes the bitmap through remoteView.scanFrame, and
 * routeTarget asks the package manager which activity a route intent reaches. Intent extras choose
 * the scanner's mode, and that mode decides the outcome of the same code.
 */
package com.norvivex.slm.ui.scanQRCode

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.attendance.tips.ScanCodeClickListener
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import com.norvivex.slm.AppTestBase
import com.norvivex.slm.R
import com.norvivex.slm.ui.daq.details.DAQDetailsActivity
import com.norvivex.slm.ui.equipment.details.EquipmentDetailsActivity
import com.norvivex.slm.ui.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** The QR scanner: the scanner stand-in decodes a QR image made here; the code leads where ScanResultObserver says. */
class ScanCodeActivityTest : AppTestBase() {

    /**
     * Renders text as a 240×240 ARGB bitmap, with one pixel for each bit of the ZXing BitMatrix,
     * which encode produces at the requested size.
     */
    private fun qr(text: String): Bitmap {
        val matrix = QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 240, 240)
        val bitmap = Bitmap.createBitmap(240, 240, Bitmap.Config.ARGB_8888)
        // The nested loops fill every pixel, so no area stays transparent; matrix[x, y] reads the
        // bit at column x, row y and turns it black when set, white otherwise.
        for (x in 0 until 240) for (y in 0 until 240) bitmap.setPixel(x, y, if (matrix[x, y]) Color.BLACK else Color.WHITE)
        return bitmap
    }

    /**
     * Searches the view tree depth first, testing a parent before its children and the children in
     * index order, for the first view whose recorded click listener is an instance of type; it
     * returns null when no view in the tree matches.
     */
    private fun withListener(view: View, type: Class<*>): View? {
        if (type.isInstance(shadowOf(view).onClickListener)) return view
        // The let returns from the whole function on the first hit in a child's subtree, so later
        // siblings are not searched.
        if (view is ViewGroup) for (i in 0 until view.childCount) withListener(view.getChildAt(i), type)?.let { return it }
        return null
    }

    /** Opens the scanner the way [intent] says and shows it [code]. */
    private fun scan(code: String, intent: Intent = Intent(app, ScanCodeActivity::class.java)): ScanCodeActivity {
        // The permission is granted before the activity is built, so it is already held when setup
        // runs the lifecycle.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        // setup drives the activity through create, start and resume, after which remoteView is
        // expected to exist; the !! fails the test if it does not.
        val scanner = Robolectric.buildActivity(ScanCodeActivity::class.java, intent).setup().get()
        scanner.remoteView!!.scanFrame(qr(code))
        return scanner
    }

    /** The screen the app's route [intent] opens. */
    private fun routeTarget(intent: Intent) = app.packageManager.resolveActivity(intent, 0)!!.activityInfo.name

    @Test
    fun mainToolbarScanOfADeviceCodeOpensTheDevicesDetails() {
        // The intent signIn returns starts the main screen, so that screen comes up for the
        // signed-in user.
        val main = Robolectric.buildActivity(MainActivity::class.java, signIn()).setup().get()
        // The scan button is found by its listener type rather than by id; the intent its click
        // starts opens the scanner below, so the scanner gets whatever extras the main screen set.
        withListener(main.window.decorView, ScanCodeClickListener::class.java)!!.performClick()
        val scanner = scan("https://slm.example/qr/device?deviceId=dv1", nextStarted(main))
        // The scanner's next start is the route for the decoded device link; its host names the
        // device-details route, and the package manager resolves it to EquipmentDetailsActivity.
        val route = nextStarted(scanner)
        assertEquals("deviceStandBookInfo", route.data!!.host)
        assertEquals(EquipmentDetailsActivity::class.java.name, routeTarget(route))
        // Building the details screen from that route checks that the link's deviceId query
        // parameter reaches the view model as dataId.
        val details = Robolectric.buildActivity(EquipmentDetailsActivity::class.java, route).setup().get()
        assertEquals("dv1", details.viewModel.dataId)
        waitForText(details, "1号空压机")
    }

    @Test
    fun collectorCodesLeadByTheirTenant() {
        signIn()
        // the tenant's own collector: its details
        val own = scan("""{"serialNumber":"SN-DC-0002","edgeType":"SIOT_HARD"}""")
        val route = nextStarted(own)
        // The scanned serial number is looked up to the collector id that the route carries as its
        // dataCollectId parameter.
        assertEquals("dc2", route.data!!.getQueryParameter("dataCollectId"))
        assertEquals(DAQDetailsActivity::class.java.name, routeTarget(route))
        // a collector no enterprise holds: the access dialog, whose confirm takes it into the tenant
        scan("""{"serialNumber":"SN-DC-0100","edgeType":"SIOT_HARD"}""")
        // The access dialog is recognised by the scanned serial number shown in its content.
        waitFor { ShadowDialog.getLatestDialog()?.let { findText(it.window!!.decorView, "SN-DC-0100") } != null }
        findText(ShadowDialog.getLatestDialog().window!!.decorView, app.getString(R.string.button_confirm))!!.performClick()
        waitFor { ShadowToast.getTextOfLatestToast() == app.getString(R.string.activity_scan_qr_code_daq_access_success) }
        // another enterprise's collector: a toast, no screen
        val other = scan("""{"serialNumber":"SN-DC-0200","edgeType":"AIO"}""")
        waitFor { ShadowToast.getTextOfLatestToast() == app.getString(R.string.activity_scan_qr_code_sn_in_other_use) }
        // peekNextStartedActivity returning null shows the scanner started no screen for another
        // enterprise's collector.
        assertNull(shadowOf(other).peekNextStartedActivity())
    }

    @Test
    fun deviceCodesScannedToBindLeadByTheDevicesCollector() {
        signIn()
        // A lambda, so each scan gets a fresh intent; scan_main 2 with daq_id dc3 puts the scanner
        // in its mode for binding devices to that collector.
        val bind = { Intent(app, ScanCodeActivity::class.java).putExtra("scan_main", 2).putExtra("daq_id", "dc3") }
        // a free device of the tenant: the bind dialog, whose confirm binds it to the collector
        scan("https://slm.example/qr/device?deviceId=dv4", bind())
        // The bind dialog is recognised by the device's name appearing in its text.
        waitFor { ShadowDialog.getLatestDialog()?.let { textContaining(it.window!!.decorView, "冷却塔B") } != null }
        ShadowDialog.getLatestDialog().window!!.decorView.findViewById<View>(R.id.btn_confirm).performClick()
        waitFor { ShadowToast.getTextOfLatestToast() == app.getString(R.string.activity_scan_qr_code_bind_device_success) }
        // a device another collector holds, and one of another enterprise: a tip, no binding
        scan("https://slm.example/qr/device?deviceId=dv1", bind())
        // A device already held by another collector gets a tip dialog instead of the bind dialog.
        waitFor { ShadowDialog.getLatestDialog()?.let { findText(it.window!!.decorView, app.getString(R.string.activity_scan_qr_code_device_is_other_connected)) } != null }
        scan("https://slm.example/qr/device?deviceId=dv5", bind())
        waitFor { ShadowDialog.getLatestDialog()?.let { findText(it.window!!.decorView, app.getString(R.string.activity_scan_qr_code_current_company_please)) } != null }
    }

    @Test
    fun serialNumberScanReturnsTheCollectorsSerialNumber() {
        signIn()
        // scan_main 3 makes the scanner hand the collector's serial number back instead of
        // routing.
        val intent = Intent(app, ScanCodeActivity::class.java).putExtra("scan_main", 3)
        val scanner = scan("""{"serialNumber":"SN-DC-0003","edgeType":"CMS"}""", intent)
        // The scanner finishes by itself once it has set its result; no screen is started.
        waitFor { scanner.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(scanner).resultCode)
        assertEquals("SN-DC-0003", shadowOf(scanner).resultIntent.getStringExtra("daq_serial_number"))
    }

    @Test
    fun unknownCodeToastsAndOpensNothing() {
        signIn()
        // Text that is neither a device link nor collector JSON.
        val scanner = scan("not a code of ours")
        waitFor { ShadowToast.getTextOfLatestToast() == app.getString(R.string.activity_scan_qr_code_error) }
        assertNull(shadowOf(scanner).peekNextStartedActivity())
        // The scanner stays open after the error toast.
        assertTrue(!scanner.isFinishing)
    }
}
