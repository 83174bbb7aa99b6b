/*
 * A click callback for a member tree row. A department row expands or collapses. A member row
 * flips its selection and notifies the adapter, unless selecting it would go past maxSelect.
 */
package app.organization.member.select

import android.view.Gravity
import android.view.View
import app.config.AppConfig
import app.ext.showToast
import app.support.outline.text.TextHelper
import com.norvivex.slm.R
import com.norvivex.slm.bean.DepartmentBean
import com.norvivex.slm.bean.Member
import com.norvivex.slm.bean.Organization
import com.norvivex.slm.dialog.organization.member.MemberTreeAdapter

class MemberTreeItemClick(
    private val organization: Organization?,
    private val adapter: MemberTreeAdapter,
    private val position: Int
) : (View) -> Unit {

    override fun invoke(view: View) {
        if (organization is DepartmentBean) {
            adapter.toggleExpand(position)
        } else if (organization is Member) {
            // The limit applies only when adding a member and only outside clearOthers mode. For
            // example, with maxSelect 3 and three members already selected, tapping a fourth
            // member shows the toast and changes nothing.
            if (!organization.isSelected && !adapter.clearOthers && adapter.getSelectedMembers().size >= adapter.maxSelect) {
                val tooltip = "最多选择${adapter.maxSelect}个成员"
                // The toast is shown only when AppConfig allows toasts.
                if (AppConfig.canShowToast() && !tooltip.isNullOrEmpty()) {
                    showToast(R.layout.toast_tip_icon, Gravity.CENTER, tooltip)
                }
            } else {
                // The new state is set on the adapter before the adapter is notified.
                adapter.setMemberSelected(organization, !organization.isSelected)
                // 成员选择状态发生变化时通知监听器
                adapter.onMemberSelected(organization)
            }
        }
    }
}
