/*
 * Alarm-record list query; paging defaults to page 0 with 20 items.
 */
package com.norvivex.slm.bean.vo

/** 报警记录列表请求参数 */
class AlarmRecordListVO {
    var keyword: String? = null
    var pageNum: Int? = 0
    var pageSize: Int? = 20
    var warningStatus: Int? = null
}
