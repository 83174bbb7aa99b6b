/*
 * Holds an AttendanceRecordsRepository instance and the latest records result, which it exposes
 * read-only.
 */
package com.norvivex.slm.ui.attendance.records

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.attendance.records.fetch.AttendanceRecordsRepository
import com.norvivex.slm.bean.ClockInBean
import com.norvivex.slm.bean.vo.HttpResult
import com.norvivex.slm.common.base.BaseViewModel

class AttendanceRecordsViewModel : BaseViewModel() {
    val repository: AttendanceRecordsRepository = AttendanceRecordsRepository()

    /**
     * Internal, so code in this module can post results while outside observers only read them.
     */
    internal val mutableRecords = MutableLiveData<HttpResult<List<ClockInBean>?>>()
    val records: LiveData<HttpResult<List<ClockInBean>?>> = mutableRecords
}
