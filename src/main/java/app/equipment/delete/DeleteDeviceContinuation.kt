package app.equipment.delete

import com.norvivex.slm.bean.vo.HttpResult
import com.norvivex.slm.ui.equipment.details.EquipmentDetailsViewModel

/**
 * Delegates to the repository, using this view model's current deviceId.
 */
internal suspend fun EquipmentDetailsViewModel.deleteDeviceContinuation(): HttpResult<Any?>? =
    repository.deleteDevice(deviceId)
