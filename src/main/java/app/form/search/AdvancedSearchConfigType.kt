/*
 * Carries the generic Gson type for HttpResult of a nullable LowCodeAdvancedSearchConfig.
 */
package app.form.search

import com.google.gson.reflect.TypeToken
import com.norvivex.slm.bean.LowCodeAdvancedSearchConfig
import com.norvivex.slm.bean.vo.HttpResult

class AdvancedSearchConfigType : TypeToken<HttpResult<LowCodeAdvancedSearchConfig?>>()
