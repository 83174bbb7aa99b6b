package com.norvivex.slm.ui.form.common.detail

import android.view.View
import com.norvivex.slm.AppTestBase
import com.norvivex.slm.R
import com.norvivex.slm.bean.FormQueryParameter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/** Low-code forms: a record's detail, and deleting it. */
@Config(qualifiers = "h2000dp")
class CommonFormDetailActivityTest : AppTestBase() {

    private val customers = FormQueryParameter("app-service", "customer", "客户档案")

    /** The detail screen as the list's card opens it (CommonFormListFragment.launchDetail). */
    private fun openDetail(dataId: String): CommonFormDetailActivity {
        val intent = CommonFormDetailActivity.createIntent(app, customers, dataId, "customer_all")
        return Robolectric.buildActivity(CommonFormDetailActivity::class.java, intent).setup().get()
    }

    private fun CommonFormDetailActivity.fragment() =
        supportFragmentManager.fragments.filterIsInstance<CommonFormDetailFragment>().first()

    @Test
    fun detailShowsRecordFieldsThroughTheirRenderers() {
        signIn()
        val activity = openDetail("c1")
        waitForText(activity, "广州恒通机械有限公司")
        waitForText(activity, "A 类（重点）")      // select: the option's label
        waitForText(activity, "¥1,280,000.00")   // number: unit, thousands, decimals
        waitForText(activity, "2026-02-01")      // date in the field's format
        waitForText(activity, "李四")             // member: the user's name
        // the buttons the user's role may use: edit, not delete
        waitForText(activity, "编辑")
        assertNull(findText(activity.window.decorView, "删除"))
    }

    @Test
    fun deleteRemovesTheRecord() {
        signIn("wangwu", "Admin@2024")
        val activity = openDetail("c5")
        waitForText(activity, "删除").performClick()
        waitFor { activity.isFinishing }
        assertEquals(app.getString(R.string.delete_the_success), ShadowToast.getTextOfLatestToast())
        // the record is gone: its detail now ends on the error page
        val again = openDetail("c5").fragment()
        waitFor { again.binding.multiTypeLayout.visibility == View.VISIBLE && again.viewModel.uiState.value is app.refresh.style.LoadState.Error }
    }
}
