/*
 * Loads one page of work orders, choosing the work-order or flow-up repository by order type. The
 * selected workOrderType supplies the type code, and when location is on the address becomes
 * latitude and longitude. A null data or result from dataOrNull becomes an empty list.
 * WorkOrderTypeFetchLambda also reads both repositories to load type lists.
 */
package app.attendance.workorder

import app.attendance.businessTrip.flowUp.FlowUpWorkOrderRepository
import app.attendance.businessTrip.workOrder.AttendanceWorkOrderBusinessTripRepository
import app.base.AppBaseConfig
import app.ext.dataOrNull
import app.model.enums.OrderType
import com.norvivex.slm.bean.AddressBean
import com.norvivex.slm.bean.OAWorkOrderBean
import com.norvivex.slm.bean.WorkOrderType

class WorkOrderViewModel : AppBaseConfig() {
    /**
     * When null, the code argument passed to either repository is null.
     */
    var workOrderType: WorkOrderType? = null
    val workOrderSource = AttendanceWorkOrderBusinessTripRepository()
    val flowUpSource = FlowUpWorkOrderRepository()

    suspend fun getWorkOrders(
        page: Int,
        address: AddressBean?,
        useLocation: Boolean,
        orderType: OrderType
    ): List<OAWorkOrderBean> =

        (if (useLocation) {
            // A null address leaves both coordinates null; the location call still runs.
            val latLng = address?.toLatLng()
            // Only WORK_ORDER goes to workOrderSource; every other order type goes to flowUpSource, with
            // or without location.
            if (orderType != OrderType.WORK_ORDER) {
                flowUpSource.getWorkOrders(
                    page,
                    workOrderType?.code,
                    useLocation,
                    latLng?.latitude,
                    latLng?.longitude
                )
            } else {
                workOrderSource.getWorkOrders(
                    page,
                    workOrderType?.code,
                    useLocation,
                    latLng?.latitude,
                    latLng?.longitude
                )
            }
        } else {
            // Without location, the three-argument overloads are used, so no coordinates are sent.
            if (orderType == OrderType.WORK_ORDER)
                workOrderSource.getWorkOrders(
                    page,
                    workOrderType?.code,
                    useLocation
                )
            else
                flowUpSource.getWorkOrders(
                    page,
                    workOrderType?.code,
                    useLocation
                )
        }).dataOrNull()?.result.orEmpty()
}
