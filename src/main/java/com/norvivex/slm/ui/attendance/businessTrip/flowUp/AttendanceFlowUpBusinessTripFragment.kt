/*
 * Runs the follow-up business trip attendance screen, where the user picks a follow-up work order,
 * starts and ends a journey with a slider, and signs in and out. Button, slider and dialog
 * handlers send requests through the fragment-scoped view model. That model gets its config and
 * address from the activity-scoped attendance model. Observers and helper classes in the flowUp
 * package push the results back into the views. A 200 ms timer keeps the clock-in time and the
 * journey durations current until the fragment is destroyed.
 */
package com.norvivex.slm.ui.attendance.businessTrip.flowUp

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.liveData
import androidx.lifecycle.lifecycleScope
import app.attendance.businessTrip.flowUp.BusinessTripClockInClick
import app.attendance.businessTrip.flowUp.SignInClickAction
import app.attendance.businessTrip.flowUp.BusinessTripLocationCallback
import app.attendance.businessTrip.flowUp.CheckedTypefaceListener
import app.attendance.businessTrip.flowUp.ClockInStateObserver
import app.attendance.businessTrip.flowUp.SliderResetAction
import app.attendance.businessTrip.flowUp.BusinessTripCloseClick
import app.attendance.businessTrip.flowUp.FlowUpAddressObserver
import app.attendance.businessTrip.flowUp.FlowUpOrderObserver
import app.attendance.businessTrip.flowUp.SliderClickListener
import app.attendance.businessTrip.flowUp.ResetButtonClickHandler
import app.attendance.businessTrip.flowUp.SliderTapListener
import app.attendance.businessTrip.flowUp.ResetViewClickHandler
import app.attendance.businessTrip.flowUp.PhotoUploadAction
import app.attendance.businessTrip.flowUp.StartTripClickAction
import app.attendance.businessTrip.flowUp.WorkOrderListObserver
import app.attendance.businessTrip.flowUp.WorkOrderTypeObserver
import app.attendance.businessTrip.flowUp.WorkTypeEmitter
import app.flow.ext.withLocationPermissionFragment
import app.ext.showTipDialog as showConfirmDialog
import app.ext.showAttendanceWorkOrderSelectDialog as showWorkOrderSelectDialog
import app.ext.formatDateTime
import app.ext.getStringRes
import app.ext.showSelectCameraOrGallery
import app.map.util.CalendarUtils
import app.model.enums.AttendanceEvent
import app.model.enums.DateTimePattern
import app.model.enums.OrderType
import app.model.enums.WorkOrderStatus
import app.res.ids.CollectionUtils.ViewUtils
import app.ext.enableLayoutTransition
import android.text.format.DateUtils
import app.bus.EventBus
import com.dorvovio.buslib.event.DefaultEvent
import com.norvivex.slm.R
import com.norvivex.slm.bean.ClockInBean
import com.norvivex.slm.bean.WorkOrderType
import com.norvivex.slm.databinding.FragmentAttendanceBusinessTripBinding
import com.norvivex.slm.databinding.ItemAttendanceWorkOrderBinding
import com.norvivex.slm.ui.attendance.AttendanceViewModel
import com.norvivex.slm.ui.attendance.map.ClockInMapActivity
import com.norvivex.slm.view.attendance.slider.AttendanceSliderView
import com.mitara.base.bean.EventData
import com.mitara.base.fragment.BaseFragment
import kotlinx.coroutines.launch
import java.util.Timer
import java.util.TimerTask

/**
 * Most click and observer logic is handed to small helper classes that receive this fragment, so
 * they can reach binding, viewModel and the loading dialogs from outside.
 */
class AttendanceFlowUpBusinessTripFragment : BaseFragment() {
    override fun getLayoutId() = R.layout.fragment_attendance_business_trip

    /**
     * Scoped to this fragment, so trip state lasts as long as the fragment, while
     * attendanceViewModel is shared with the host activity.
     */
    val viewModel: AttendanceFlowUpBusinessTripViewModel by viewModels()
    private val attendanceViewModel: AttendanceViewModel by activityViewModels()

    lateinit var binding: FragmentAttendanceBusinessTripBinding
    lateinit var itemBinding: ItemAttendanceWorkOrderBinding

    /**
     * Shows the loading popup while a trip request runs; the clock-in observers hide it again.
     */
    fun refreshState() = showLoadingPopup()

    /**
     * One listener instance is shared by both the distance and the time radio buttons.
     */
    private val checkedChangeListener: CheckedTypefaceListener =
        CheckedTypefaceListener(this)

    /**
     * Replaced on each initViews call and cancelled in onDestroy; nullable because no timer exists
     * before the view is built.
     */
    internal var timer: Timer? = null


