/*
 * Picks an address on the map selection screen and checks what it returns. The screen opens at a
 * start address passed as a serializable extra. A search puts its matches in the suggestion list.
 * A picked row followed by the confirm button finishes the screen with that suggestion as the
 * result address.
 */
package com.norvivex.slm.ui.map

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import com.norvivex.slm.R
import com.norvivex.slm.AppTestBase
import com.norvivex.slm.bean.AddressBean
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

class MapSelectionActivityTest : AppTestBase() {

    @Test
    fun aSuggestionPickedGoesBackAsTheResultAddress() {
        // The starting point is a different place (latitude 23.005415) from the one picked later,
        // so the result's coordinates show which address was returned.
        val intent = Intent(app, MapSelectionActivity::class.java)
            .putExtra("extra_address_bean", AddressBean(desc = "示例大厦", lat = 23.005415, lng = 113.3439, city = "广州市"))
        val activity = Robolectric.buildActivity(MapSelectionActivity::class.java, intent).setup().get()
        shown<EditText>(activity, R.id.edit).setText("广州塔")
        shown<View>(activity, R.id.iv_search).performClick()
        // Both must hold: the adapter holds the suggestion and a row showing it is laid out,
        // because the next step clicks that row.
        waitFor { activity.adapter.itemList.any { (it as AddressBean).desc == "广州塔" } && findText(activity.recyclerView, "广州塔") != null }

        // findText returns the text view; the click goes to the clickable row around it, the way a
        // user's tap would.
        clickableParent(findText(activity.recyclerView, "广州塔")!!).performClick()
        shown<View>(activity, R.id.tv_sure).performClick()

        val result = shadowOf(activity).resultIntent.getSerializableExtra("RESULT_ADDRESS") as AddressBean
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals("广州塔", result.desc)
        // 23.11275 is the picked suggestion's latitude, not the start's 23.005415; the 1e-6
        // tolerance allows for double rounding.
        assertEquals(23.11275, result.lat!!, 1e-6)
    }

    /** The view [id] as a user finds it: shown, with a size. */
    private fun <T : View> shown(activity: Activity, id: Int): T =
        activity.findViewById<T>(id).also { assertTrue(it.isShown && it.width > 0 && it.height > 0) }
}
