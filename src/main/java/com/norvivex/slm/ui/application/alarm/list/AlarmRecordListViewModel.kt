/*
 * Fetches pages of alarm records using search state that the fragment fills in.
 */
package com.norvivex.slm.ui.application.alarm.list

import app.alarm.repository.AlarmRecordRepository
import app.ext.unwrap
import com.norvivex.slm.bean.AlarmRecord
import com.norvivex.slm.bean.vo.AlarmRecordListVO
import com.norvivex.slm.common.base.BaseViewModel

class AlarmRecordListViewModel: BaseViewModel() {
    val repository = AlarmRecordRepository()
    var searchVO: AlarmRecordListVO = AlarmRecordListVO()
    var filterParams: HashMap<String, Any?> = HashMap()
    /**
     * Writes the page number into the shared searchVO before sending it with the filter map, and a
     * missing wrapper or result gives an empty list.
     */
    suspend fun getList(page: Int): List<AlarmRecord> {

        return repository.getAlarmRecordList(
            params = searchVO.apply { pageNum = page },
            extraParams = filterParams
        ).unwrap()?.result.orEmpty()
    }

}
