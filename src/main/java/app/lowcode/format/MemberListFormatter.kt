/*
 * Renders a member field as its members' names, passed to joinWith with MemberNameExtractor and
 * the "；" separator.
 */
package app.lowcode.format

import app.ext.joinWith
import com.norvivex.slm.bean.lowCode.BaseLowCodeBean
import com.norvivex.slm.bean.lowCode.LCMemberBean

class MemberListFormatter : BaseRenderer<BaseLowCodeBean>() {
  override fun toText(field: BaseLowCodeBean): String? {
    val field1 = field as LCMemberBean
    // The safe call returns null when the field has no member list.
    return field1.valueMemberList?.joinWith(separator = "；", selector = MemberNameExtractor)
  }
}
