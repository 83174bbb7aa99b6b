package app.taltenor.coroutine

import app.base.AppBaseConfig
import com.norvivex.slm.bean.TalteNorItemBean
import form.detail.load.FormDetailRepository
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.coroutineScope

/**
 * appId and tenantId are passed to repository calls even when null.
 */
open class SelectTalteNorState : AppBaseConfig() {
    var appKey: String? = null
    var appId: String? = null
    var showFieldNames: List<String>? = null
    var tenantId: String? = null
    var extraParams: Map<String, Any>? = null
    val repository = FormDetailRepository()

    /** One page of the relation form's rows (appId/tenantId, searched by appKey, filtered by extraParams). */
    suspend fun requestTalteNorList(page: Int, handler: CoroutineExceptionHandler): List<TalteNorItemBean> =
        coroutineScope { getTalteNorList(this@SelectTalteNorState, handler, page) }

    /** Called when the owning view is detached: drops the view and cancels its work. */
    fun onCleared() {
        if (view != null) release()
    }
}
