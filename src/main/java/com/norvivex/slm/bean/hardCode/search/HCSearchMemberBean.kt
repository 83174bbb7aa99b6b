/*
 * Member search condition that defaults to single choice and keeps maxSize at Int.MAX_VALUE unless
 * set.
 */
package com.norvivex.slm.bean.hardCode.search

import com.norvivex.slm.bean.Member

/*
成员
 */
class HCSearchMemberBean : BaseSearchHardCodeBean() {

    var multipleChoice: Boolean = false
    var valueMemberList: List<Member>? = null
    var maxSize: Int = Int.MAX_VALUE

}
