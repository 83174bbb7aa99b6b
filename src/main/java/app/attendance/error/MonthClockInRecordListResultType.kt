/*
 * Captures HttpResult<List<ClockInRecord>?> as a runtime Type for decoding monthly clock-in
 * records.
 */
package app.attendance.error

import com.google.gson.reflect.TypeToken
import com.norvivex.slm.bean.ClockInRecord
import com.norvivex.slm.bean.vo.HttpResult

internal class MonthClockInRecordListResultType : TypeToken<HttpResult<List<ClockInRecord>?>>()
