/*
 * Keeps the full generic response type at runtime so Gson can parse process lists.
 */
package app.flow.form.detail.process.observers

import com.google.gson.reflect.TypeToken
import com.norvivex.slm.bean.ProcessNodeBean
import com.norvivex.slm.bean.vo.HttpResult

class ProcessListTypeToken : TypeToken<HttpResult<List<ProcessNodeBean>>>()
