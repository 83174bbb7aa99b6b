/*
 * Maps a member to its name, for joining members into labels.
 */
package app.lowcode.dialog.input

import com.norvivex.slm.bean.Member

object MemberNameMapper : (Member) -> CharSequence? {
    override fun invoke(member: Member): CharSequence? {
        return member.name
    }
}
