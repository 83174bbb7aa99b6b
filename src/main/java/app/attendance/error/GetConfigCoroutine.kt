/*
 * Loads the attendance settings and builds the bottom-dialog options for three card-replacement
 * forms: daily, business trip and follow trip. getConfig starts eight requests at once on the IO
 * dispatcher. One fetches the settings, one runs checkClockInStatus, and each form gets a
 * button-config request and a permission request. Each async block writes its result into a local
 * variable, and those variables are read only after every block has finished. Forms that pass
 * hasAddButton are then appended to dialogItems, and the settings are published to
 * attendanceConfigData. GetConfigCoroutine wraps getConfig as a suspend function that takes a
 * scope.
 */
package app.attendance.error

import app.ext.requireData
import com.norvivex.slm.bean.AttendanceConfig
import com.norvivex.slm.bean.DialogBottomItem
import com.norvivex.slm.bean.FunctionButtonPermission
import com.norvivex.slm.bean.SceneButtonConfig
import com.norvivex.slm.bean.vo.HttpResult
import com.norvivex.slm.ui.attendance.AttendanceViewModel
import com.norvivex.slm.ui.attendance.AttendanceViewModel.Companion.hasAddButton
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.withContext
import app.api.endpoint.FormQueryHelper
import app.lowcode.cache.UserInfoStore
import app.model.enums.OrderType
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

// 加载考勤设置
// 加载日卡补办配置
suspend fun AttendanceViewModel.getConfig(handlerException: CoroutineExceptionHandler) {
    // Clearing first means that calling getConfig again rebuilds the list instead of appending
    // duplicate entries.
    dialogItems.clear()
    // 协程并发
    var attendanceSettings: HttpResult<AttendanceConfig?>? = null
    var dailyCardReplenishmentButtonConfig: SceneButtonConfig? = null
    var dailyCardReplenishmentButtonPermissionList: List<FunctionButtonPermission>? = null
    var businessTripCardReplacementButtonConfig: SceneButtonConfig? = null
    var businessTripCardReplacementButtonPermissionList: List<FunctionButtonPermission>? = null
    var followTripCardReplacementFormButtonConfig: SceneButtonConfig? = null
    var followTripCardReplacementFormButtonPermissionList: List<FunctionButtonPermission>? = null
    // withContext does not return until all of its children finish, so every variable is final by
    // the time the hasAddButton checks read it.
    withContext(Dispatchers.IO) {
        listOf(
            async(handlerException) {
                attendanceSettings = attendanceRepository.getAttendanceSettings()
            },
            async(handlerException) {
                // This task returns nothing to collect, because checkClockInStatus writes reached
                // on the view model directly.
                checkClockInStatus()
            },
            async(handlerException) {
                // If getDailyParameter returns null, both appId and pageCode are passed as null
                // rather than the request being skipped.
                dailyCardReplenishmentButtonConfig =
                    formRepository.getFormFunctionButtonConfig(
                        appId = FormQueryHelper.getDailyParameter()?.appId,
                        pageCode = FormQueryHelper.getDailyParameter()?.formCode,
                    ).requireData()
            },
            async(handlerException) {
                dailyCardReplenishmentButtonPermissionList =
                    formRepository.getFunctionButtonPermissions(
                        appId = FormQueryHelper.getDailyParameter()?.appId,
                        code = FormQueryHelper.getDailyParameter()?.formCode,
                    ).requireData()
            },
            async(handlerException) {
                businessTripCardReplacementButtonConfig =
                    formRepository.getFormFunctionButtonConfig(
                        appId = FormQueryHelper.getBusinessTripParameter()?.appId,
                        pageCode = FormQueryHelper.getBusinessTripParameter()?.formCode,
                    ).requireData()
            },
            async(handlerException) {
                businessTripCardReplacementButtonPermissionList =
                    formRepository.getFunctionButtonPermissions(
                        appId = FormQueryHelper.getBusinessTripParameter()?.appId,
                        code = FormQueryHelper.getBusinessTripParameter()?.formCode,
                    ).requireData()
            },
            async(handlerException) {
                followTripCardReplacementFormButtonConfig =
                    formRepository.getFormFunctionButtonConfig(
                        appId = FormQueryHelper.getFollowTripParameter()?.appId,
                        pageCode = FormQueryHelper.getFollowTripParameter()?.formCode,
                    ).requireData()
            },
            async(handlerException) {
                followTripCardReplacementFormButtonPermissionList =
                    formRepository.getFunctionButtonPermissions(
                        appId = FormQueryHelper.getFollowTripParameter()?.appId,
                        code = FormQueryHelper.getFollowTripParameter()?.formCode,
                    ).requireData()
            },
        ).awaitAll()
    }
    // The order of these three checks fixes the order of the dialog: daily, business trip, follow
    // trip. For example, if only the business-trip form passes, dialogItems holds that single
    // entry.
    if (hasAddButton(dailyCardReplenishmentButtonConfig, dailyCardReplenishmentButtonPermissionList)) {
        dialogItems.add(
            DialogBottomItem(
                text = FormQueryHelper.getDailyParameter()?.formName,
                value = FormQueryHelper.getDailyParameter(),
            ),
        )
    }
    if (hasAddButton(businessTripCardReplacementButtonConfig, businessTripCardReplacementButtonPermissionList)) {
        dialogItems.add(
            DialogBottomItem(
                text = FormQueryHelper.getBusinessTripParameter()?.formName,
                value = FormQueryHelper.getBusinessTripParameter(),
            ),
        )
    }
    if (hasAddButton(followTripCardReplacementFormButtonConfig, followTripCardReplacementFormButtonPermissionList)) {
        dialogItems.add(
            DialogBottomItem(
                text = FormQueryHelper.getFollowTripParameter()?.formName,
                value = FormQueryHelper.getFollowTripParameter(),
            ),
        )
    }
    // Only a non-null response is published, so a null one leaves attendanceConfigData at its
    // previous value.
    attendanceSettings?.let {
        attendanceConfigData.value = it
    }
}

