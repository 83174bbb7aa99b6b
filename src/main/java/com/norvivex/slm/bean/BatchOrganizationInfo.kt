/*
 * Holds nullable member and department lists; cacheTime sits in the body, so equals and copy
 * ignore it.
 */
package com.norvivex.slm.bean

import java.io.Serializable

data class BatchOrganizationInfo(
    val userInfo: List<Member>?,
    val deptInfo: List<DepartmentBean>?,
) : Serializable {
    var cacheTime = 0L
}
