package com.norvivex.slm.ui.main

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import app.attendance.error.AttendanceRepository
import app.attendance.tips.AttendanceTipsCheck
import app.attendance.tips.LowCodeAppInfoRepository
import app.attendance.tips.MainViewModelExceptionHandler
import app.attendance.tips.PrintingExceptionHandler
import app.attendance.tips.emitAttendanceConfig
import app.attendance.tips.saveLowCodeInfo
import app.attendance.tips.unreadTotalMessage
import app.model.enums.AttendanceEvent
import app.newsgroup.network.NewsGroupListRepository
import app.repository.CheckAppUpdateRepository
import com.norvivex.slm.bean.AttendanceConfig
import com.norvivex.slm.bean.vo.HttpResult
import com.norvivex.slm.common.base.BaseViewModel
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch

class MainViewModel : BaseViewModel() {

    /**
     * 考勤配置、当日打卡记录与签到工单
     */
    val messageRepository = AttendanceRepository()

    /**
     * 版本更新
     */
    val appUpdateRepository = CheckAppUpdateRepository()

    /**
     * 固定应用信息
     */
    val apiRepository = LowCodeAppInfoRepository()

    /**
     * 未读消息总数
     */
    val newsGroupRepository = NewsGroupListRepository()

    /**
     * 打卡提示事件. AttendanceTipsCheck sets an event and clears it right away, so only the
     * observer active at that moment shows the tip.
     */
    val events = MutableLiveData<AttendanceEvent?>()

    /**
     * 未读消息数, shown as the red dot on the news tab.
     */
    val unreadTotal = MutableLiveData<HttpResult<Int?>>()

    /**
     * 考勤配置: a success only when reminders and tips are both switched on. The request runs once
     * the activity observes it; a failure clears the pending clock-in event.
     */
    val attendanceConfig: LiveData<Result<AttendanceConfig?>> =
        liveData(MainViewModelExceptionHandler(CoroutineExceptionHandler, this)) {
            emitAttendanceConfig(this@MainViewModel)
        }

    /**
     * 到达考勤地点且在考勤时间内时发出打卡提示
     */
    suspend fun autoClockIn(config: AttendanceConfig, lat: Double?, lng: Double?) {
        AttendanceTipsCheck(config, this, lat, lng).check()
    }

    /**
     * 刷新未读消息数. A failed request is only printed; the red dot keeps its last value.
     */
    fun refreshUnreadTotal() {
        viewModelScope.launch(PrintingExceptionHandler(CoroutineExceptionHandler)) {
            unreadTotal.value = unreadTotalMessage()
        }
    }

    /**
     * 缓存固定应用信息（工单、设备等表单的参数）
     */
    fun cacheLowCodeInfo() {
        viewModelScope.launch(PrintingExceptionHandler(CoroutineExceptionHandler)) {
            saveLowCodeInfo()
        }
    }
}
