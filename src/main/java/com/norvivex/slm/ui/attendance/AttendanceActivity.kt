/*
 * Builds the attendance screen. It binds the layout and adds a toolbar text button whose select
 * dialog, built from the view model's dialogItems, starts UpdateCommonFormActivity with the chosen
 * item's value. It then links a four-title TabLayout to a ViewPager2 and registers
 * AttendanceObserver on the config LiveData, handing it the starting tab from the "extra_tab"
 * intent extra. Location results are copied into the view model's addressData. Finally a loading
 * indicator is shown and the config request is launched in viewModelScope.
 */
package com.norvivex.slm.ui.attendance

import android.os.Bundle
import android.widget.TextView
import androidx.activity.viewModels
import androidx.lifecycle.viewModelScope
import app.attendance.error.AttendanceExceptionHandler
import app.attendance.error.AttendanceObserver
import app.attendance.error.AttendanceTabStrategy
import app.attendance.error.getConfig
import android.view.Gravity
import app.ext.showSelectDialog
import app.flow.ext.withLocationPermission
import com.google.android.material.tabs.TabLayoutMediator
import com.norvivex.slm.R
import com.norvivex.slm.bean.AddressBean
import com.norvivex.slm.databinding.ActivityAttendanceBinding
import com.norvivex.slm.ui.form.common.action.update.UpdateCommonFormActivity
import com.mitara.base.activity.BaseActivity
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch

class AttendanceActivity : BaseActivity() {

    companion object {
        const val DEFAULT_TAB = 0
    }

    override fun getLayoutResId(): Int {
        return R.layout.activity_attendance
    }

    override fun useMultiTypeLayout() = true

    val viewModel: AttendanceViewModel by viewModels()

    lateinit var binding: ActivityAttendanceBinding

    lateinit var mTvMakeCard: TextView

    override fun initData(savedInstanceState: Bundle?) {
        binding = ActivityAttendanceBinding.bind(bindingRootView)

        showTitle(getString(R.string.activity_attendance_title))
        // Shared by reference with the config observer
        val defaultTab = Ref.IntRef()
        // A missing extra yields DEFAULT_TAB, 0, which is the position of the first title in tabs
        // below.
        defaultTab.element = intent.getIntExtra("extra_tab", DEFAULT_TAB)

        mTvMakeCard = TextView(this).apply {
            text = getString(R.string.activity_attendance_make)
            gravity = Gravity.CENTER
        }
        mTvMakeCard.setOnClickListener {
            // dialogItems is read at click time, so the dialog shows whatever the list holds at
            // that moment.
            showSelectDialog(
                dialogItems = viewModel.dialogItems,
                onItemClick = { item, _ -> startActivity(UpdateCommonFormActivity.createIntent(this, item.value)) })
        }
        setToolbarRight(mTvMakeCard)

        // The order of these titles must match the positions handled in
        // AttendancePagerAdapter.createFragment, and the list size sets the page count.
        val tabs = listOf(
            getString(R.string.activity_attendance_daily_title),
            getString(R.string.activity_attendance_work_order_business_trip_title),
            getString(R.string.activity_attendance_flow_up_business_trip_title),
            getString(R.string.activity_attendance_records_title),)

        val adapter = AttendancePagerAdapter(tabs, supportFragmentManager, lifecycle)

        val tabLayout = binding.tabAttendance
        val viewPager = binding.vpAttendance

        // The adapter has to be set before TabLayoutMediator.attach, which throws if the
        // ViewPager2 has no adapter.
        viewPager.adapter = adapter

        // Attach TabLayout + ViewPager2
        TabLayoutMediator(tabLayout, viewPager, AttendanceTabStrategy(adapter)).attach()

        // The activity is the lifecycle owner, so the observer only receives updates while the
        // screen is at least started.
        viewModel.attendanceConfig.observe(this, AttendanceObserver(this, defaultTab))

        // location
        withLocationPermission { location ->
            viewModel.addressData.value = AddressBean().apply {
                address = location.addrStr
                city = location.city
                lat = location.latitude
                lng = location.longitude
                street = location.street
                province = location.province
                district = location.district
            }
        }

        showLoading()
        // Load the attendance configuration
        val handler = AttendanceExceptionHandler(CoroutineExceptionHandler, viewModel)
        // Because the request runs in viewModelScope, it is cancelled when the ViewModel is
        // cleared, not when the activity is only recreated. The same handler is also passed into
        // getConfig.
        viewModel.viewModelScope.launch(handler) { viewModel.getConfig(handler) }
    }
}
