/*
 * Gson type token for parsing an HttpResult that wraps a FaultType list.
 */
package app.alarm.repository

import com.google.gson.reflect.TypeToken

import com.norvivex.slm.bean.FaultType
import com.norvivex.slm.bean.vo.HttpResult

class FaultTypeListType : TypeToken<HttpResult<List<FaultType>>>()
