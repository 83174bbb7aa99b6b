/*
 * Opens CorporateInfoListActivity from the user-info screen, handing it the corporate entries from
 * an earlier HttpResult wrapped in a CorporateInfoList extra.
 */
package com.norvivex.slm.ui.me.userInfo.listeners

import android.content.Intent
import android.view.View
import com.norvivex.slm.bean.CorporateInfo
import com.norvivex.slm.bean.CorporateInfoList
import com.norvivex.slm.bean.vo.HttpResult
import com.norvivex.slm.ui.me.corporateInfo.CorporateInfoListActivity
import com.norvivex.slm.ui.me.userInfo.UserInfoActivity

class CorporateInfoListClickListener(private val activity: UserInfoActivity,
                                     private val result: HttpResult<*>
): View.OnClickListener {
    @Suppress("UNCHECKED_CAST")
    override fun onClick(view: View?) {
        // The data is cast unchecked, and a null data is passed through as is.
        val list = CorporateInfoList(result.data as List<CorporateInfo>?)
        val intent = Intent(activity, CorporateInfoListActivity::class.java)
        // The receiving activity must read the list under this same key.
        intent.putExtra("CorporateInfoList", list)
        activity.startActivity(intent)
    }
}