    override fun initViews(view: View, savedInstanceState: Bundle?) {

        binding = FragmentAttendanceBusinessTripBinding.bind(view)
        binding.orderLayout.enableLayoutTransition()
        // Animates only changes inside orderLayout, so added or removed order rows do not also
        // animate the enclosing layouts.
        binding.orderLayout.layoutTransition.setAnimateParentHierarchy(false)
        itemBinding = ItemAttendanceWorkOrderBinding.inflate(LayoutInflater.from(requireContext()))
        // Copied once when the view is built; if the activity's config has not loaded yet this
        // stays null, and the map-launch paths below dereference it with !!.
        viewModel.config = attendanceViewModel.attendanceConfig.value?.data
        binding.workOrderTypeText.setText(R.string.flow_up_type)
        binding.moreOrderText.setText(R.string.attendance_more_flow)

        binding.distanceRadio.setOnCheckedChangeListener(checkedChangeListener)
        binding.timeRadio.setOnCheckedChangeListener(checkedChangeListener)
        binding.workTypeSelectButton.setOnClickListener {
            // Each tap builds a new liveData and adds a new observer bound to the view lifecycle;
            // the emitter block runs when the observer becomes active.
            liveData(block = WorkTypeEmitter(viewModel))
                .observe(viewLifecycleOwner, WorkOrderTypeObserver(this@AttendanceFlowUpBusinessTripFragment))
        }
        binding.moreOrderText.setOnClickListener {
            requireContext().showWorkOrderSelectDialog(
                title = getStringRes(R.string.select_flow_up),
                hint = getStringRes(R.string.selected_flow_up_confirm_hint),
                address = viewModel.currentAddress,
                type = viewModel.workOrderType,
                enabled = viewModel.locationFilter,
                tripType = OrderType.FLOW_UP
            ) {
                viewModel.selectWorkOrder(it)
            }
        }

        binding.attendanceClockIn.setClickCall {
            val workOrder = viewModel.selectedOrder.value
            // The event is chosen by comparing the button's current title with localized strings,
            // so a title that matches neither still falls back to SIGN_IN.
            val event = when (binding.attendanceClockIn.title) {
                this.getString(R.string.view_attendance_sign_in) -> {
                    AttendanceEvent.SIGN_IN
                }

                this.getString(R.string.view_attendance_sign_out) -> {
                    AttendanceEvent.SIGN_OUT
                }

                else -> {
                    AttendanceEvent.SIGN_IN
                }
            }
            // When the user is inside the allowed scope the clock-in is sent directly; otherwise
            // the map screen opens so a location can be chosen there with the same event, order
            // and address.
            if (viewModel.isInScope()) {
                if (
                    workOrder != null
                    && workOrder.status == getString(WorkOrderStatus.PENDING.text)
                    && event == AttendanceEvent.SIGN_IN
                ) {
                    // A pending order at sign-in time gives two choices: clock in only, or also
                    // start the order; each path is handled by its own action class.
                    requireActivity().showConfirmDialog(
                        content = getString(
                            R.string.attendance_flow_up_clock_in_pending_hint,
                            workOrder.customerName,
                            WorkOrderType.flowUpCodeOf(workOrder.orderType)?.label
                        ),
                        cancelText = getStringRes(R.string.attendance_work_order_olny_clock_in),
                        confirmText = getStringRes(R.string.attendance_work_order_sync_start),
                        clickCancel = BusinessTripClockInClick(this, event),
                        clickConfirm = SignInClickAction(this),
                    )
                } else {
                    // The loading dialog is shown before the request and stays up until a result
                    // observer or callback dismisses it.
                    showLoadingDialog()
                    viewModel.tripClockIn(event)
                }
            } else {
                startActivity(
                    ClockInMapActivity.newIntent(
                        context = requireContext(), title = getString(event.text),
                        event = event, config = viewModel.config!!,
                        address = viewModel.currentAddress, workOrder =  viewModel.selectedOrder.value,
                        orderType = OrderType.FLOW_UP
                    )
                )
            }
        }

        // The callback runs once a slide finishes; any style beyond the first two does nothing.
        binding.attendanceSlider.setSlidingCompleteCall { slider: AttendanceSliderView ->
            val workOrder = viewModel.selectedOrder.value
            // branches follow the declaration order of the slider's sliding styles
            when (slider.slidingStyle.ordinal) {
                // Starting a trip with a pending order asks first. The cancel path calls
                // refreshState and startTrip itself, while the confirm path is handed to
                // StartTripClickAction.
                0 -> {
                    if (
                        workOrder != null
                        && workOrder.status == getString(WorkOrderStatus.PENDING.text)
                    ) {
                        requireActivity().showConfirmDialog(
                            content = getString(
                                R.string.attendance_flow_up_clock_in_pending_hint,
                                workOrder.customerName,
                                WorkOrderType.flowUpCodeOf(workOrder.orderType)?.label
                            ),
                            cancelText = getStringRes(R.string.attendance_work_order_olny_clock_in),
                            confirmText = getStringRes(R.string.attendance_work_order_sync_start),
                            clickCancel = { refreshState(); viewModel.startTrip() },
                            clickConfirm = StartTripClickAction(this),
                        )
                    } else {
                        showLoadingDialog()
                        viewModel.startTrip()
                    }
                }

                1 -> {
                    // The second style depends on the latest clock-in event: after BEGIN_JOURNEY
                    // or SIGN_IN the user is warned that a step is still missing. Cancelling lets
                    // the slider helpers restore the slider, and confirming hands off to the
                    // fragment handlers.
                    when (viewModel.clockIns.value?.event) {
                        AttendanceEvent.BEGIN_JOURNEY.event -> {
                            requireActivity().showConfirmDialog(
                                content = getString(R.string.attendance_flow_up_not_clock_in),
                                clickCancel = SliderClickListener(slider),
                                clickConfirm = ResetButtonClickHandler(this),
                            )
                        }

                        AttendanceEvent.SIGN_IN.event -> {
                            requireActivity().showConfirmDialog(
                                content = getString(R.string.attendance_flow_up_not_clock_out),
                                clickCancel = SliderTapListener(slider),
                                clickConfirm = ResetViewClickHandler(this),
                            )
                        }

                        else -> {
                            requireActivity().showConfirmDialog(
                                content = getString(R.string.attendance_work_order_finish_current_clock_in),
                                clickCancel = SliderResetAction(slider),
                                clickConfirm = BusinessTripCloseClick(this),
                            )
                        }
                    }
                }
            }
        }

        // The three observers join the view model's results to the views; clockIns also feeds
        // refreshTripTimes through the timer.
        viewModel.workOrderList.observe(viewLifecycleOwner, WorkOrderListObserver(this))
        viewModel.selectedOrder.observe(viewLifecycleOwner, FlowUpOrderObserver(this))
        viewModel.clockIns.observe(viewLifecycleOwner, ClockInStateObserver(this))
        binding.advSignInOrOut.setAddPhotoCallback {

            val bean = viewModel.signClockIn
            // Photo upload is offered only while a sign record exists; with no record the tap does
            // nothing.
            if (bean != null) {
                requireActivity().showSelectCameraOrGallery(result = PhotoUploadAction(this, bean))
            }

        }
        binding.advSignInOrOut.setUpdateClockInCall {
            val bean = viewModel.signClockIn
            if (bean != null) {
                // Throws if the record has no event name; an unknown name falls back to CLOCK_IN.
                val eventName = bean.event!!
                val event = AttendanceEvent.values().find {
                    it.event == eventName
                } ?: AttendanceEvent.CLOCK_IN

                if (viewModel.isInScope()) {
                    showLoadingDialog()
                    // Passing bean.id makes this an update of the existing record and not a new
                    // clock-in; the map path carries the same id as queueId along with the
                    // original time.
                    viewModel.tripClockIn(event, bean.id)
                } else {
                    startActivity(
                        ClockInMapActivity.newIntent(
                            context = requireContext(), title = getString(event.text),
                            event = event, config = viewModel.config!!,
                            address = viewModel.currentAddress, queueId = bean.id,
                            clockInTime = bean.clockingInTime,
                            workOrder =  viewModel.selectedOrder.value,
                            orderType = OrderType.FLOW_UP
                        )
                    )
                }
            }

        }
        binding.attendanceClockIn.setResetLocalCall {
            showLoadingDialog()
            // The loading dialog is shown before the permission request, so
            // BusinessTripLocationCallback must dismiss it on every outcome.
            withLocationPermissionFragment(block = BusinessTripLocationCallback(this))
        }
        binding.newAttendanceButton.setOnClickListener {
            showLoadingDialog()
            // A null id asks for a brand-new clock-in with no existing record attached.
            viewModel.tripClockIn(AttendanceEvent.NEW_CLOCK, null)
        }

        binding.updateTripText.setOnClickListener {
            val trip = viewModel.clockIns.value
            val actionStr: String
            val action: (() -> Unit)?
            when (trip?.event) {
                AttendanceEvent.BEGIN_JOURNEY.event -> {
                    actionStr = getStringRes(R.string.attendance_work_order_start)
                    // trip is non-null here because its event matched, so the !! cannot fail
                    // inside this branch.
                    action = {viewModel.tripClockIn(AttendanceEvent.BEGIN_JOURNEY, trip!!.id)}
                }
                AttendanceEvent.END_JOURNEY.event -> {
                    actionStr = getStringRes(R.string.attendance_work_order_finish)
                    action = {viewModel.endTrip(trip!!.id)}
                }
                else -> {
                    actionStr = ""
                    action = null
                }
            }
            requireActivity().showConfirmDialog(
                content = getString(R.string.attendance_work_order_update_trip_time, actionStr),
                clickConfirm = {
                    showLoadingDialog()
                    action?.invoke()
                }
            )
        }


        attendanceViewModel.address.observe(viewLifecycleOwner, FlowUpAddressObserver(this))


        (EventBus.getEvent(ViewUtils.fragmentEventName(this)) as DefaultEvent)
            .observeUntilDestroy(this, Observer<Any> {
            // Only EventData with code 1 reloads the work order in progress; all other payloads
            // are ignored.
            if (it is EventData && it.code == 1) {
                showLoadingDialog()
                viewModel.getWorkOrderInProgress()
            }
        })

        // The old timer is cancelled first, so running initViews again never leaves two timers
        // ticking.
        timer?.cancel()
        timer = Timer()
        // Starts at once and repeats every 200 ms on the timer's own thread. For that reason view
        // updates go through runOnUiThread or lifecycleScope, which runs on the main thread.
        timer?.scheduleAtFixedRate(object : TimerTask() {
            override fun run() {
                if (viewModel.selectedOrder.value != null) {
                    requireActivity().runOnUiThread {
                        binding.attendanceClockIn.setTime(System.currentTimeMillis())
                    }
                }
                val trip = viewModel.clockIns.value
                if(trip != null){
                    lifecycleScope.launch{
                        refreshTripTimes(trip)
                    }
                }
            }
        }, 0L, 200L)
        // Shown while the first data loads; nothing in this method hides it.
        showLoadingDialog()

    }

