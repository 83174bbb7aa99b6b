/*
 * Holds the device and model ids that the monitor activity copies from its intent; both start
 * null.
 */
package com.norvivex.slm.ui.equipment.monitor

import com.norvivex.slm.common.base.BaseViewModel

class EquipmentMonitorViewModel: BaseViewModel() {
    var deviceId: String? = null
    var deviceModelId: String? = null
}
