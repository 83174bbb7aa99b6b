/*
 * Holds the equipment details screen's state. The activity's initData fills in the launch values,
 * and a device repository is created with the view model.
 */
package com.norvivex.slm.ui.equipment.details

import app.equipment.details.DeviceRepository
import com.norvivex.slm.bean.FormQueryParameter
import com.norvivex.slm.common.base.BaseViewModel

class EquipmentDetailsViewModel : BaseViewModel() {
    val repository = DeviceRepository()
    var formParameter: FormQueryParameter? = null
    var dataId: String? = null
    var deviceModelId: String? = null
    var pageName: String? = null
    var sceneCode: String? = null
}
