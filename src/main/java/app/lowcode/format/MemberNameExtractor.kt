/*
 * Selector that maps a Member to its name, used by MemberListFormatter.
 */
package app.lowcode.format

import com.norvivex.slm.bean.Member

object MemberNameExtractor : (Member) -> Any? {

  override fun invoke(member: Member): Any? {
    return member.name
  }

}
