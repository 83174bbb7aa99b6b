/*
 * Callback that passes each received member list to the MemberView's setItems.
 */
package ui.member

import com.norvivex.slm.bean.Member
import com.norvivex.slm.view.member.MemberView

class MemberListUpdater(
    private val view: MemberView
) : Function1<List<Member>, Unit> {

    override fun invoke(it: List<Member>) {
        view.setItems(it)
    }
}
