/*
 * Maps seven device work status strings to a label resource and a status color resource each. The
 * states cover devices that need no data collection, offline, warning, stopped, running, standby
 * and online.
 */
package app.model.enums

import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import com.norvivex.slm.R

/**
 * 设备工作状态
 */
enum class DeviceWorkStatus(
    val status: String, @StringRes val text: Int, @ColorRes val color: Int,
) {
    /**
     * 无需采集的设备
     */
    NON_DATA_COLLECT("non_data_collect", R.string.device_work_state_non, R.color.color_device_status_non),

    /**
     * 离线
     */
    OFFLINE("offline", R.string.device_work_state_offline, R.color.color_device_status_offline),

    /**
     * 警告
     */
    WARNING("warning", R.string.device_work_state_warning, R.color.color_device_status_warning),

    /**
     * 关机/停机
     */
    WORK_STATUS_DOWN("work_status_down", R.string.device_work_state_down, R.color.color_device_status_down),

    /**
     * 正常运行/开机
     */
    WORK_STATUS_UP("work_status_up", R.string.device_work_state_running, R.color.color_device_status_work),

    /**
     * 在线待机
     */
    WORK_STATUS_STANDBY("work_status_standby", R.string.device_work_state_standby, R.color.color_device_status_standby),

    /**
     * 设备在线
     */
    ONLINE("online", R.string.device_work_state_online, R.color.color_device_status_online);

    /**
     * The three work states have a work_status_ prefix in both their status strings and their
     * constant names. WORK_STATUS_UP uses the label device_work_state_running and the color
     * color_device_status_work, whose names do not follow the "up" pattern.
     */
    companion object
}
