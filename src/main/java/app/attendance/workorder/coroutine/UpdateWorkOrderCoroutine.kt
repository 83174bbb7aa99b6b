/*
 * Builds a work-order update: copies the current order, overwrites its address from addressBean,
 * and sends that address through the repository.
 */
package app.attendance.workorder.coroutine

import com.blankj.utilcode.util.CloneUtils
import com.norvivex.slm.bean.AddressBean
import com.norvivex.slm.bean.OAWorkOrderBean
import com.norvivex.slm.bean.vo.HttpResult
import com.norvivex.slm.ui.attendance.orderUpdate.WorkOrderLocationViewModel

/**
 * 复制工单并写入新地址后提交更新
 */
class UpdateWorkOrderCoroutine(private val viewModel: WorkOrderLocationViewModel, private val addressBean: AddressBean) {
    suspend fun invokeSuspend(): HttpResult<Any?> {
        // Edits go to a deep copy, so the order returned by getWorkOrder keeps its old address.
        val work = CloneUtils.deepClone(
            viewModel.getWorkOrder(),
            OAWorkOrderBean::class.java
        )
        work?.address?.city = addressBean.city
        work?.address?.address = addressBean.address
        work?.address?.lat = addressBean.lat
        work?.address?.lng = addressBean.lng
        // Strips every double quote from the description; a null address or description stays
        // null.
        work?.address?.desc = work?.address?.desc?.replace("\"", "")
        // The id comes from the uncloned order; a null tripType sends an empty type string.
        return viewModel.repository.updateWorkOrder(
            viewModel.getWorkOrder()?.id,
            work?.address,
            viewModel.tripType?.type ?: ""
        )
    }
}
