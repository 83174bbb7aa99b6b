/*
 * Fetches pages of customer form rows and turns each into a CustomerBean built from the row's name
 * and id. The form parameter is looked up once per view model under the key customer, and its
 * formName is overwritten. If no parameter exists, appId and formCode go to the repository as
 * null.
 */
package ui.customer

import app.ext.unwrapData
import app.api.endpoint.FormQueryHelper
import app.base.AppBaseConfig
import app.form.cache.BaseFormRepository
import com.norvivex.slm.bean.CustomerBean
import com.norvivex.slm.bean.FormQueryParameter

class CustomerSelectViewModel : AppBaseConfig() {
    private val repository = BaseFormRepository()

    private var queryParameter : FormQueryParameter? = FormQueryHelper.findFormParameter("customer")?.apply {
        formName = "客户"
    }

    suspend fun getList(pageNum : Int) : List<CustomerBean>? {
        val result = repository.getAllFormList(pageNum, queryParameter?.appId, queryParameter?.formCode, null, null).unwrapData()
        return result?.result?.map {
            CustomerBean(
                name = it.get("name").asString,
                id = it.get("id").asString,
                null
            )
        }
    }
}
