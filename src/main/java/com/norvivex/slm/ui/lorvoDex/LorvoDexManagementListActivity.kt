/*
 * Sets up the list-management screen. initData binds the layout, shows the toolbar with a title
 * and an add button, then places LorvoDexManagementListFragment into the fragmentContext
 * container. The add button opens LorvoDexUpdateActivity with a null argument.
 */
package com.norvivex.slm.ui.lorvoDex

import android.os.Bundle
import androidx.fragment.app.Fragment
import app.core.common.tools.util.ext.createTitleButton
import app.ext.getStringRes
import com.norvivex.slm.R
import com.norvivex.slm.databinding.ActivityLorvoDexManagementListBinding
import com.norvivex.slm.ui.lorvoDex.update.LorvoDexUpdateActivity
import com.mitara.base.activity.BaseActivity

class LorvoDexManagementListActivity : BaseActivity() {
    override fun getLayoutResId(): Int = R.layout.activity_daily_paper_management_list

    override fun initData(savedInstanceState: Bundle?) {
        ActivityLorvoDexManagementListBinding.bind(bindingRootView)
        val title: String = getStringRes(R.string.activity_daily_paper_management_list_title)
        setToolbarVisible(true)
        toolbarTitle?.text = title
        // Each tap starts a new LorvoDexUpdateActivity, passing null to newIntent.
        addRightView(createTitleButton(this, getStringRes(R.string.activity_title_button_add)) {
            startActivity(LorvoDexUpdateActivity.newIntent(this, null))
        })
        // This value is always null, so the fragment always gets null under "workOrderId".
        val fragmentId: String? = null

        val fragment: Fragment = LorvoDexManagementListFragment()
        val bundle = Bundle()
        bundle.putString("workOrderId", fragmentId)
        fragment.arguments = bundle
        // commitAllowingStateLoss does not throw if the activity state has already been saved, but
        // the replacement may then be lost on restore.
        supportFragmentManager.beginTransaction()
            .replace(R.id.fragmentContext,fragment)
            .show(fragment)
            .commitAllowingStateLoss()

    }

}
