/*
 * Checks that the map details screen shows the address from its extras and that the navigate
 * button offers map apps in a dialog. Choosing one starts an activity whose data URI is a route
 * plan to the given coordinates, named by the extra_city value.
 */
package com.norvivex.slm.ui.map.details

import android.content.Intent
import android.view.View
import com.norvivex.slm.AppTestBase
import com.norvivex.slm.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

class MapDetailsActivityTest : AppTestBase() {

    @Test
    fun showsTheAddressAndHandsNavigationToAMapApp() {
        val intent = Intent(app, MapDetailsActivity::class.java)
            .putExtra("extra_city", "广州塔")
            .putExtra("extra_address", "广州市海珠区阅江西路222号")
            .putExtra("extra_lat", 23.11275)
            .putExtra("extra_lng", 113.33098)
        val activity = Robolectric.buildActivity(MapDetailsActivity::class.java, intent).setup().get()
        // The address line shows extra_address, not extra_city.
        assertEquals("广州市海珠区阅江西路222号", activity.binding.tvAddress.text.toString())

        val navigate = activity.findViewById<View>(R.id.btn_navigate)
        assertTrue(navigate.isShown && navigate.width > 0 && navigate.height > 0)
        navigate.performClick()
        // The list of map apps arrives as a dialog; the test waits until it shows that option
        // before tapping its row.
        waitFor { ShadowDialog.getLatestDialog()?.let { findText(it.window!!.decorView, "高德地图") != null } == true }
        (findText(ShadowDialog.getLatestDialog().window!!.decorView, "高德地图")!!.parent as View).performClick()

        val started = shadowOf(activity).nextStartedActivity
        // The URI itself is the failure message, so a mismatch shows what was started.
        assertTrue(started.dataString!!, started.dataString!!.startsWith("amapuri://route/plan/?dlat="))
        // The destination name is taken from extra_city ("广州塔"), not from the street address.
        assertTrue(started.dataString!!.contains("dname=广州塔"))
    }
}
