/*
 * Checks that a work order's place is changed through the map picker and saved on the server
 * before it is shown. pickNewPlace opens the location screen for an order id, taps the update
 * button and confirms that a MapSelectionActivity was started for a result. It then hands back a
 * chosen address as if the picker had returned it. The tests then wait either for the new address
 * text or for the server's refusal toast.
 */
package com.norvivex.slm.ui.attendance.orderUpdate

import android.app.Activity
import android.content.Intent
import android.view.View
import app.model.enums.OrderType
import com.norvivex.slm.AppTestBase
import com.norvivex.slm.R
import com.norvivex.slm.bean.AddressBean
import com.norvivex.slm.bean.OAWorkOrderBean
import com.norvivex.slm.ui.map.MapSelectionActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

class WorkOrderLocationActivityTest : AppTestBase() {

    /** Opens work order [id]'s place and picks a new address on the map. */
    private fun pickNewPlace(id: String): WorkOrderLocationActivity {
        // Signs in before the screen is built, so the screen's server calls run as that user.
        signIn()
        val order = OAWorkOrderBean(
            id = id, code = "GD20261215-002", customerName = "佛山华美塑胶厂", contactPhone = "13900000012",
            address = AddressBean("广东省佛山市南海区桂城街道华美路 6 号", 23.031, 113.145, desc = "华美塑胶厂")
        )
        // The order's id decides how the server answers: wo2 is updated, while wo9 is refused.
        val intent = WorkOrderLocationActivity.createIntent(app, order, OrderType.WORK_ORDER)
        val activity = Robolectric.buildActivity(WorkOrderLocationActivity::class.java, intent).setup().get()

        shown(activity, R.id.btn_update_address).performClick()
        // Takes the started-for-result intent that the update button recorded. receiveResult later
        // answers that same intent, so the screen treats the result as the reply to its own
        // request.
        val pick = shadowOf(activity).nextStartedActivityForResult
        assertEquals(MapSelectionActivity::class.java.name, pick.intent.component!!.className)
        val chosen = AddressBean("广州市天河区珠江西路5号", 23.12531, 113.32917, desc = "广州国际金融中心")
        // The address goes back under the RESULT_ADDRESS extra with RESULT_OK; the screen then
        // sends it to the server as the order's new place.
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, Intent().putExtra("RESULT_ADDRESS", chosen))
        return activity
    }

    @Test
    fun anAddressPickedOnTheMapBecomesTheWorkOrdersPlace() {
        val activity = pickNewPlace("wo2")
        // The address text changes only after the server accepts the update, so the test waits for
        // it instead of asserting right away.
        waitFor { activity.binding.addressText.text.toString() == "广州市天河区珠江西路5号" }

        shown(activity, R.id.btn_tel).performClick()
        // The dial intent carries the order's contactPhone after a tel: prefix, and is started
        // with ACTION_DIAL rather than a direct call.
        val call = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, call.action)
        assertEquals("tel:13900000012", call.dataString)
    }

    @Test
    fun aPlaceTheServerDidNotSaveIsNotShown() {
        // the work order was removed meanwhile: the server refuses the update
        val activity = pickNewPlace("wo9")
        waitFor { ShadowToast.getTextOfLatestToast() == "工单不存在" }
        // When the server refuses, the address text must not take the picked value.
        assertNotEquals("广州市天河区珠江西路5号", activity.binding.addressText.text.toString())
    }

    /** The button [id] as a user finds it: shown, with a size. */
    private fun shown(activity: Activity, id: Int): View =
        activity.findViewById<View>(id).also { assertTrue(it.isShown && it.width > 0 && it.height > 0) }
}
