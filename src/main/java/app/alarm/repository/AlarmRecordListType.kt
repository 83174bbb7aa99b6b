/*
 * Gson type token for parsing an HttpResult that wraps a ListResult of AlarmRecord items.
 */
package app.alarm.repository

import com.google.gson.reflect.TypeToken

import com.norvivex.slm.bean.AlarmRecord
import com.norvivex.slm.bean.ListResult
import com.norvivex.slm.bean.vo.HttpResult

class AlarmRecordListType : TypeToken<HttpResult<ListResult<AlarmRecord>>>()
