package com.norvivex.slm.ui.application

import android.view.View
import com.norvivex.slm.AppTestBase
import com.norvivex.slm.R
import com.norvivex.slm.bean.FormQueryParameter
import com.norvivex.slm.ui.form.flow.FlowFormActivity
import com.norvivex.slm.ui.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric

/** The application tab: a tap on an application opens its screen through the route it carries. */
class ApplicationFragmentTest : AppTestBase() {

    @Test
    fun tappingAnApplicationOpensItsScreenWithTheRouteParameters() {
        val main = Robolectric.buildActivity(MainActivity::class.java, signIn()).setup().get()
        main.binding.tabGroup.check(R.id.rb_application)
        val page = main.supportFragmentManager.fragments.first { it is ApplicationFragment }.requireView()
        waitFor { findText(page, "维修工单") != null }
        (findText(page, "维修工单")!!.parent as View).performClick()

        // slmspro://flowForm (seed.json) is the host the manifest registers for the flow-form screen
        val route = nextStarted(main)
        val target = route.resolveActivity(main.packageManager)
        assertEquals(FlowFormActivity::class.java.name, target.className)
        val screen = Robolectric.buildActivity(FlowFormActivity::class.java, route.setComponent(target)).setup().get()
        assertEquals(FormQueryParameter("app-service", "repair_order", "维修工单"), screen.viewModel.queryParameter)
    }
}
