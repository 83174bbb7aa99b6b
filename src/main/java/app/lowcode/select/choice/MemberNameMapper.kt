/*
 * Maps a member to its name as a string, used for picker text.
 */
package app.lowcode.select.choice

import com.norvivex.slm.bean.Member

internal object MemberNameMapper : (Member) -> String {
    override fun invoke(member: Member) = member.name.toString()
}
