/*
 * Holds the mutable app, tenant, field and extra-parameter settings, plus one FormDetailRepository
 * created per state instance.
 */
package app.taltenor.coroutine

import app.base.AppBaseConfig
import form.detail.load.FormDetailRepository

open class SelectTalteNorState : AppBaseConfig() {
    var appKey: String? = null
    var appId: String? = null
    var showFieldNames: List<String>? = null
    var tenantId: String? = null
    var extraParams: Map<String, Any>? = null
    val repository = FormDetailRepository()
}
