package com.norvivex.slm.ui.me.userInfo.listeners

import android.app.Activity
import android.content.Intent
import android.view.View
import com.norvivex.slm.bean.CorporateInfo
import com.norvivex.slm.bean.CorporateInfoList
import com.norvivex.slm.bean.vo.HttpResult
import com.norvivex.slm.ui.me.corporateInfo.CorporateInfoListActivity
import com.norvivex.slm.ui.me.userInfo.UserInfoActivity

class CorporateInfoListClickListener(private val activityId: UserInfoActivity,
                                     private val resultId: HttpResult<*>
): View.OnClickListener {
    @Suppress("UNCHECKED_CAST")
    override fun onClick(p0: View?) {
        val activity: Activity = activityId
        // Null data becomes a null list. Element types are erased, so a non-CorporateInfo element
        // fails only when it is read, not at this cast.
        val list = CorporateInfoList(resultId.data as List<CorporateInfo>?)
        val intent = Intent(activity, CorporateInfoListActivity::class.java)
        intent.putExtra("CorporateInfoList", list)
        activity.startActivity(intent)
    }
}
