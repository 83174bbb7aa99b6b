/*
 * Keeps the dialog's selected-members list in step with a member whose selection flag has just
 * changed. A selected member is added if its id is not yet listed. A deselected member is removed
 * by id. When clearOthers is set, the list is emptied first.
 */
package app.organization.member.select

import com.norvivex.slm.bean.Member
import com.norvivex.slm.dialog.organization.member.MemberSelectDialog

class MemberSelectListener(
    private val dialog: MemberSelectDialog
) : (Member) -> Unit {
    override fun invoke(member: Member) {
        // Members are matched by id rather than by reference, and the index is taken before any
        // clearing below.
        val index = dialog.selectedAdapter.itemList.indexOfFirst { (it as Member).id == member.id }
        if (dialog.treeAdapter.clearOthers) dialog.selectedAdapter.clearItems()
        if (member.isSelected) {
            if (index == -1) {
                dialog.selectedAdapter.addItem(member)
                dialog.selectedAdapter.notifyDataSetChanged()
            }
        } else {
            if (index != -1) {
                // This guard skips the removal when clearOthers has already emptied the list.
                if (!dialog.selectedAdapter.itemList.isEmpty()) {
                    dialog.selectedAdapter.removeItemWithoutNotify(index)
                }
                dialog.selectedAdapter.notifyDataSetChanged()
            }
        }
    }

}
