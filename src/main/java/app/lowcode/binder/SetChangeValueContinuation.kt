/*
 * Fetches organization info for the given ids through the binder's memberStore and shows the
 * returned users in a MemberView on the main thread, or an empty list when none come back.
 */
package app.lowcode.binder

import app.ext.unwrapResult
import com.norvivex.slm.bean.BatchOrganizationInfo
import com.norvivex.slm.view.member.MemberView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun setChangeValue(listener: MemberFieldBinder, ids: List<String>, value: MemberView) {
    val result = listener.memberStore.getBatchOrganizationInfo(ids, null)
    val batchOrganizationInfo: BatchOrganizationInfo? = result.unwrapResult()
    val members = batchOrganizationInfo?.userInfo.orEmpty()
    withContext(Dispatchers.Main) {
        value.setItems(members)
    }
}
