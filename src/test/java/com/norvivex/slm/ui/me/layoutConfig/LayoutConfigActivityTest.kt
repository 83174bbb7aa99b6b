package com.norvivex.slm.ui.me.layoutConfig

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.norvivex.slm.AppTestBase
import com.norvivex.slm.R
import com.norvivex.slm.ui.main.MainActivity
import com.norvivex.slm.ui.me.MeFragment
import com.norvivex.slm.ui.workbench.WorkbenchFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** The workbench layout, opened from the me tab: the common applications chosen show on the open workbench. */
class LayoutConfigActivityTest : AppTestBase() {

    @Test
    fun addedCommonApplicationShowsOnTheWorkbench() {
        val main = Robolectric.buildActivity(MainActivity::class.java, signIn()).setup().get()
        main.binding.tabGroup.check(R.id.rb_me)
        waitFor { main.supportFragmentManager.fragments.any { it is MeFragment && it.isResumed } }
        main.supportFragmentManager.fragments.filterIsInstance<MeFragment>().first().binding.clLayoutConfig.performClick()
        val config = Robolectric.buildActivity(LayoutConfigActivity::class.java, nextStarted(main)).setup().get()

        // 客户档案 is in the 售后服务 group, not yet among zhangsan's common applications
        val form = waitForText(config, "客户档案").parent.parent as View
        shown(form, R.id.iv_add).performClick()
        assertEquals(listOf("维修工单", "设备台账", "客户档案"), config.binding.viewCommon.getLayoutConfigForms().map { it.name })
        findText(config.window.decorView, "保存")!!.performClick()
        waitFor { ShadowToast.getTextOfLatestToast() == "保存成功" }

        // the open main screen's workbench reloads
        val workbench = main.supportFragmentManager.fragments.first { it is WorkbenchFragment }.requireView()
        waitFor { findText(workbench, "客户档案") != null }

        // removing every one and saving leaves none (the app then sends no itemList)
        val common = config.findViewById<RecyclerView>(R.id.rv_common)
        repeat(3) { waitFor { common.childCount > 0 && common.getChildAdapterPosition(common.getChildAt(0)) == 0 }; shown(common.getChildAt(0), R.id.iv_delete).performClick() }
        findText(config.window.decorView, "保存")!!.performClick()
        waitFor { synchronized(store) { store.array("commonApplications").none { it.asJsonObject["uid"].asString == "u1001" } } }
    }

    @Test
    fun backLeavesAtOnceUnlessTheCommonApplicationsChanged() {
        signIn()
        val unchanged = Robolectric.buildActivity(LayoutConfigActivity::class.java).setup().get()
        waitForText(unchanged, "告警记录")
        unchanged.onBackPressed()
        assertTrue(unchanged.isFinishing)

        val changed = Robolectric.buildActivity(LayoutConfigActivity::class.java).setup().get()
        shown(waitForText(changed, "告警记录").parent.parent as View, R.id.iv_add).performClick()
        changed.onBackPressed()
        assertFalse(changed.isFinishing)
        // leaving asks first; its confirmation closes the screen without saving
        val ask = ShadowDialog.getLatestDialog().window!!.decorView
        assertNotNull(findText(ask, changed.getString(R.string.activity_content_changed_tips)))
        findText(ask, changed.getString(R.string.dialog_tip_btn_confirm))!!.performClick()
        assertTrue(changed.isFinishing)
    }

    /** The view [id] in [row] as a user finds it: shown, with a size. */
    private fun shown(row: View, id: Int): View =
        row.findViewById<View>(id).also { assertTrue(it.isShown && it.width > 0 && it.height > 0) }
}
