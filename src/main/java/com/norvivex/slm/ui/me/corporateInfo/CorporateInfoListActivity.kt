/*
 * Shows the companies passed in through the intent as a list, marks the one whose tenantId matches
 * the stored user's, and starts a switch when a row is tapped. A tap opens the loading dialog and
 * launches CorporateInfoLoadContinuation in the activity's scope. refreshList closes that dialog
 * and recomputes the marks from the stored user info, so it fits after the user's tenant has
 * changed.
 */
package com.norvivex.slm.ui.me.corporateInfo

import app.ext.setupRecyclerView
import app.lowcode.cache.UserInfoStore
import app.ui.me.corporate.CorporateInfoHolder
import app.ui.me.corporate.CorporateInfoLoadContinuation
import android.os.Bundle
import androidx.activity.viewModels
import com.norvivex.slm.R
import com.norvivex.slm.bean.CorporateInfo
import com.norvivex.slm.bean.CorporateInfoList
import com.norvivex.slm.databinding.ActivityCorporateInfoListBinding
import com.mitara.base.activity.BaseActivity
import com.mitara.base.adapter.BindItemAdapter
import kotlinx.coroutines.launch

class CorporateInfoListActivity : BaseActivity() {
    lateinit var binding: ActivityCorporateInfoListBinding
    private val layoutId = R.layout.activity_corporate_info_list
    val viewModel by viewModels<CorporateInfoListViewModel>()
    private val adapter by lazy { BindItemAdapter() }
    override fun getLayoutResId(): Int = layoutId
    override fun initData(savedInstanceState: Bundle?) {
        binding = ActivityCorporateInfoListBinding.bind(bindingRootView)
        showTitle(getString(R.string.activity_corporate_info_list_title))
        // Nothing in this callback dismisses the loading dialog; refreshList does.
        adapter.register(CorporateInfo::class.java, CorporateInfoHolder { corporateInfo, position ->
            showLoadingDialog2()
            scope.launch {
                CorporateInfoLoadContinuation(this@CorporateInfoListActivity, corporateInfo)
            }
        })
        binding.recyclerView.setupRecyclerView(adapter)
        // If the extra is absent, the list is null, nothing is marked and replaceItems receives
        // null.
        val corporateInfoList =
            intent.getSerializableExtra("CorporateInfoList") as CorporateInfoList?
        // Mark the company the current user belongs to
        corporateInfoList?.list?.forEach {
            // With no stored user info the right side is null, so only items whose tenantId is
            // also null get selected.
            it.select = it.tenantId == UserInfoStore.instance.getUserInfo()?.tenantId
        }
        adapter.replaceItems(corporateInfoList?.list)
    }

    /**
     * After a switch: closes the loading popup, marks the company the user now belongs to and
     * redraws the rows.
     */
    fun refreshList() {
        dismissLoading()
        val tenantId = UserInfoStore.instance.getUserInfo()?.tenantId
        // Entries that are not CorporateInfo are skipped and keep their state.
        adapter.itemList.forEach {
            if (it is CorporateInfo) it.select = it.tenantId == tenantId
        }
        // The whole list is redrawn because the old and new selected rows both change.
        adapter.notifyDataSetChanged()
    }
}
