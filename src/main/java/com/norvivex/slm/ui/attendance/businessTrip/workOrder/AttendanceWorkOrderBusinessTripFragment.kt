package com.norvivex.slm.ui.attendance.businessTrip.workOrder

import app.common.base.shared.dialog.showInconsistencyDialog
import app.model.enums.AttendanceEvent
import app.common.base.shared.enums.TimeFormat
import app.model.enums.WorkOrderStatus
import app.model.enums.OrderType
import app.common.base.shared.utils.TimeUtil
import app.event.bus.LiveDataBus
import app.ext.formatTime
import app.library.core.view.ext.functions.showPendingDialog
import app.ext.showAttendanceWorkOrderSelectDialog as showSelectWorkOrderDialog
import app.library.core.view.ext.functions.startPhotoPick
import app.ext.getStringRes
import app.support.ktx.ext.getEventKey
import app.support.ktx.ext.setLayoutTransitionRoot
import app.tools.util.date.DateHelper
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.dorvovio.buslib.event.DefaultEvent
import com.norvivex.slm.R
import com.norvivex.slm.bean.ClockInBean
import com.norvivex.slm.bean.WorkOrderType
import com.norvivex.slm.databinding.FragmentAttendanceBusinessTripBinding
import com.norvivex.slm.databinding.ItemAttendanceWorkOrderBinding
import com.norvivex.slm.ui.attendance.AttendanceViewModel
import com.norvivex.slm.ui.attendance.map.ClockInMapActivity
import com.mitara.base.bean.EventData
import com.mitara.base.fragment.BaseFragment
import kotlinx.coroutines.launch
import java.util.Timer
import kotlin.concurrent.fixedRateTimer

class AttendanceWorkOrderBusinessTripFragment : BaseFragment() {

    private var timer: Timer? = null

    lateinit var binding: FragmentAttendanceBusinessTripBinding
    private lateinit var itemBinding: ItemAttendanceWorkOrderBinding

    override val layoutId: Int
        get() = R.layout.fragment_attendance_business_trip

