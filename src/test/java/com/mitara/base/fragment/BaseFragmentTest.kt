package com.mitara.base.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.norvivex.slm.AppTestBase
import kotlinx.coroutines.isActive
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric

/** A fragment's coroutine scope lives as long as its view does, also when the view is made again. */
class BaseFragmentTest : AppTestBase() {

    class PlainFragment : BaseFragment() {
        override fun getLayoutId() = android.R.layout.simple_list_item_1
        override fun initViews(view: View, savedInstanceState: Bundle?) {}
    }

    @Test
    fun aRecreatedViewGetsALiveScope() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = PlainFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        // detached (as on the back stack) the view goes; attached again it is made anew
        activity.supportFragmentManager.beginTransaction().detach(fragment).commitNow()
        activity.supportFragmentManager.beginTransaction().attach(fragment).commitNow()
        assertTrue(fragment.scope.isActive)
    }
}
