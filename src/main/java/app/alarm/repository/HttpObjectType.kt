/*
 * Gson type token for an HttpResult whose data is parsed as untyped Any.
 */
package app.alarm.repository

import com.google.gson.reflect.TypeToken

import com.norvivex.slm.bean.vo.HttpResult

class HttpObjectType : TypeToken<HttpResult<Any>>()
