/*
 * Runs the business-trip attendance screen for work orders: picking an order and type, signing in
 * or out, starting and ending a trip, and updating a clock-in record or its photo. Clicks, the
 * slider and confirmation dialogs call the fragment-scoped view model, while its LiveData and the
 * activity-scoped AttendanceViewModel feed observer classes that take this fragment and redraw the
 * views. Everything is wired in initViews, which must run before binding is touched. A 200 ms
 * timer keeps the clock display and trip block current, and an event-bus message with code 1
 * reloads the work orders.
 */
package com.norvivex.slm.ui.attendance.businessTrip.workOrder

import app.attendance.businessTrip.workOrder.ClockInPhotoHandler
import app.attendance.businessTrip.workOrder.LocationReceiver
import app.attendance.businessTrip.workOrder.SelectedWorkOrderObserver
import app.attendance.businessTrip.workOrder.WorkOrderAddressObserver
import app.attendance.businessTrip.workOrder.WorkOrderBoldToggleListener
import app.attendance.businessTrip.workOrder.WorkOrderClockInObserver
import app.attendance.businessTrip.workOrder.WorkOrderInvertedToggleListener
import app.attendance.businessTrip.workOrder.WorkOrderListObserver
import app.attendance.businessTrip.workOrder.WorkOrderTypeObserver
import app.attendance.businessTrip.workOrder.loadWorkTypes
import app.model.enums.AttendanceEvent
import app.model.enums.DateTimePattern
import app.model.enums.WorkOrderStatus
import app.model.enums.OrderType
import app.map.util.CalendarUtils
import app.bus.EventBus
import app.ext.formatTime
import app.ext.showTipDialog as showPendingDialog
import app.ext.showAttendanceWorkOrderSelectDialog as showSelectWorkOrderDialog
import app.ext.showSelectCameraOrGallery
import app.ext.getStringRes
import app.flow.ext.withLocationPermissionFragment
import app.res.ids.CollectionUtils.ViewUtils
import app.ext.enableLayoutTransition
import android.text.format.DateUtils
import androidx.lifecycle.liveData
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

    /**
     * Held so an earlier timer can be cancelled before a new one starts, and cancelled again in
     * onDestroy.
     */
    private var timer: Timer? = null

    /**
     * Both bindings are assigned in initViews; reading either one earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentAttendanceBusinessTripBinding
    lateinit var itemBinding: ItemAttendanceWorkOrderBinding

    override fun getLayoutId() = R.layout.fragment_attendance_business_trip

    /**
     * The first view model is scoped to this fragment, and the second is shared with the host
     * activity, which supplies the config and the address.
     */
    private val viewModelLazy = viewModels<AttendanceWorkOrderBusinessTripViewModel>()
    private val attendanceViewModelLazy = activityViewModels<AttendanceViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let { }
    }

    override fun initViews(view: View, savedInstanceState: Bundle?) {
        binding = FragmentAttendanceBusinessTripBinding.bind(view)
        // Children of llOrder animate when added or removed, and turning off parent-hierarchy
        // animation keeps the enclosing layouts from animating with them.
        binding.llOrder.enableLayoutTransition()
        binding.llOrder.layoutTransition.setAnimateParentHierarchy(false)

        binding.workOrderTypeText.setText(R.string.work_order_type)
        binding.moreOrderText.setText(R.string.attendance_more_order)
        // Inflated with no parent, so this item layout is not attached to the fragment's view
        // tree.
        itemBinding = ItemAttendanceWorkOrderBinding.inflate(LayoutInflater.from(requireContext()))

        // Copies whatever config the activity already holds; the observer further down replaces it
        // whenever new config data arrives.
        viewModel.attendanceConfig = attendanceViewModelLazy.value.attendanceConfig.value?.data

        binding.distanceRadio.setOnCheckedChangeListener(WorkOrderBoldToggleListener(this))
        binding.timeRadio.setOnCheckedChangeListener(WorkOrderInvertedToggleListener(this))
        binding.workTypeSelectButton.setOnClickListener {
            // Each click builds a new LiveData whose block runs loadWorkTypes in a coroutine once
            // observed, and the observer stays until the view lifecycle ends.
            liveData { loadWorkTypes(viewModel) }
                .observe(viewLifecycleOwner, WorkOrderTypeObserver(this@AttendanceWorkOrderBusinessTripFragment))
        }

        binding.moreOrderText.setOnClickListener {
            // The dialog is seeded with the current address, the order type and the
            // location-filter flag, and the order the user picks is passed to selectWorkOrder.
            requireContext().showSelectWorkOrderDialog(
                getStringRes(R.string.select_work_order),
                getStringRes(R.string.selected_work_order_confirm_hint),
                viewModel.currentAddress,
                viewModel.workOrderType,
                enabled = viewModel.locationFilter,
                tripType = OrderType.WORK_ORDER
            ) { viewModel.selectWorkOrder(it) }
        }

        binding.attendanceClockIn.setClickCall {
            // The button title is matched against the localized sign-in and sign-out strings, and
            // a title matching neither leaves the default SIGN_IN.
            var event = AttendanceEvent.SIGN_IN
            val workOrder = viewModel.workOrder.value
            when (binding.attendanceClockIn.title) {
                getString(R.string.view_attendance_sign_in) -> {
                    event = AttendanceEvent.SIGN_IN
                }
                getString(R.string.view_attendance_sign_out) -> {
                    event = AttendanceEvent.SIGN_OUT
                }
            }
            // Inside the allowed scope the sign-in is sent directly; outside it, the map screen
            // opens instead, and attendanceConfig must already be set or the !! throws.
            if (viewModel.isWithinScope()) {
                // Status is compared with the localized text of PENDING. Only a sign-in on a
                // pending order asks first, and the two dialog buttons choose whether signIn gets
                // false or true as its second argument.
                if (workOrder?.status == getString(WorkOrderStatus.PENDING.text) && event == AttendanceEvent.SIGN_IN) {
                    requireActivity().showPendingDialog(
                        getString(
                            R.string.attendance_work_order_clock_in_pending_hint,
                            workOrder.customerName,
                            WorkOrderType.workOrderCodeOf(workOrder.orderType)?.label
                        ),
                        cancelText = getStringRes(R.string.attendance_work_order_olny_clock_in),
                        confirmText = getStringRes(R.string.attendance_work_order_sync_start),
                        clickCancel = {
                            viewModel.signIn(event, false)
                            showLoadingDialog()
                        },
                        clickConfirm = {
                            viewModel.signIn(event, true)
                            showLoadingDialog()
                        })
                } else {
                    showLoadingDialog()
                    viewModel.signIn(event)
                }
            } else {
                startActivity(
                    ClockInMapActivity.newIntent(
                        requireContext(),
                        getString(event.text),
                        event,
                        config = viewModel.attendanceConfig!!,
                        address = viewModel.currentAddress,
                        workOrder = viewModel.workOrder.value,
                        orderType = OrderType.WORK_ORDER
                    )
                )
            }
        }

        binding.attendanceSliderCard.setSlidingCompleteCall { slider ->
            val workOrder = viewModel.workOrder.value
            // Branches on the slider style's ordinal: 0 starts a clock-in, 1 acts on the current
            // record's event code, and any other ordinal does nothing.
            when (slider.slidingStyle.ordinal) {
                0 -> {
                    // Mirrors the pending check on the button, but without the SIGN_IN condition,
                    // and picks the flag given to startClockIn the same way.
                    if (workOrder?.status == getString(WorkOrderStatus.PENDING.text)) {
                        requireActivity().showPendingDialog(
                            getString(
                                R.string.attendance_work_order_clock_in_pending_hint,
                                workOrder.customerName,
                                WorkOrderType.workOrderCodeOf(workOrder.orderType)?.label
                            ),
                            cancelText = getStringRes(R.string.attendance_work_order_olny_clock_in),
                            confirmText = getStringRes(R.string.attendance_work_order_sync_start),
                            clickCancel = {
                                viewModel.startClockIn(false)
                                showLoadingDialog()
                            },
                            clickConfirm = {
                                viewModel.startClockIn(true)
                                showLoadingDialog()
                            })
                    } else {
                        showLoadingDialog()
                        viewModel.startClockIn()
                    }
                }
                1 -> {
                    // Each known code shows its own prompt, where cancel moves the slider back
                    // (right, left, or left-disabled) and confirm sends CLOCK_IN, CLOCK_OUT or
                    // END_JOURNEY with no record id.
                    val event = viewModel.clockIn.value?.event
                    if (event == AttendanceEvent.BEGIN_JOURNEY.event) {
                        requireActivity().showPendingDialog(
                            getString(
                                R.string.attendance_work_order_not_clock_in
                            ),
                            clickCancel = { slider.setRight() },
                            clickConfirm = { viewModel.tripClockIn(AttendanceEvent.CLOCK_IN, null) })
                    } else if (event == AttendanceEvent.SIGN_IN.event) {
                        requireActivity().showPendingDialog(
                            getString(
                                R.string.attendance_work_order_not_clock_out
                            ),
                            clickCancel = { slider.setLeft() },
                            clickConfirm = { viewModel.tripClockIn(AttendanceEvent.CLOCK_OUT, null) })
                    } else {
                        requireActivity().showPendingDialog(
                            getString(
                                R.string.attendance_work_order_finish_current_clock_in
                            ),
                            clickCancel = { slider.setLeftDisable() },
                            clickConfirm = { viewModel.tripClockIn(AttendanceEvent.END_JOURNEY, null) })
                    }
                }
            }
        }

        // Each observer receives this fragment, so it can reach binding and viewModel directly.
        viewModel.workOrders.observe(viewLifecycleOwner, WorkOrderListObserver(this))

        // A selected order loads its clock-ins, and each clock-in change redraws the card and the
        // trip view.
        viewModel.workOrder.observe(viewLifecycleOwner, SelectedWorkOrderObserver(this))
        viewModel.clockIn.observe(viewLifecycleOwner, WorkOrderClockInObserver(this))
        // The address comes from the activity-scoped view model, not this fragment's.
        attendanceViewModelLazy.value.address.observe(viewLifecycleOwner, WorkOrderAddressObserver(this))

        // Does nothing until a clock-in record exists; the handler is given that record together
        // with the fragment.
        binding.itemAddPhoto.setAddPhotoCallback {
            viewModel.clockIn.value?.let { bean ->
                requireActivity().showSelectCameraOrGallery(result = ClockInPhotoHandler(this, bean))
            }
        }

        binding.itemAddPhoto.setUpdateClockInCall {
            viewModel.clockIn.value?.let { bean ->
                val eventCode = bean.event!!
                // map the stored event code back to its enum, CLOCK_IN when unknown
                val event = AttendanceEvent.values().find {
                    eventCode == it.event
                } ?: AttendanceEvent.CLOCK_IN
                // In scope, tripClockIn gets the record's id; out of scope, the map screen
                // receives the same id as queueId plus the record's clock-in time.
                if (viewModel.isWithinScope()) {
                    showLoadingDialog()
                    viewModel.tripClockIn(event, bean.id)
                } else {
                    startActivity(
                        ClockInMapActivity.newIntent(
                            requireContext(),
                            getString(event.text),
                            event,
                            config = viewModel.attendanceConfig!!,
                            address = viewModel.currentAddress,
                            workOrder = viewModel.workOrder.value,
                            queueId = bean.id,
                            clockInTime = bean.clockingInTime,
                            orderType = OrderType.WORK_ORDER
                        )
                    )
                }
            }
        }
        binding.attendanceClockIn.setResetLocalCall {
            showLoadingDialog()
            // Requests location permission through this fragment, and LocationReceiver handles the
            // outcome.
            withLocationPermissionFragment(block = LocationReceiver(this))
        }
        binding.newAttendanceButton.setOnClickListener {
            showLoadingDialog()
            // A new clock-in carries no existing record id.
            viewModel.tripClockIn(AttendanceEvent.NEW_CLOCK, null)
        }
        binding.tvUpdateTrip.setOnClickListener {
            val tripTimeBean = viewModel.clockIn.value
            var endJourneyLabel = ""
            var action: (() -> Unit)? = null
            // Only BEGIN_JOURNEY and END_JOURNEY set a label and an action; for any other event
            // the label stays empty and the confirm button invokes nothing.
            when (tripTimeBean?.event) {
                AttendanceEvent.BEGIN_JOURNEY.event -> {
                    endJourneyLabel = getStringRes(R.string.attendance_work_order_start)
                    action = {
                        viewModel.tripClockIn(AttendanceEvent.BEGIN_JOURNEY, tripTimeBean?.id)
                    }
                }
                AttendanceEvent.END_JOURNEY.event -> {
                    endJourneyLabel = getStringRes(R.string.attendance_work_order_finish)
                    action = {
                        viewModel.endJourney(tripTimeBean?.id)
                    }
                }
            }
            requireActivity().showPendingDialog(
                getString(
                    R.string.attendance_work_order_update_trip_time,
                    endJourneyLabel
                ),
                clickConfirm = {
                    showLoadingDialog()
                    action?.invoke()
                }
            )
        }

        // Keeps the fragment's config in step with the activity after the snapshot taken at
        // startup.
        attendanceViewModelLazy.value.attendanceConfigData.observe(viewLifecycleOwner) {
            viewModel.attendanceConfig = it.data
        }

        // The event is looked up under a name derived from this fragment, and a message with code
        // 1 shows the loader and refetches the work orders.
        val event = EventBus.getEvent(ViewUtils.fragmentEventName(this)) as DefaultEvent
        event.observeUntilDestroy(this, Observer<Any> {
            if (it is EventData && it.code == 1) {
                showLoadingDialog()
                viewModel.getWorkOrders()
            }
        })

        // Cancelling any existing timer first keeps a second run of initViews from leaving two
        // timers ticking.
        timer?.cancel()
        // The timer body runs on a background thread, so view updates are posted to the UI thread,
        // either through runOnUiThread or a main-dispatcher coroutine; at 200 ms the displayed
        // time refreshes five times a second.
        timer = fixedRateTimer(period = 200L) {
            if (viewModel.workOrder.value != null) {
                requireActivity().runOnUiThread {
                    binding.attendanceClockIn.setTime(System.currentTimeMillis())
                }
            }
            // Uses the record held at this tick, so the trip block follows the latest clock-in
            // without waiting for an observer to fire.
            viewModel.clockIn.value?.let {
                lifecycleScope.launch {
                    updateTripView(it)
                }
            }
        }
        // The loader is shown last, once every listener and observer is registered.
        showLoadingDialog()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The timer is stopped only when the fragment itself is destroyed, not when its view is.
        timer?.cancel()
    }

    /**
     * The trip block is shown only when both a trip record and tripSetting exist. A null record
     * hides it and returns early. An event code with no matching AttendanceEvent falls back to
     * CLOCK_IN, which reaches the empty branch and leaves the text as it was.
     */
    fun updateTripView(tripTime: ClockInBean?) {
        val format = DateTimePattern.HMS
        binding.llTrip.visibility =
            if (tripTime != null && viewModel.attendanceConfig != null) View.VISIBLE else View.GONE
        tripTime ?: return
        val nowTime = System.currentTimeMillis()
        // The begin-journey label is set first, and only the END_JOURNEY branch swaps it.
        binding.tripTypeText.text = getString(R.string.view_attendance_begin_journey) + ":"
        val eventCode = tripTime.event!!
        val clockInEvent = AttendanceEvent.values().find {
            eventCode == it.event
        } ?: AttendanceEvent.CLOCK_IN
        when (clockInEvent) {
            AttendanceEvent.SIGN_IN, AttendanceEvent.SIGN_OUT -> {
                binding.tvUpdateTrip.visibility = View.GONE
                // While signed in or out, the elapsed time runs from the journey start in
                // beginClockIn to now. For example, a start at 09:00:00 and a current time of
                // 10:30:00 pass 5,400,000 ms to formatDuration.
                binding.tripTimeText.text =
                    formatTime(viewModel.beginClockIn?.clockingInTime, format)
                // With no begin record, begin equals nowTime, so the duration is zero.
                val begin = viewModel.beginClockIn?.clockingInTime ?: nowTime
                binding.tripUseTimeText.text = CalendarUtils.formatDuration(nowTime - begin)
            }

            AttendanceEvent.BEGIN_JOURNEY -> {
                binding.tripTimeText.text = formatTime(tripTime.clockingInTime, format)
                // A null clock-in time falls back to nowTime, giving a zero duration, while the
                // edit link stays visible for this event.
                binding.tripUseTimeText.text =
                    CalendarUtils.formatDuration(nowTime - (tripTime.clockingInTime ?: nowTime))
                binding.tvUpdateTrip.visibility = View.VISIBLE
            }

            AttendanceEvent.END_JOURNEY -> {
                binding.tvUpdateTrip.visibility = View.VISIBLE
                binding.tripTypeText.text = getString(R.string.view_attendance_end_journey) + ":"
                // An end time from today shows only hours, minutes and seconds; any other day uses
                // the full date-time pattern. A null time leaves the text null.
                binding.tripTimeText.text = tripTime.clockingInTime?.let {
                    formatTime(
                        it,
                        if (DateUtils.isToday(it)) format else DateTimePattern.YMDHMS
                    )
                }
                // The duration is fixed at end minus begin, so it stops growing after the journey
                // ends; for example, a 09:00 start and a 17:15 end give 29,700,000 ms.
                val end = tripTime.clockingInTime ?: nowTime
                val begin = viewModel.beginClockIn?.clockingInTime ?: nowTime
                binding.tripUseTimeText.text = CalendarUtils.formatDuration(end - begin)
                binding.llTrip.visibility =
                    if (viewModel.attendanceConfig == null) View.GONE else View.VISIBLE
            }

            else -> {}
        }
    }

    /**
     * The getter reads the lazy delegate on every access, and the observer and listener classes
     * that receive this fragment reach the view model through it.
     */
    val viewModel get() = viewModelLazy.value
}
