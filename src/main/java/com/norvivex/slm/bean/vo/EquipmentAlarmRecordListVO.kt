/*
 * Device-scoped alarm-record query; paging defaults to page 0 with 20 items.
 */
package com.norvivex.slm.bean.vo

/** 设备报警记录列表请求参数 */
class EquipmentAlarmRecordListVO {
    var deviceId: String? = null
    var keyword: String? = null
    var pageNum: Int? = 0
    var pageSize: Int? = 20
}