    private val viewModelLazy = viewModels<AttendanceWorkOrderBusinessTripViewModel>()
    private val attendanceViewModelLazy = activityViewModels<AttendanceViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let { }
    }

    override fun afterOnViewCreated(view: View, savedInstanceState: Bundle?) {
        binding = FragmentAttendanceBusinessTripBinding.bind(view)
        // Turning off parent hierarchy animation limits the layout transition to llOrder's own
        // children.
        binding.llOrder.setLayoutTransitionRoot()
        binding.llOrder.layoutTransition.setAnimateParentHierarchy(false)

        binding.workOrderTypeText.setText(R.string.work_order_type)
        binding.moreOrderText.setText(R.string.attendance_more_order)
        itemBinding = ItemAttendanceWorkOrderBinding.inflate(LayoutInflater.from(requireContext()))

        // Seeds the config from the value already loaded, so the clock-in handlers have it before
        // the observer below delivers.
        getViewModel().attendanceConfig = attendanceViewModelLazy.value.attendanceConfig.value?.data

        binding.distanceRadio.setOnCheckedChangeListener { _, isChecked ->
            getViewModel().locationFilter = isChecked
        }
        binding.timeRadio.setOnCheckedChangeListener { _, isChecked ->
            getViewModel().timeFilter = isChecked
        }
        binding.workTypeSelectButton.setOnClickListener {
            getViewModel().getAllWorkOrders().observe(viewLifecycleOwner) {
                getViewModel().allWorkOrders = it
            }
        }

        binding.moreOrderText.setOnClickListener {
            requireContext().showSelectWorkOrderDialog(
                getStringRes(R.string.select_work_order),
                getStringRes(R.string.selected_work_order_confirm_hint),
                getViewModel().currentAddress,
                getViewModel().workOrderType,
                enabled = getViewModel().locationFilter,
                tripType = OrderType.WORK_ORDER
            ) { getViewModel().selectWorkOrder(it) }
        }

        binding.attendanceClockIn.callback {
            var event = AttendanceEvent.SIGN_IN
            val workOrder = getViewModel().workOrder.value
            // The event comes from the button's current title. A title that matches neither string
            // keeps SIGN_IN.
            when (binding.attendanceClockIn.title) {
                getString(R.string.view_attendance_sign_in) -> {
                    event = AttendanceEvent.SIGN_IN
                }
                getString(R.string.view_attendance_sign_out) -> {
                    event = AttendanceEvent.SIGN_OUT
                }
            }
            // Inside the allowed scope the sign-in is sent directly. Outside it, the map screen
            // handles the clock-in. That screen needs attendanceConfig to be non-null, or the !!
            // throws.
            if (getViewModel().isWithinScope()) {
                // A pending work order on sign-in asks the user to choose. The positive button
                // signs in only (false). The negative button signs in and also starts the order
                // (true).
                if (workOrder?.status == getString(WorkOrderStatus.PENDING.text) && event == AttendanceEvent.SIGN_IN) {
                    requireActivity().showPendingDialog(
                        getString(
                            R.string.attendance_work_order_clock_in_pending_hint,
                            workOrder.customerName,
                            WorkOrderType.workOrderCodeOf(workOrder.orderType)?.label
                        ),
                        positiveStr = getStringRes(R.string.attendance_work_order_olny_clock_in),
                        negativeStr = getStringRes(R.string.attendance_work_order_sync_start),
                        positiveAction = {
                            getViewModel().signIn(event, false)
                            showLoading()
                        },
                        negativeAction = {
                            getViewModel().signIn(event, true)
                            showLoading()
                        })
                } else {
                    showLoading()
                    getViewModel().signIn(event)
                }
            } else {
                startActivity(
                    ClockInMapActivity.newIntent(
                        requireContext(),
                        getString(event.text),
                        event,
                        config = getViewModel().attendanceConfig!!,
                        address = getViewModel().currentAddress,
                        workOrder = getViewModel().workOrder.value,
                        orderType = OrderType.WORK_ORDER
                    )
                )
            }
        }

        binding.attendanceSliderCard.setSlidingCompleteCall { slider ->
            val workOrder = getViewModel().workOrder.value
            // Style 0 starts the clock-in. Style 1 asks for confirmation based on the last event.
            // In each dialog, the positive button moves the slider back and the negative button
            // sends the matching clock event.
            when (slider.slidingStyle.ordinal) {
                0 -> {
                    if (workOrder?.status == getString(WorkOrderStatus.PENDING.text)) {
                        requireActivity().showPendingDialog(
                            getString(
                                R.string.attendance_work_order_clock_in_pending_hint,
                                workOrder.customerName,
                                WorkOrderType.workOrderCodeOf(workOrder.orderType)?.label
                            ),
                            positiveStr = getStringRes(R.string.attendance_work_order_olny_clock_in),
                            negativeStr = getStringRes(R.string.attendance_work_order_sync_start),
                            positiveAction = {
                                getViewModel().startClockIn(false)
                                showLoading()
                            },
                            negativeAction = {
                                getViewModel().startClockIn(true)
                                showLoading()
                            })
                    } else {
                        showLoading()
                        getViewModel().startClockIn()
                    }
                }
                1 -> {
                    val event = getViewModel().clockIn.value?.event
                    if (event == AttendanceEvent.BEGIN_JOURNEY.event) {
                        requireActivity().showPendingDialog(
                            getString(
                                R.string.attendance_work_order_not_clock_in
                            ),
                            positiveAction = { slider.setRight() },
                            negativeAction = { getViewModel().signClock(AttendanceEvent.CLOCK_IN, null) })
                    } else if (event == AttendanceEvent.SIGN_IN.event) {
                        requireActivity().showPendingDialog(
                            getString(
                                R.string.attendance_work_order_not_clock_out
                            ),
                            positiveAction = { slider.setLeft() },
                            negativeAction = { getViewModel().signClock(AttendanceEvent.CLOCK_OUT, null) })
                    } else {
                        requireActivity().showPendingDialog(
                            getString(
                                R.string.attendance_work_order_finish_current_clock_in
                            ),
                            positiveAction = { slider.setLeftDisable() },
                            negativeAction = { getViewModel().signClock(AttendanceEvent.END_JOURNEY, null) })
                    }
                }
            }
        }

        getViewModel().workOrders.observe(viewLifecycleOwner) {

        }

        // The trip view depends on both workOrder and clockIn, so a change to either one redraws
        // it.
        getViewModel().workOrder.observe(viewLifecycleOwner) {
            updateTripView(getViewModel().clockIn.value)
        }
        getViewModel().clockIn.observe(viewLifecycleOwner) {
            updateTripView(it)
        }

        binding.itemAddPhoto.setAddPhotoCallback {
            // A photo can be added only when a previous clock-in exists to attach it to.
            getViewModel().lastClockIn?.let { bean ->
                startPhotoPick {
                    getViewModel().tripAddPhoto(it, true, bean)
                }
            }
        }

        binding.itemAddPhoto.setUpdateClockInCall {
            getViewModel().lastClockIn?.let { bean ->
                val eventCode = bean.event!!
                // map the stored event code back to its enum, CLOCK_IN when unknown
                val event = AttendanceEvent.values().find {
                    eventCode == it.event
                } ?: AttendanceEvent.CLOCK_IN
                // This follows the same scope rule as sign-in. Both paths pass bean.id so the
                // existing record is updated rather than a new one created.
                if (getViewModel().isWithinScope()) {
                    showLoading()
                    getViewModel().signClock(event, bean.id)
                } else {
                    startActivity(
                        ClockInMapActivity.newIntent(
                            requireContext(),
                            getString(event.text),
                            event,
                            config = getViewModel().attendanceConfig!!,
                            address = getViewModel().currentAddress,
                            workOrder = getViewModel().workOrder.value,
                            queueId = bean.id,
                            clockInTime = bean.clockingInTime,
                            orderType = OrderType.WORK_ORDER
                        )
                    )
                }
            }
        }
        binding.attendanceClockIn.setResetLocalCall {
            showLoading()
            showInconsistencyDialog(failAction = {
                showLoading()
            })
        }
        binding.newAttendanceButton.setOnClickListener {
            showLoading()
            getViewModel().signClock(AttendanceEvent.NEW_CLOCK, null)
        }
        // Only BEGIN_JOURNEY and END_JOURNEY set an action. For any other event the label stays
        // empty, and confirming only shows the loading state.
        binding.tvUpdateTrip.setOnClickListener {
            val tripTimeBean = getViewModel().clockIn.value
            var endJourneyLabel = ""
            var action: (() -> Unit)? = null
            when (tripTimeBean?.event) {
                AttendanceEvent.BEGIN_JOURNEY.event -> {
                    endJourneyLabel = getStringRes(R.string.attendance_work_order_start)
                    action = {
                        getViewModel().signClock(AttendanceEvent.BEGIN_JOURNEY, tripTimeBean?.id)
                    }
                }
                AttendanceEvent.END_JOURNEY.event -> {
                    endJourneyLabel = getStringRes(R.string.attendance_work_order_finish)
                    action = {
                        getViewModel().endJourney(tripTimeBean?.id)
                    }
                }
            }
            requireActivity().showPendingDialog(
                getString(
                    R.string.attendance_work_order_update_trip_time,
                    endJourneyLabel
                ),
                negativeAction = {
                    showLoading()
                    action?.invoke()
                }
            )
        }

        // Keeps the fragment view model's config in step with later reloads in the activity view
        // model.
        attendanceViewModelLazy.value.attendanceConfigData.observe(viewLifecycleOwner) {
            getViewModel().attendanceConfig = it
        }

        val event = LiveDataBus.with(getEventKey(this)) as DefaultEvent
        event.observeUntilDestroy(this, Observer<Any> {
            // Only an EventData with code 1 triggers a reload of the work orders.
            if (it is EventData && it.code == 1) {
                showLoading()
                getViewModel().getWorkOrders()
            }
        })

        // The timer runs on its own background thread every 200 ms, so both view updates are
        // posted back: the clock time through runOnUiThread and the trip view through
        // lifecycleScope, whose coroutines run on the main thread. Each tick recomputes the
        // elapsed durations, so they keep counting while nothing else changes.
        timer = fixedRateTimer(period = 200L) {
            if (getViewModel().workOrder.value != null) {
                requireActivity().runOnUiThread {
                    binding.attendanceClockIn.setTime(System.currentTimeMillis())
                }
            }
            getViewModel().clockIn.value?.let {
                lifecycleScope.launch {
                    updateTripView(it)
                }
            }
        }
        showLoading()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling stops the background timer thread. Without it the ticks would go on after the
        // fragment is destroyed.
        timer?.cancel()
    }

    /**
     * The trip block is shown only when both a trip record and tripSetting exist. A null record
     * hides it and returns early. An event code with no matching AttendanceEvent falls back to
     * CLOCK_IN, which reaches the empty branch and leaves the text as it was.
     */
    private fun updateTripView(tripTime: ClockInBean?) {
        val format = TimeFormat.HMS
        binding.llTrip.visibility =
            if (tripTime != null && getViewModel().tripSetting != null) View.VISIBLE else View.GONE
        tripTime ?: return
        val nowTime = System.currentTimeMillis()
        // The label is reset on every call because the END_JOURNEY branch overwrites it. Without
        // the reset, a later state would keep the end-journey label.
        binding.tripTypeText.text = getString(R.string.view_attendance_begin_journey) + ":"
        val eventCode = tripTime.event!!
        val clockInEvent = AttendanceEvent.values().find {
            eventCode == it.event
        } ?: AttendanceEvent.CLOCK_IN
        when (clockInEvent) {
            AttendanceEvent.SIGN_IN, AttendanceEvent.SIGN_OUT -> {
                binding.tvUpdateTrip.visibility = View.GONE
                binding.tripTimeText.text =
                    formatTime(getViewModel().beginClockIn?.clockingInTime, format)
                // A missing begin time falls back to now, so the duration shows zero instead of
                // failing. For example, a begin at 10:00:00 viewed at 10:30:15 gives 1,815,000 ms.
                val begin = getViewModel().beginClockIn?.clockingInTime ?: nowTime
                binding.tripUseTimeText.text = TimeUtil.formatDuration(nowTime - begin)
            }

            AttendanceEvent.BEGIN_JOURNEY -> {
                binding.tripTimeText.text = formatTime(tripTime.clockingInTime, format)
                binding.tripUseTimeText.text =
                    TimeUtil.formatDuration(nowTime - (tripTime.clockingInTime ?: nowTime))
                binding.tvUpdateTrip.visibility = View.VISIBLE
            }

            AttendanceEvent.END_JOURNEY -> {
                binding.tvUpdateTrip.visibility = View.VISIBLE
                binding.tripTypeText.text = getString(R.string.view_attendance_end_journey) + ":"
                binding.tripTimeText.text = tripTime.clockingInTime?.let {
                    formatTime(
                        it,
                        if (DateHelper.isToday(it)) format else TimeFormat.YMDHMS
                    )
                }
                val end = tripTime.clockingInTime ?: nowTime
                val begin = getViewModel().beginClockIn?.clockingInTime ?: nowTime
                binding.tripUseTimeText.text = TimeUtil.formatDuration(end - begin)
                binding.llTrip.visibility =
                    if (getViewModel().tripSetting == null) View.GONE else View.VISIBLE
            }

            else -> {}
        }
    }

    private fun getViewModel() = viewModelLazy.value
}
