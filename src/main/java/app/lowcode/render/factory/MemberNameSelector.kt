package app.lowcode.render.factory

import com.norvivex.slm.bean.Member

/**
 * Maps a Member to its name, in the same selector shape as the other name selectors.
 */
object MemberNameSelector : (Member) -> Any? {
    override fun invoke(member: Member): Any? {
        return member.name
    }
}
