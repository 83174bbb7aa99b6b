/*
 * Supplies the detail pager's pages: the info page at position 0, the process page at 1, and a
 * list page at 2. The list page exists only when the form's appId equals the repair parameter's
 * appId. Page count and tab titles both come from getTabTitles, so the adapter and the tab
 * mediator agree. Each page receives its values through a Bundle, and the info page also gets a
 * callback that recolors the tab layout.
 */
package com.norvivex.slm.ui.form.flow.detail

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.ext.getStringRes
import app.api.endpoint.FormQueryHelper
import app.flow.ext.setViewBackgroundColor
import com.google.android.material.tabs.TabLayout
import com.norvivex.slm.R
import com.norvivex.slm.bean.FormQueryParameter
import com.norvivex.slm.ui.lorvoDex.LorvoDexManagementListFragment
import com.norvivex.slm.ui.form.flow.detail.info.FlowFormDetailInfoFragment
import com.norvivex.slm.ui.form.flow.detail.process.FlowFormDetailProcessFragment

class FlowFormDetailPagerAdapter(
    val tabLayout: TabLayout,
    private var formParameter: FormQueryParameter?,
    private var dataId: String?,
    private var sceneCode: String?,
    ft: FragmentManager, lifecycle: Lifecycle
) : FragmentStateAdapter(ft, lifecycle) {

    /**
     * Builds a new list on every call, including each call to getItemCount.
     */
    fun getTabTitles(): List<String> {
        val mTabTitles = mutableListOf<String>()
        mTabTitles.add(getStringRes(R.string.activity_low_code_flow_application_details_tab))
        mTabTitles.add(getStringRes(R.string.activity_low_code_flow_application_details_tag1))
        // If both sides are null (no formParameter or appId, and no repair appId), null equals
        // null and the third tab is still added.
        if (formParameter?.appId == FormQueryHelper.getRepairParameter()?.appId) {
            mTabTitles.add(getStringRes(R.string.activity_low_code_flow_application_details_tag2))
        }
        return mTabTitles
    }

    override fun createFragment(position: Int): Fragment {
        // Positions match indexes in getTabTitles: 0 is info, 1 is process, 2 is the list page.
        when(position){
            1 ->{
                val fragment = FlowFormDetailProcessFragment()
                val bundle = Bundle()
                bundle.putSerializable("formQueryParameter", formParameter)
                bundle.putString("dataId", dataId)
                bundle.putString("sceneCode", sceneCode)
                fragment.arguments = bundle
                return fragment
            }
            2 ->{
                val fragment = LorvoDexManagementListFragment()
                val bundle = Bundle()
                // The list page gets only the data id, stored under the key "workOrderId".
                bundle.putString("workOrderId", dataId)
                fragment.arguments = bundle
                return fragment
            }
            else -> {
                val fragment = FlowFormDetailInfoFragment()
                val bundle = Bundle()
                bundle.putSerializable("formQueryParameter", formParameter)
                bundle.putString("dataId", dataId)
                bundle.putString("sceneCode", sceneCode)
                fragment.arguments = bundle
                // The callback captures tabLayout, so the info page can set the tab bar's
                // background color.
                fragment.colorCallback = {color->
                    tabLayout.setViewBackgroundColor(color)
                }
                return fragment
            }
        }
    }

    override fun getItemCount(): Int {
        // Always 2 or 3, following the title list.
        return getTabTitles().size
    }

}