//检查当日的打卡记录，满足条件时将 reached 置为 true
private suspend fun AttendanceViewModel.checkClockInStatus() {
    val todayAttendance = attendanceRepository.getAttendanceDetails(type = "day").requireData()
    // If today has no records, reached keeps its earlier value; this function only ever sets it to
    // true.
    if (todayAttendance.isNullOrEmpty()) return
    val mmkv = MMKV.defaultMMKV()
    //若本地已有选中的工单id，则直接置为reached，否则继续条件判断
    if (mmkv?.decodeString("selected_work_order_id", "").isNullOrEmpty().not()) {
        reached = true
        return
    }
    val order = attendanceRepository.getLastTripWorkOrder(type = OrderType.WORK_ORDER.type).requireData()
    // Without a last work order id there is nothing to look up, so reached stays unchanged.
    if (order?.id.isNullOrEmpty()) return
    // A missing user makes userId an empty string, which is still sent in the request.
    val userId = UserInfoStore.instance.getUserInfo()?.id.orEmpty()
    val workOrderId = order?.id.orEmpty()
    val attendanceList = attendanceRepository.getClockInsByWorkOrder(userId, workOrderId, OrderType.WORK_ORDER.type).requireData()
    if (!attendanceList.isNullOrEmpty()) {
        // Only the first record is examined. If its event is, for example, "start", reached
        // becomes true; "end_journey" or "begin_new_clock" leaves reached unchanged.
        val attendance = attendanceList.first()
        if (attendance.event != "end_journey" && attendance.event != "begin_new_clock") {
            reached = true
        }
    }
}

/**
 * The launch block that runs [getConfig]; completion is not used.
 */
class GetConfigCoroutine(
    private val viewModel: AttendanceViewModel,
    private val handlerException: CoroutineExceptionHandler,
    completion: Continuation<*>? = null
) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope argument is not used, because getConfig switches context itself through
     * withContext.
     */
    override suspend fun invoke(scope: CoroutineScope) = viewModel.getConfig(handlerException)
}
