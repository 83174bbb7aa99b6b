/*
 * Gson type token for parsing an HttpResult that wraps AlarmRecordDetails.
 */
package app.alarm.repository

import com.google.gson.reflect.TypeToken

import com.norvivex.slm.bean.AlarmRecordDetails
import com.norvivex.slm.bean.vo.HttpResult

class AlarmRecordDetailsType : TypeToken<HttpResult<AlarmRecordDetails>>()
