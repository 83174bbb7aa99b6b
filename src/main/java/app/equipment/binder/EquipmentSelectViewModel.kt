/*
 * Loads equipment pages for a selection screen. It passes the keyword and the shared filters list,
 * which callers fill, to the repository, and returns the page's result list or null when
 * unwrapping yields nothing.
 */
package app.equipment.binder

import app.ext.unwrap as unwrapOrNull
import app.base.AppBaseConfig
import com.norvivex.slm.bean.EquipmentBean

class EquipmentSelectViewModel : AppBaseConfig() {
    private var repository: EquipmentRepository = EquipmentRepository()

    val filters : MutableList<Map<String, Any?>> = mutableListOf()

    suspend fun getEquipmentList(pageNum : Int, keyword : String?) : List<EquipmentBean>? {
        return repository.getNotAssociatedEquipments(pageNum, null, keyword, null, filters)
            .unwrapOrNull()?.result
    }
}
