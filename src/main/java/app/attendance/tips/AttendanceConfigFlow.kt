package app.attendance.tips

import androidx.lifecycle.LiveDataScope
import com.norvivex.slm.bean.AttendanceConfig
import com.norvivex.slm.ui.main.MainViewModel

/**
 * 获取考勤配置，打卡提醒与提示同时开启时发出配置，否则发出失败
 * @param viewModel MainViewModel实例
 */
suspend fun LiveDataScope<Result<AttendanceConfig?>>.emitAttendanceConfig(viewModel: MainViewModel) {
    val result =
        viewModel.messageRepository.getAttendanceSettings()
    if (!result.isSuccessful) {
        emit(Result.failure(Exception()))
        return
    }
    val config = result.data
    when {
        // 没有配置，或打卡提醒与提示未同时开启
        !(config != null
                && (config.everydayStatutory == 1 || config.everydayDay == 1)
                && (config.everydayHint == 1 || config.signInHint == 1)) ->
            emit(Result.failure(Exception()))

        else -> emit(Result.success(config))
    }
}
