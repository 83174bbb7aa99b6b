/*
 * Holds attendance screen state across activity recreation. The config result and the current
 * address are each kept as a LiveData pair: the mutable side is internal and the read-only side is
 * public. It also holds the toolbar dialog items, two flags and its own AttendanceRepository and
 * BaseFormRepository. The companion extension hasAddButton checks a scene's top buttons for a
 * usable add button.
 */
package com.norvivex.slm.ui.attendance

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.attendance.error.AttendanceRepository
import app.form.cache.BaseFormRepository
import app.form.cache.ButtonType
import com.norvivex.slm.bean.AddressBean
import com.norvivex.slm.bean.AttendanceConfig
import com.norvivex.slm.bean.DialogBottomItem
import com.norvivex.slm.bean.FormQueryParameter
import com.norvivex.slm.bean.FunctionButtonPermission
import com.norvivex.slm.bean.SceneButtonConfig
import com.norvivex.slm.bean.filterUsableButton
import com.norvivex.slm.bean.vo.HttpResult
import com.norvivex.slm.common.base.BaseViewModel

class AttendanceViewModel : BaseViewModel() {

    /**
     * Readable everywhere but writable only inside this module.
     */
    var loaded = false
        internal set

    val attendanceRepository = AttendanceRepository()
    val formRepository = BaseFormRepository()

    /**
     * Set once today's clock-ins show a work-order trip under way.
     */
    var reached = false

    internal val attendanceConfigData = MutableLiveData<HttpResult<AttendanceConfig?>>()
    val attendanceConfig: LiveData<HttpResult<AttendanceConfig?>> = attendanceConfigData

    internal val addressData = MutableLiveData<AddressBean>()
    val address: LiveData<AddressBean> = addressData

    /**
     * Changes to this list show up the next time the activity's toolbar button is clicked.
     */
    val dialogItems = mutableListOf<DialogBottomItem<FormQueryParameter>>()

    companion object {
        // Returns true only when at least one top button is left after filterUsableButton with
        // these permissions and its functionType equals ButtonType.ADD.type. A null anywhere in
        // the chain, or no match, gives false because the chain ends in == true.
        fun AttendanceViewModel.hasAddButton(sceneButtonConfig: SceneButtonConfig?, permissions: List<FunctionButtonPermission>?): Boolean{
            return sceneButtonConfig?.topButton.filterUsableButton(functionPermissions = permissions)?.filter { it.functionType == ButtonType.ADD.type }?.isNotEmpty() == true
        }

    }
}
