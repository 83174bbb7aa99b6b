/*
 * Fetches one page of equipment ledger entries through the repository, adding the scene's app id,
 * the scene id and the filter rows that the fragment fills from its search dialog. A null
 * unwrapped response or a null result field both yield an empty list, so the fragment always
 * receives a list.
 */
package com.norvivex.slm.ui.equipment.list

import app.equipment.ledger.EquipmentLedgerRepository
import app.ext.unwrapResult
import com.norvivex.slm.bean.EquipmentBean
import com.norvivex.slm.bean.LowCodeFormScene
import com.norvivex.slm.common.base.BaseViewModel

class EquipmentLedgerListViewModel : BaseViewModel() {
    private val repository = EquipmentLedgerRepository()
    var formScene: LowCodeFormScene? = null
    val rows = mutableListOf<Map<String, @JvmSuppressWildcards Any?>>()


    /**
     * 设备台账列表搜索
     */
    suspend fun getEquipmentLedgers(page: Int, keyword: String): List<EquipmentBean> {
        return unwrapResult(
            repository.getEquipmentLedgers(
                page,
                keyword,
                formScene?.formQueryParameter?.appId,
                formScene?.id,
                rows
            )
        )?.result.orEmpty()
    }
}