    /**
     * Rebuilds the journey panel from the given record. The panel shows only when both the record
     * and the work order in progress exist, and every branch works out its duration from the
     * current time or from the stored clock-in times.
     */
    fun refreshTripTimes(trip: ClockInBean?){

        val nowTime = System.currentTimeMillis()
        binding.tripLayout.visibility = if (trip != null && viewModel.workOrderInProgress != null) View.VISIBLE else View.GONE
        if(trip != null){
            binding.tripTypeText.text = getString(R.string.view_attendance_begin_journey) +":"
            var trimTimeStr: String? = ""
            // Throws if the record has no event name; an unknown name falls back to CLOCK_IN just
            // like the update handler.
            val eventName = trip.event!!
            val event =  AttendanceEvent.values().find {
                it.event == eventName
            } ?: AttendanceEvent.CLOCK_IN
            // branches follow the declaration order of AttendanceEvent
            when(event.ordinal){
                // The time shown is the begin record's, and the duration keeps growing: a begin at
                // 10:00:00 read at 10:30:00 gives formatDuration 1,800,000 ms. A missing begin
                // record gives 0.
                2, 3 ->{

                    binding.updateTripText.visibility = View.GONE
                    val beginTrimTime = viewModel.beginClockIn
                    trimTimeStr = beginTrimTime?.clockingInTime.formatDateTime(DateTimePattern.HMS)
                    binding.tripTimeText.text = trimTimeStr
                    binding.tripUseTimeText.text = CalendarUtils.formatDuration(
                        nowTime - (viewModel.beginClockIn?.clockingInTime ?: nowTime))
                }
                // The duration is fixed rather than growing, for example 12:00 minus 10:00 gives
                // 7,200,000 ms. The date is added only when the record is not from today.
                5 ->{
                    binding.updateTripText.visibility = View.VISIBLE

                    binding.tripTypeText.text = getString(R.string.view_attendance_end_journey) +":"
                    // The !! inside formatDateTime is only reached after the ?. check, so
                    // clockingInTime is already non-null there.
                    trimTimeStr = trip.clockingInTime
                        ?.formatDateTime(if(DateUtils.isToday(trip.clockingInTime!!)) DateTimePattern.HMS else DateTimePattern.YMDHMS)

                    binding.tripTimeText.text = trimTimeStr
                    binding.tripUseTimeText.text = CalendarUtils.formatDuration(
                        (trip.clockingInTime ?: nowTime) - (viewModel.beginClockIn?.clockingInTime ?: nowTime))
                    binding.tripLayout.visibility = if(viewModel.workOrderInProgress == null)View.GONE else View.VISIBLE
                }
                4 -> {
                    binding.updateTripText.visibility = View.VISIBLE

                    trimTimeStr = trip.clockingInTime.formatDateTime(DateTimePattern.HMS)
                    binding.tripTimeText.text = trimTimeStr
                    binding.tripUseTimeText.text = CalendarUtils.formatDuration(
                        nowTime - (trip.clockingInTime ?: nowTime))
                }
                else -> {}
            }

        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.also { args ->
        }
    }


    override fun onDestroy() {
        super.onDestroy()
        // Stops the 200 ms task; until this runs it keeps firing even after the view is gone.
        timer?.cancel()
    }
}
