/*
 * Drives the profile screen. Its switch changes the user's work status, which the stored user info
 * reflects. The corporate info row opens the list of the user's enterprises; a row tapped there
 * logs in to that enterprise, seen as a new tenant id in the user info.
 */
package com.norvivex.slm.ui.me.userInfo

import android.view.View
import app.lowcode.cache.UserInfoStore
import com.norvivex.slm.AppTestBase
import com.norvivex.slm.R
import com.norvivex.slm.ui.me.corporateInfo.CorporateInfoListActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric

/** The profile: the work status switch, and switching to another enterprise the user belongs to. */
class UserInfoActivityTest : AppTestBase() {

    @Test
    fun turningTheSwitchOffStoresNotWorking() {
        signIn()
        val info = Robolectric.buildActivity(UserInfoActivity::class.java).setup().get()
        // The switch starts on, so a tap turns it off.
        info.binding.viewSwitch.performClick()
        // workStatus 1 is what the store holds after the switch is turned off; the state text is
        // checked against the matching string.
        waitFor { UserInfoStore.instance.userInfo?.workStatus == 1 }
        assertEquals(app.getString(R.string.activity_user_info_item_state_1), info.binding.tvState.text.toString())
    }

    @Test
    fun switchingEnterpriseLogsInToTheOtherOne() {
        signIn()
        val info = Robolectric.buildActivity(UserInfoActivity::class.java).setup().get()
        // The click is made only once the row has a listener; a click before that would start
        // nothing.
        waitFor { info.binding.tvCorporateInfo.hasOnClickListeners() }
        info.binding.tvCorporateInfo.performClick()
        val list = Robolectric.buildActivity(CorporateInfoListActivity::class.java, nextStarted(info)).setup().get()
        var row = waitForText(list, "华南设备服务有限公司")
        // Climbs from the name's text view to the row (linear_layout) that takes the tap.
        while (row.id != R.id.linear_layout) row = row.parent as View
        row.performClick()
        // 1002 is the tenant id this enterprise's log-in leaves in the user info.
        waitFor { UserInfoStore.instance.userInfo?.tenantId == "1002" }
    }
}
