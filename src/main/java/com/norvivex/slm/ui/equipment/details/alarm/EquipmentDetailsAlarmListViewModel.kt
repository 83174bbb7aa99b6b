/*
 * Builds alarm record list requests for one device and fetches them through the repository. One
 * request object is reused, and each call writes the device id and page into it before sending it
 * with the query map.
 */
package com.norvivex.slm.ui.equipment.details.alarm

import app.ext.unwrap
import app.equipment.alarm.AlarmRecordListRepository
import com.norvivex.slm.bean.EquipmentAlarmRecord
import com.norvivex.slm.bean.vo.EquipmentAlarmRecordListVO
import com.norvivex.slm.common.base.BaseViewModel

class EquipmentDetailsAlarmListViewModel : BaseViewModel() {
    private val repository = AlarmRecordListRepository()

    var dataId: String? = null
    var deviceModelId: String? = null

    private var listRequest = EquipmentAlarmRecordListVO()

    /**
     * The list request itself; the search box writes its keyword here.
     */
    @JvmField
    val requestParams = listRequest
    var queryParams = hashMapOf<String, Any?>()

    suspend fun getList(page: Int): List<EquipmentAlarmRecord> {
        listRequest.deviceId = dataId
        listRequest.pageNum = page
        // A null response or a null result becomes an empty list, which the list treats as having
        // no records.
        return repository.getAlarmRecordList(listRequest, queryParams)?.unwrap()?.result.orEmpty()
    }
}
