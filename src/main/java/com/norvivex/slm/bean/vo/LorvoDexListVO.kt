/*
 * Serializable list query carrying time bounds, filter ids, a read flag, a creator flag and paging
 * that defaults to page 0 with 20 items.
 */
package com.norvivex.slm.bean.vo

import java.io.Serializable

class LorvoDexListVO : Serializable {
    var createTimeList: List<Long>? = null
    var read: Boolean? = null
    var creator: Boolean = false
    var endTime: Long? = null
    var id: String? = null
    var keyword: String? = null
    var startTime: Long? = null
    var templateId: String? = null
    var workId: String? = null
    var pageNum: Int? = 0
    var pageSize: Int? = 20
}
