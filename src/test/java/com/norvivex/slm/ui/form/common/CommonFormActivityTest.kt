/*
 * Checks the low-code form list for the customer form. One path opens it through the main screen's
 * route and the manifest; the other opens it directly with a FormQueryParameter extra. The tests
 * read the list fragments' adapters for counts, filter by keyword, scene tab and the advanced
 * search dialog, and check that a card's click opens its record's details. Scene lists are
 * separate CommonFormListFragments, found by index or by their scene code.
 */
package com.norvivex.slm.ui.form.common

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import com.norvivex.slm.bean.FormQueryParameter
import com.norvivex.slm.R
import app.ext.openRoute
import com.norvivex.slm.AppTestBase
import com.norvivex.slm.ui.form.common.detail.CommonFormDetailActivity
import com.norvivex.slm.ui.form.common.list.CommonFormListFragment
import com.norvivex.slm.ui.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Low-code forms: browsing a form's records from its route. */
@Config(qualifiers = "h2000dp")
class CommonFormActivityTest : AppTestBase() {

    /** The screen the applications tab's route for the customer form opens (resolved through the manifest). */
    private fun openCustomers(): CommonFormActivity {
        // signIn's result is the intent MainActivity is built from, so the main screen starts
        // already signed in.
        val main = Robolectric.buildActivity(MainActivity::class.java, signIn()).setup().get()
        // openRoute only starts an intent; nextStarted then takes the intent it recorded.
        main.openRoute("slmspro://commonForm", "?appId=app-service&pageCode=customer&pageName=客户档案")
        val route = nextStarted(main)
        // Resolves the route intent through the package manager, so the test fails if the manifest
        // stops mapping this route to CommonFormActivity.
        assertEquals(CommonFormActivity::class.java.name, app.packageManager.resolveActivity(route, 0)!!.activityInfo.name)
        // The screen is built from the route intent itself, so it reads its form from that route.
        return Robolectric.buildActivity(CommonFormActivity::class.java, route).setup().get()
    }

    /** Logs in and opens the customer form's records from the form's parameters, once its first records show. */
    private fun openCustomerList(): CommonFormActivity {
        signIn()
        // The form is passed as the FormQueryParameter extra rather than through a route.
        val activity = Robolectric.buildActivity(CommonFormActivity::class.java, Intent(app, CommonFormActivity::class.java)
            .putExtra("FormQueryParameter", FormQueryParameter("app-service", "customer", "客户档案"))).setup().get()
        // Waits for a known customer, so the first page has loaded before the filters run.
        waitForText(activity, "东莞新锐电子科技")
        return activity
    }

    /**
     * Picks the scene-th list fragment in the fragment manager's order; the default 0 is the first
     * scene's list.
     */
    private fun CommonFormActivity.list(scene: Int = 0) =
        supportFragmentManager.fragments.filterIsInstance<CommonFormListFragment>()[scene]

    @Test
    fun routeListsSceneRecordsAndCardOpensDetail() {
        val activity = openCustomers()
        // newest first
        val card = waitForText(activity, "东莞新锐电子科技")
        // The customer form has three scene tabs, and its first scene lists five records.
        assertEquals(3, activity.binding.tabLayout.tabCount)
        assertEquals(5, activity.list().adapter.items.size)
        // Climbs from the name to the card's linear_layout, which holds the titles column and the
        // values column.
        val body = generateSequence(card) { it.parent as? View }.first { it.id == R.id.linear_layout }
        // each field's title stands on its value's line, also beside an empty value ("-")
        shadowOf(Looper.getMainLooper()).idle()
        val titles = body.findViewById<ViewGroup>(R.id.ll_view_titles)
        val values = body.findViewById<ViewGroup>(R.id.layout_list)
        assertEquals(values.childCount, titles.childCount)
        // Title i and value i must start at the same top, so a wrapped or empty value cannot shift
        // the titles out of line.
        for (i in 0 until titles.childCount) assertEquals(values.getChildAt(i).top, titles.getChildAt(i).top)
        body.performClick()
        val detail = nextStarted(activity)
        assertEquals(CommonFormDetailActivity::class.java.name, detail.component!!.className)
        // The first card is c3, the newest record, so clicking it opens c3's details.
        assertEquals("c3", detail.getStringExtra("dataId"))
    }

    @Test
    fun keywordAndSceneFiltersNarrowTheList() {
        val activity = openCustomerList()
        val all = activity.list()
        search(activity, "佛山")
        // The keyword leaves one record in the same fragment's adapter.
        waitFor { all.adapter.items.size == 1 }
        waitForText(activity, "佛山华美塑胶厂")
        // the key-customer scene: its filter (level A) and default search rules (annual amount >= 100,000)
        activity.binding.tabLayout.getTabAt(2)!!.select()
        // The scene's fragment may not exist right after the tab changes, so it is looked up by
        // code on each check and may return null until then.
        waitFor { scene(activity, "customer_key")?.adapter?.items?.isNotEmpty() == true }
        // Two records pass both the level filter and the amount rule.
        assertEquals(2, scene(activity, "customer_key")!!.adapter.items.size)
    }

    /**
     * Finds the list whose view model's scene code matches, and returns null until that fragment
     * exists.
     */
    private fun scene(activity: CommonFormActivity, code: String) =
        activity.supportFragmentManager.fragments.filterIsInstance<CommonFormListFragment>().firstOrNull { it.viewModel.formScene?.code == code }

    @Test
    fun advancedSearchFilterNarrowsTheList() {
        val activity = openCustomerList()
        val all = activity.list()
        all.binding.ivHighFilter.performClick()
        // the search dialog shows the page's filter fields; a name filter ("like") leaves one record
        val dialog = { org.robolectric.shadows.ShadowDialog.getShownDialogs().lastOrNull { it.isShowing && findText(it.window!!.decorView, "客户名称") != null } }
        waitFor { dialog() != null }
        // Climbs from the field's title and takes the first EditText found under an ancestor;
        // firstNotNullOf throws if there is none.
        val name = generateSequence(findText(dialog()!!.window!!.decorView, "客户名称")) { it.parent as? View }
            .firstNotNullOf { it.editText() }
        name.setText("新锐")
        dialog()!!.window!!.decorView.findViewById<View>(R.id.btn_confirm).performClick()
        // The filtered result replaces the list in the same fragment, leaving one record.
        waitFor { all.adapter.items.size == 1 }
        waitForText(activity, "东莞新锐电子科技")
    }

    /**
     * Returns this view if it is an EditText, or else the first EditText under it, depth first.
     */
    private fun View.editText(): android.widget.EditText? = this as? android.widget.EditText
        ?: (this as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { g.getChildAt(it).editText() } }
}
