/*
 * Member field that defaults to single choice, with a nullable member list and maxSize at
 * Int.MAX_VALUE.
 */
package com.norvivex.slm.bean.lowCode

import com.norvivex.slm.bean.Member

class LCMemberBean : BaseLowCodeBean() {

    var multipleChoice: Boolean = false
    var valueMemberList: List<Member>? = null
    var maxSize: Int = Int.MAX_VALUE

}
