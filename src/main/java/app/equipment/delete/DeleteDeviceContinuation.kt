package app.equipment.delete

import com.norvivex.slm.bean.vo.HttpResult
import com.norvivex.slm.ui.equipment.details.EquipmentDetailsViewModel

/**
 * Delegates to the repository, using this view model's current dataId (the device's id).
 */
internal suspend fun EquipmentDetailsViewModel.deleteDeviceContinuation(): HttpResult<Any?>? =
    repository.deleteDevice(dataId)
