/*
 * Drives the follow-up business trip clock-in screen. It loads trip types and work orders, chooses
 * the current work order, reads that order's clock-in history and submits clock-in events.
 * getWorkOrderInProgress picks the order: first the id saved in MMKV by selectWorkOrder, then the
 * server's in-progress order, and otherwise it loads the list with getWorkOrders. tripClockIn
 * posts an event and then reruns getWorkOrderInProgress. isInScope and the distance sent with a
 * clock-in both need updateAddress, config and a selected order to be set first.
 */
package com.norvivex.slm.ui.attendance.businessTrip.flowUp

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.ext.showToast
import app.lowcode.cache.UserInfoStore
import app.attendance.businessTrip.flowUp.FlowUpWorkOrderRepository
import app.model.enums.AttendanceEvent
import app.model.enums.AttendanceScope
import app.model.enums.OrderType
import app.repository.UploadFileRepository
import app.location.helper.LocationHelper
import app.ext.getErrorMessage
import app.ext.httpFlow as requestFlow
import app.ext.resultData
import com.norvivex.slm.bean.AddressBean
import com.norvivex.slm.bean.AttendanceConfig
import com.norvivex.slm.bean.ClockInBean
import com.norvivex.slm.bean.OAWorkOrderBean
import com.norvivex.slm.bean.WorkOrderType
import com.norvivex.slm.common.base.BaseViewModel
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class AttendanceFlowUpBusinessTripViewModel : BaseViewModel() {
    //出差打卡服务
    val repository = FlowUpWorkOrderRepository()
    val uploadFileRepository = UploadFileRepository()
    //当前出差类型
    var workOrderType: WorkOrderType? = null
    //当前定位城市
    var currentAddress: AddressBean? = null
    //当前定位是否只过滤同一城市下的业务
    var locationFilter: Boolean = true
    //当前定位是否是初次加载。
    var initialLoad = true

    //当前选中业务单
    val selectedOrderState = MutableLiveData<OAWorkOrderBean?>(null)
    /**
     * Observers read this view, and selectWorkOrder and getWorkOrderInProgress write through
     * selectedOrderState.
     */
    val selectedOrder: LiveData<OAWorkOrderBean?> = selectedOrderState
    //业务单列表
    private val workOrderListState = MutableLiveData<List<OAWorkOrderBean>>()
    /**
     * Holds an empty list after a failed request, so observers always get a non-null list once a
     * load finishes.
     */
    val workOrderList: LiveData<List<OAWorkOrderBean>> = workOrderListState

    //进行中的业务单（有且仅有一个）
    @get:JvmName("getWorkOrderInProgressValue")
    var workOrderInProgress: OAWorkOrderBean? = null

    //开始打卡
    var beginClockIn: ClockInBean? = null
    //最近一次签到/签退打卡
    var signClockIn: ClockInBean? = null

    private val clockInState = MutableLiveData<ClockInBean?>()
    /**
     * Holds the newest record of the whole history, or null when there is no history or the
     * request failed.
     */
    val clockIns: LiveData<ClockInBean?> = clockInState

    //打卡配置
    var config: AttendanceConfig? = null

    fun updateAddress(area: String?, lat: Double?, lng: Double?) {
        // Each call replaces the whole address, and both isInScope and tripClockIn read this field
        // when they run.
        this.currentAddress = AddressBean(area, lat, lng)
    }

    /** 根据当前业务单拉取相关的出差打卡信息 */
    fun getClockInsByWorkOrder(order: OAWorkOrderBean) {
        viewModelScope.launch {
            requestFlow {
                repository.getClockInsByWorkOrder(
                    UserInfoStore.instance.userInfo?.id?:"",
                    order.id?:"",
                    OrderType.FLOW_UP.type
                )
            }.collect {
                // A failed request is handled like an empty history, so all three clock-in values
                // are reset to null.
                val clockInList = if (it.isSuccessful) it.data else null
                if (clockInList.isNullOrEmpty()) {
                    clockInState.value = null
                    beginClockIn = null
                    signClockIn = null
                } else {
                    //倒叙查找 “new_clock”，
                    var startIndex = -1
                    // Scans from the end for the latest NEW_CLOCK. For events [NEW_CLOCK, BEGIN,
                    // SIGN_IN, NEW_CLOCK, BEGIN], startIndex becomes 3 and finalList is
                    // [NEW_CLOCK, BEGIN]. So beginClockIn is the BEGIN at index 4 and signClockIn
                    // is null, because the earlier SIGN_IN belongs to the old cycle.
                    for (i in clockInList.indices.reversed()) {
                        if (clockInList[i].event == AttendanceEvent.NEW_CLOCK.event) {
                            startIndex = i
                            break
                        }
                    }
                    //从最后一次 new_clock 开始截取
                    val finalList = if (startIndex != -1)
                        clockInList.subList(startIndex, clockInList.size)
                    else clockInList
                    beginClockIn = finalList.lastOrNull { c -> c.event == AttendanceEvent.BEGIN_JOURNEY.event }
                    signClockIn = finalList.lastOrNull { c ->
                        c.event == AttendanceEvent.SIGN_IN.event || c.event == AttendanceEvent.SIGN_OUT.event
                    }
                    // finalList is a suffix of clockInList, so this is the same last element
                    // either way.
                    clockInState.value = clockInList.lastOrNull()
                }
            }
        }
    }

    /** 加载出差业务单 */
    fun getWorkOrders() {
        viewModelScope.launch {
            // The follow-up types (the rows' and dialogs' type names) come with the first list.
            if (WorkOrderType.flowUpTypes.isEmpty()) WorkOrderType.setFlowUpTypes(runCatching { resultData(repository.getFlowUpTripTypes()) }.getOrNull())
            requestFlow {
                if (locationFilter) { //同城拉取业务
                    val pos = currentAddress?.toLatLng()
                    // Only page 1 is requested. With no current address, pos is null and the
                    // latitude and longitude go out as null.
                    repository.getWorkOrders(1, workOrderType?.code, locationFilter, pos?.latitude, pos?.longitude)
                } else { //不过滤拉取业务
                    repository.getWorkOrders(1, workOrderType?.code, locationFilter)
                }
            }.collect {
                if (it.isSuccessful) {
                    //不算只刷新一次。
                    initialLoad = false
                    workOrderListState.value = it.data?.result?: listOf()
                } else {
                    workOrderListState.value = listOf()
                }
            }
        }
    }

    fun getWorkOrderInProgress() {
        // Any exception in this block, including one thrown by resultData, is shown as a toast and
        // ends the coroutine.
        viewModelScope.launch(CoroutineExceptionHandler { _, throwable ->
            throwable.getErrorMessage().showToast()
        }) {
            val orderType = OrderType.FLOW_UP
            // Unlike getWorkOrders, this overwrites the type list on every call.
            WorkOrderType.flowUpTypes = resultData(repository.getFlowUpTripTypes()).orEmpty()
            //本地查找业务单
            val lastWorkOrderId = getSelectedTripId()
            // getSelectedTripId returns an empty string when nothing is stored, so the lookup is
            // skipped and lastOrder is null.
            val lastOrder = if (lastWorkOrderId.isNullOrEmpty()) null else
                resultData(repository.getLastTripWorkOrder(lastWorkOrderId, orderType.type))

            //获取最后一单的订单
            workOrderInProgress = resultData(repository.getLastTripWorkOrder(type = orderType.type))

            // The branches are checked in order. A stored selection wins over the in-progress
            // order, and only when neither has an id is the list loaded so the user can pick one.
            when {
                //1. 优先使用本地选中的业务单
                !lastOrder?.id.isNullOrEmpty() -> {
                    //不算只刷新一次。
                    initialLoad = false
                    //业务单刷新
                    selectedOrderState.value = lastOrder
                }
                //2. 使用进行中的业务单
                !workOrderInProgress?.id.isNullOrEmpty() -> {
                    //不算只刷新一次。
                    initialLoad = false
                    //业务单刷新
                    selectedOrderState.value = workOrderInProgress
                }
                //3. 拉取业务单，等待切换打卡。
                else -> getWorkOrders()
            }
        }
    }

    //当前位置是否在打卡范围内
    fun isInScope(): Boolean {
        currentAddress?:return false
        val config = config?:return false
        val select = selectedOrder.value?:return false
        // Returns false when either side has no coordinates or distance gives null or a negative
        // value. Otherwise it compares against config.scope in whatever unit
        // LocationHelper.distance returns.
        return (LocationHelper.distance(currentAddress?.toLatLng(), select.address?.toLatLng())?.takeIf { it>=0.0 }?:return false) <= config.scope
    }

    fun selectWorkOrder(item: OAWorkOrderBean?) {
        //MMKV保存当前选中的出差业务单
        if (item != null) {
            val id: String = item.id?:""
            // A null id is stored as an empty string, which getSelectedTripId then treats as no
            // selection. A null item leaves the stored id unchanged.
            MMKV.defaultMMKV()?.encode("selected_flow_trip_id", id)
        }
        selectedOrderState.value = item
    }

    //开始出差打卡。
    fun startTrip(replaceId: String = "") {
        tripClockIn(AttendanceEvent.BEGIN_JOURNEY, replaceId)
    }

    //结束出差打卡。
    fun endTrip(imageId: String? = null) {
        //清空本地出差打卡记录。
        val preferences = MMKV.defaultMMKV()
        // The stored selection is removed before the END_JOURNEY request is sent, so it is gone
        // even if that request fails.
        if (preferences?.containsKey("selected_flow_trip_id") == true) {
            try {
                val keys = "selected_flow_trip_id"
                MMKV.defaultMMKV()?.removeValuesForKeys(arrayOf(keys))
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // imageId is passed through as the replaceId of the clock-in.
        tripClockIn(AttendanceEvent.END_JOURNEY, imageId)
    }

    //打卡事件
    fun tripClockIn(event: AttendanceEvent, replaceId: String? = null) {
        viewModelScope.launch {
            requestFlow {
                val clock = ClockInBean()
                // The order id and code are read when the request runs, so they reflect the
                // selection at that moment.
                clock.workId = selectedOrderState.value?.id
                clock.wordOrderCode = selectedOrderState.value?.code
                clock.event = event.event
                if (!replaceId.isNullOrEmpty()) clock.replaceId = replaceId
                clock.currentAddress = currentAddress
                // isInScope also runs at request time, using the current address, config and
                // selection.
                clock.scopeType = if (isInScope()) AttendanceScope.SCOPE_IN.type else AttendanceScope.SCOPE_OUT.type

                //业务地址
                val address = selectedOrderState.value?.address?.toLatLng()
                //相隔距离，当前位置
                val location = currentAddress?.toLatLng()
                val distance = LocationHelper.distance(address, location)
                // Distance is set only when it is known and non-negative, otherwise the bean's
                // default is kept.
                if (distance != null && distance >= 0) clock.distance = distance
                repository.tripClockIn(clock, OrderType.FLOW_UP.type)
            }.collect {
                //操作失败
                if (!it.isSuccessful) it.msg.showToast()
                // The refresh runs after both success and failure, so a stored selection that
                // endTrip has removed no longer wins.
                getWorkOrderInProgress()
            }
        }
    }

    private fun getSelectedTripId(): String? {
        // An empty default lets callers test a single isNullOrEmpty for the missing key and for a
        // stored empty id.
        return MMKV.defaultMMKV()?.decodeString("selected_flow_trip_id", "")
    }
}
