/*
 * Time-range search condition holding a date-time pattern, start and end field names, Long start
 * and end values, and optional limit ranges.
 */
package com.norvivex.slm.bean.hardCode.search

import app.model.enums.DateTimePattern
import com.norvivex.slm.bean.vo.LimitTimeRange

/**
 * 时间段选择条件
 */
class HCSearchChoiceTimeBean : BaseSearchHardCodeBean() {

    var timeMode: DateTimePattern = DateTimePattern.YMDHM

    var startTimeFieldName: String = ""
    var endTimeFieldName: String = ""

    var startTime: Long = 0
    var endTime: Long = 0

    var startTimeRange: LimitTimeRange? = null
    var endTimeRange: LimitTimeRange? = null

    /**
     * The key joins both field names; for example, "begin" and "end" give "beginend". widgetId
     * still comes from fieldName.
     */
    override val lowCodeKey: String get() {
        return startTimeFieldName + endTimeFieldName
    }
}
