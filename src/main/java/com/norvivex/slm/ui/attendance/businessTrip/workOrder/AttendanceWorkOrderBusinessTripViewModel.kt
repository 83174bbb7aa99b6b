/*
 * Drives a work-order business-trip attendance screen: it loads the order list, restores the order
 * the user last selected or the one currently on a trip, and posts journey and sign-in clock-ins.
 * Requests go through requestFlow, and each HttpResult goes to one of three nested FlowCollector
 * classes that write into this view model's LiveData and clock-in fields. The chosen order id sits
 * in the default MMKV store under "selected_work_order_id": selectWorkOrder writes it,
 * getWorkOrderInProgress reads it and endJourney clears it. Every clock-in result calls
 * getWorkOrderInProgress, so the selected order is reloaded after each journey event.
 */
package com.norvivex.slm.ui.attendance.businessTrip.workOrder

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.lowcode.cache.UserInfoStore
import app.attendance.businessTrip.workOrder.AttendanceWorkOrderBusinessTripRepository
import app.attendance.businessTrip.workOrder.SignInAndUpdateAction
import app.attendance.businessTrip.workOrder.StartTripSuspendLambda
import app.model.enums.AttendanceEvent
import app.model.enums.AttendanceScope
import app.model.enums.OrderType
import app.repository.UploadFileRepository
import app.location.helper.LocationHelper
import app.ext.extractData
import app.ext.getErrorMessage
import app.ext.httpFlow as requestFlow
import app.ext.showToast
import com.norvivex.slm.bean.AddressBean
import com.norvivex.slm.bean.AttendanceConfig
import com.norvivex.slm.bean.ClockInBean
import com.norvivex.slm.bean.ListResult
import com.norvivex.slm.bean.OAWorkOrderBean
import com.norvivex.slm.bean.WorkOrderType
import com.norvivex.slm.bean.vo.HttpResult
import com.norvivex.slm.common.base.BaseViewModel
import com.tencent.mmkv.MMKV
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class AttendanceWorkOrderBusinessTripViewModel : BaseViewModel() {

    val repository = AttendanceWorkOrderBusinessTripRepository()
    val uploadFileRepository = UploadFileRepository()
    var workOrderType: WorkOrderType? = null
    var beginClockIn: ClockInBean? = null
    var attendanceConfig: AttendanceConfig? = null
    var signClockIn: ClockInBean? = null//签到记录
    var currentAddress: AddressBean? = null
    var inProgressWorkOrder: OAWorkOrderBean? = null  //正在行程的工单

    /**
     * When true, getWorkOrders sends the current coordinates so the server can filter orders by
     * location.
     */
    var locationFilter = true
    /**
     * Set to false once a list loads or a saved or in-progress order is restored.
     */
    var firstLoad = true
    /**
     * Yields "" when the key is absent, and null if defaultMMKV() returns null.
     */
    val selectedWorkOrderId
        get() = MMKV.defaultMMKV()?.decodeString("selected_work_order_id", "")

    fun setCurrentAddress(addressName: String?, longitude: Double?, latitude: Double?) {
        currentAddress = AddressBean(addressName, longitude, latitude)
    }

    /**
     * A null order leaves the stored id as it was but still clears the LiveData; an order with a
     * null id stores "".
     */
    fun selectWorkOrder(workOrder: OAWorkOrderBean?) {
        workOrder?.let {
            MMKV.defaultMMKV()?.encode(
                "selected_work_order_id",
                workOrder.id ?: ""
            )
        }
        mutableWorkOrder.value = workOrder
    }

    val mutableWorkOrder = MutableLiveData<OAWorkOrderBean?>(null)
    val workOrder: LiveData<OAWorkOrderBean?> = mutableWorkOrder
    val mutableWorkOrders = MutableLiveData<List<OAWorkOrderBean>>()
    @get:JvmName("getWorkOrdersLiveData")
    val workOrders: LiveData<List<OAWorkOrderBean>> = mutableWorkOrders
    val mutableClockIn = MutableLiveData<ClockInBean?>()
    val clockIn: LiveData<ClockInBean?> = mutableClockIn

    //判断是否在范围内
    fun isWithinScope(): Boolean {
        // Without a position, a selected order or the config there is no way to measure, so the
        // user counts as out of scope.
        if (currentAddress == null || workOrder.value == null || attendanceConfig == null) {
            return false
        }
        // A null distance, for example when the order has no address, also counts as out of scope.
        val distance = LocationHelper.distance(
            currentAddress?.toLatLng(),
            workOrder.value!!.address?.toLatLng()
        ) ?: return false

        // The bounds are inclusive: with scope 200, a distance of 200 is in scope and 201 is not;
        // a negative distance is never in scope.
        return distance >= 0 && distance <= attendanceConfig!!.scope
    }

    fun getWorkOrders() {
        // Order types are fetched only while the cache is empty; runCatching turns a failed fetch
        // into null, so the list request still runs.
        viewModelScope.launch {
            // The order types (the rows' and dialogs' type names) come with the first list.
            if (WorkOrderType.getOrderTypes().isEmpty()) WorkOrderType.setOrderTypes(runCatching { repository.getOrderTripTypes().extractData() }.getOrNull())
            requestFlow {
                // Only page 1 is requested; with the filter on but no address, latitude and
                // longitude are sent as null.
                if (locationFilter) {
                    val latLng = currentAddress?.toLatLng()
                    repository.getWorkOrders(1, workOrderType?.code, locationFilter, latLng?.latitude, latLng?.longitude)
                } else
                    repository.getWorkOrders(1, workOrderType?.code, locationFilter)
            }.collect(WorkOrderListCollector(this@AttendanceWorkOrderBusinessTripViewModel))
        }
    }

    //获取行程中工单
    fun getWorkOrderInProgress() {
        // Any exception thrown by the requests or extractData below ends the coroutine and is
        // shown as a toast.
        val errorHandler = ToastExceptionHandler(CoroutineExceptionHandler)
        viewModelScope.launch(errorHandler) {
            val orderType: OrderType = OrderType.WORK_ORDER

            //行程类型
            WorkOrderType.setOrderTypes(repository.getOrderTripTypes().extractData())

            var workOrderLastTrip: OAWorkOrderBean? = null
            //查询上次选择的工单
            if (!selectedWorkOrderId.isNullOrEmpty()) { //从缓存中取行程中的单子
                workOrderLastTrip = repository.getLastTripWorkOrder(selectedWorkOrderId, orderType.type).extractData()
            }
            //用户行程中的工单
            inProgressWorkOrder = repository.getLastTripWorkOrder(type = orderType.type).extractData()
            //如果上次选择的工单有值
            if (!workOrderLastTrip?.id.isNullOrEmpty()) {
                firstLoad = false    //不需要刷新带出第一条
                mutableWorkOrder.value = workOrderLastTrip
            } else if (!inProgressWorkOrder?.id.isNullOrEmpty()) {
                firstLoad = false    //不需要刷新带出第一条
                mutableWorkOrder.value = inProgressWorkOrder
            } else //如果上次也没有选择，刷新带出第一条
                getWorkOrders()
        }
    }

    //行程签到
    fun tripClockIn(event: AttendanceEvent, replaceId: String? = null) {
        viewModelScope.launch {
            requestFlow {
                val clockIn = ClockInBean().apply {
                    workId = workOrder.value?.id
                    wordOrderCode = workOrder.value?.code
                    this.event = event.event
                    // An empty replaceId is treated as absent.
                    replaceId?.let {
                        if (it.isNotEmpty()) this.replaceId = it
                    }
                    currentAddress = this@AttendanceWorkOrderBusinessTripViewModel.currentAddress
                    // isWithinScope reads workOrder.value and currentAddress at the moment the
                    // request is built.
                    scopeType = if (isWithinScope()) AttendanceScope.SCOPE_IN.type else AttendanceScope.SCOPE_OUT.type
                    LocationHelper.distance(
                        workOrder.value?.address?.toLatLng(),
                        currentAddress?.toLatLng()
                    )?.let {
                        // A negative distance leaves the field at its default.
                        if (it >= 0) distance = it
                    }
                }
                repository.tripClockIn(clockIn, OrderType.WORK_ORDER.type)
            }.collect(ClockInResultCollector(this@AttendanceWorkOrderBusinessTripViewModel))
        }
    }

    //根据行程获取打卡列表
    fun getClockInsByWorkOrder(order: OAWorkOrderBean) {
        viewModelScope.launch {
            requestFlow {
                // A missing user id or order id is sent as "".
                repository.getClockInsByWorkOrder(
                    UserInfoStore.instance.getUserInfo()?.id ?: "",
                    order.id ?: "",
                    OrderType.WORK_ORDER.type
                )
            }.collect(ClockInListCollector(this@AttendanceWorkOrderBusinessTripViewModel))
        }
    }

    /**
     * Signs in or out for the selected order. With startOrder the order is first marked started on
     * the server (SignInAndUpdateAction), which then signs in.
     */
    fun signIn(event: AttendanceEvent, startOrder: Boolean = false) {
        // On the startOrder path the event argument is not passed on.
        if (startOrder) {
            viewModelScope.launch(ToastExceptionHandler(CoroutineExceptionHandler)) {
                SignInAndUpdateAction(this@AttendanceWorkOrderBusinessTripViewModel)()
            }
        } else {
            tripClockIn(event)
        }
    }

    /**
     * Begins the journey. With startOrder the order is first marked started on the server
     * (StartTripSuspendLambda), which then begins the journey.
     */
    fun startClockIn(startOrder: Boolean = false) {
        if (startOrder) {
            viewModelScope.launch(ToastExceptionHandler(CoroutineExceptionHandler)) {
                StartTripSuspendLambda(this@AttendanceWorkOrderBusinessTripViewModel)()
            }
        } else {
            beginJourney()
        }
    }

    //开始行程
    fun beginJourney(replaceId: String? = null) {
        tripClockIn(AttendanceEvent.BEGIN_JOURNEY, replaceId)
    }

    //结束行程
    fun endJourney(replaceId: String? = null) {
        // Clearing the saved id before ending means the next getWorkOrderInProgress falls back to
        // the server's in-progress order or the list.
        val mmkv = MMKV.defaultMMKV()
        if (mmkv?.containsKey("selected_work_order_id") == true) {
            // A failed removal is only printed; the end-journey clock-in is still sent.
            try {
                MMKV.defaultMMKV()?.removeValuesForKeys(arrayOf("selected_work_order_id"))
            }catch (e: Exception) {
                e.printStackTrace()
            }
        }

        tripClockIn(AttendanceEvent.END_JOURNEY, replaceId)
    }

    class WorkOrderListCollector(private val viewModel: AttendanceWorkOrderBusinessTripViewModel) :
        FlowCollector<HttpResult<*>> {
        override suspend fun emit(value: HttpResult<*>) {
            // A failed request empties the list instead of keeping the previous one.
            if (value.isSuccessful) {
                viewModel.firstLoad = false
                // Unchecked cast; null data or a null result gives an empty list.
                viewModel.mutableWorkOrders.value =
                    (value.data as ListResult<OAWorkOrderBean>?)?.result ?: listOf()
            } else
                viewModel.mutableWorkOrders.value = listOf()
        }

    }

    class ClockInListCollector(private val viewModel: AttendanceWorkOrderBusinessTripViewModel) :
        FlowCollector<HttpResult<*>> {
        override suspend fun emit(value: HttpResult<*>) {
            // A failed request or a null or empty list resets all three clock-in values.
            if (value.isSuccessful && !(value.data as List<ClockInBean>?).isNullOrEmpty()) {
                val data = (value.data as List<ClockInBean>).let { list ->
                    //从最后一个新开启插入的位置开始读取打卡记录
                    val index = list.indexOfLast { it.event == AttendanceEvent.NEW_CLOCK.event }
                    if (index != -1) {
                        list.subList(index, list.size)
                    } else
                        list
                }
                viewModel.beginClockIn =
                    data.lastOrNull { it.event == AttendanceEvent.BEGIN_JOURNEY.event }
                viewModel.signClockIn =
                    data.lastOrNull { it.event == AttendanceEvent.SIGN_IN.event || it.event == AttendanceEvent.SIGN_OUT.event }

                // This takes the last entry of the full list, which is the same as the slice's
                // last entry because the slice runs to the end.
                viewModel.mutableClockIn.value = (value.data as List<ClockInBean>).last()
            } else {
                viewModel.mutableClockIn.value = null
                viewModel.beginClockIn = null
                viewModel.signClockIn = null
            }
        }
    }

    class ClockInResultCollector(private val viewModel: AttendanceWorkOrderBusinessTripViewModel) :
        FlowCollector<HttpResult<*>> {
        override suspend fun emit(value: HttpResult<*>) {
            // The in-progress order is reloaded whether or not the clock-in succeeded.
            if (!value.isSuccessful) {
                showToast(value.msg)
            }
            viewModel.getWorkOrderInProgress()
        }

    }

    /**
     * It is built with the CoroutineExceptionHandler key, so coroutines treat it as their
     * exception handler; handleException shows the error message as a toast and does not rethrow.
     */
    private class ToastExceptionHandler(key: CoroutineContext.Key<*>) : AbstractCoroutineContextElement(key),
        CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            val msg = exception.getErrorMessage()
            showToast(msg)
        }
    }
}
