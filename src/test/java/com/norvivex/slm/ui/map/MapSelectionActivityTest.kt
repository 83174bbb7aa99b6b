package com.norvivex.slm.ui.map

import android.app.Activity
import android.content.Intent
import android.view.View
import com.norvivex.slm.AppTestBase
import com.norvivex.slm.bean.AddressBean
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

class MapSelectionActivityTest : AppTestBase() {

    @Test
    fun aSuggestionPickedGoesBackAsTheResultAddress() {
        val intent = Intent(app, MapSelectionActivity::class.java)
            .putExtra("extra_address_bean", AddressBean(desc = "示例大厦", lat = 23.005415, lng = 113.3439, city = "广州市"))
        val activity = Robolectric.buildActivity(MapSelectionActivity::class.java, intent).setup().get()
        activity.binding.edit.setText("广州塔")
        activity.binding.ivSearch.performClick()
        waitFor { activity.adapter.itemList.any { (it as AddressBean).desc == "广州塔" } && findText(activity.recyclerView, "广州塔") != null }

        (findText(activity.recyclerView, "广州塔")!!.parent.parent as View).performClick()
        activity.binding.tvSure.performClick()

        val result = shadowOf(activity).resultIntent.getSerializableExtra("RESULT_ADDRESS") as AddressBean
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals("广州塔", result.desc)
        assertEquals(23.11275, result.lat!!, 1e-6)
    }
}
