package com.norvivex.slm.ui.me.theme

import androidx.appcompat.app.AppCompatDelegate
import com.norvivex.slm.AppTestBase
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.robolectric.Robolectric

/** Theme: choosing night mode stores it and applies it, and leaves only that choice ticked. */
class ThemeActivityTest : AppTestBase() {

    @Test
    fun choosingNightModeStoresAndAppliesIt() {
        val theme = Robolectric.buildActivity(ThemeActivity::class.java).setup().get()
        theme.binding.rbDark.performClick()
        // the two choices are one group: the light one is no longer ticked
        assertFalse(theme.binding.rbLight.isChecked)
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, MMKV.defaultMMKV()!!.decodeInt("DarkModeUtils", -100))
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
    }
}
