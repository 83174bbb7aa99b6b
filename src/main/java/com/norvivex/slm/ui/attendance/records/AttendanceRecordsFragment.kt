/*
 * Shows a date's attendance records under a calendar set to week mode. Picking a date, or resuming
 * the fragment, runs loadRecordsForDate, which launches GetAttendanceRecordsCoroutine and observes
 * GetMonthClockInRecordsCoroutine's result with RecordsCalendarObserver. The view model's records
 * LiveData is observed once per view in initViews with RecordsListObserver.
 */
package com.norvivex.slm.ui.attendance.records

import app.ext.enableLayoutTransition
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import app.res.ids.CollectionUtils.ViewUtils.dp2px
import app.ui.common.StateViewConfig
import app.attendance.records.fetch.GetAttendanceRecordsCoroutine
import app.attendance.records.fetch.GetMonthClockInRecordsCoroutine
import app.attendance.records.fetch.RecordsCalendarObserver
import app.attendance.records.fetch.RecordsListObserver
import app.attendance.records.fetch.ui.AttendanceRecordDelegate
import app.calendar.CalendarMode
import app.ext.setupRecyclerView
import app.ext.requestLiveData
import app.res.DrawableIds
import com.norvivex.slm.R
import com.norvivex.slm.bean.ClockInBean
import com.norvivex.slm.databinding.FragmentAttendanceRecordsBinding
import com.mitara.base.adapter.BindItemAdapter
import com.mitara.base.fragment.BaseFragment
import kotlinx.coroutines.launch

class AttendanceRecordsFragment : BaseFragment() {
    lateinit var binding: FragmentAttendanceRecordsBinding
    private lateinit var rv: RecyclerView
    private val viewModel by viewModels<AttendanceRecordsViewModel>()
    val adapter = BindItemAdapter()

    override fun getLayoutId() = R.layout.fragment_attendance_records

    override fun initViews(view: View, savedInstanceState: Bundle?) {
        binding = FragmentAttendanceRecordsBinding.bind(view)
        // Layout changes in the root animate, but setAnimateParentHierarchy(false) keeps those
        // animations from spreading to the layouts that hold this root.
        binding.root.enableLayoutTransition()
        binding.root.layoutTransition.setAnimateParentHierarchy(false)
        // The list is built in code, not inflated, and handed to the state layout as its content
        // view.
        rv = RecyclerView(requireContext())
        rv.setupRecyclerView(adapter)
        // Each ClockInBean item in the adapter is drawn by AttendanceRecordDelegate; any other
        // item type needs its own registration.
        adapter.register(ClockInBean::class.java, AttendanceRecordDelegate())
        binding.mtlAttendanceDetails.showContentView(rv)
        binding.mtlAttendanceDetails.replaceLoadingView(StateViewConfig().createLoadingView(binding.mtlAttendanceDetails.context))
        // Error state: a square 404 image centred with 80dp side margins
        val errorContext = binding.mtlAttendanceDetails.context
        val errorView = ConstraintLayout(errorContext)
        errorView.layoutParams = ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.MATCH_PARENT,
                ConstraintLayout.LayoutParams.MATCH_PARENT
        )
        val errorImage = ImageView(errorContext)
        errorImage.setImageResource(DrawableIds.img_common_404)
        // Both sides are MATCH_CONSTRAINT, so with the ratio the width fills the parent less the
        // two margins and the height follows the width; a 360dp-wide parent gives a 200dp square.
        val imageParams = ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.MATCH_CONSTRAINT,
                ConstraintLayout.LayoutParams.MATCH_CONSTRAINT
        )
        imageParams.rightMargin = dp2px(80)
        imageParams.leftMargin = dp2px(80)
        imageParams.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
        imageParams.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
        imageParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
        imageParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
        imageParams.dimensionRatio = "765:765"
        errorImage.layoutParams = imageParams
        errorView.addView(errorImage)
        binding.mtlAttendanceDetails.replaceErrorView(errorView)
        binding.mtlAttendanceDetails.replaceEmptyView(StateViewConfig().createNoDataView(binding.mtlAttendanceDetails.context))
        binding.clView.configure(defaultModel = CalendarMode.WEEK)
        // Only the first selected date is loaded; an empty selection is ignored.
        binding.clView.dateSelectedCallback = { dates ->
            if (dates.isNotEmpty()) {
                loadRecordsForDate(dates[0])
            }
        }
        viewModel.records.observe(viewLifecycleOwner, RecordsListObserver(this))
    }

    private fun loadRecordsForDate(milliSeconds: Long) {
        binding.mtlAttendanceDetails.showOnly(1)
        // The day's fetch runs in viewModelScope, so it is tied to the view model rather than the
        // view, while the second fetch's LiveData is observed with viewLifecycleOwner and stops
        // delivering once the view is destroyed.
        viewModel.viewModelScope.launch { GetAttendanceRecordsCoroutine(viewModel, milliSeconds)() }
        requestLiveData { GetMonthClockInRecordsCoroutine(viewModel, milliSeconds)() }
                .observe(viewLifecycleOwner, RecordsCalendarObserver(this))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let { }
    }

    override fun onResume() {
        super.onResume()
        try {
            // Reads the calendar's first selected date; if none is selected the index throws, and
            // the catch prints it so resuming goes on without a load.
            loadRecordsForDate(binding.clView.selectedDate[0].timeInMillis)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
