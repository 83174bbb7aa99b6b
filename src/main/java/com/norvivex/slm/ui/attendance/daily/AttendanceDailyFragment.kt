/*
 * Drives the daily attendance screen: it takes the attendance config from the activity-shared view
 * model, shows a live clock, and routes clock-in, clock-out, update and photo actions. If the
 * config has no addresses, the clock stops and clocking is disabled. Otherwise today's records
 * load lazily and reload on a code-1 bus event. Results return through observers and callbacks
 * that are handed this fragment and use its public binding and view models. toFileBeans turns
 * picked media into file beans named from their path.
 */
package com.norvivex.slm.ui.attendance.daily

import app.bus.EventBus
import app.picker.getMediaPath
import app.ext.showTipDialog as centerMsgBox
import app.ext.showSelectCameraOrGallery
import app.model.enums.AttendanceEvent
import app.flow.ext.withLocationPermissionFragment
import app.attendance.clockin.AddressObserver
import app.attendance.clockin.ReloadObserver
import app.attendance.clockin.DailyClockInClickLambda
import app.attendance.clockin.DailyClockObserver
import app.attendance.clockin.DailyFileUploadCallback
import app.attendance.clockin.DailyLocationCallback
import app.attendance.clockin.DailyReplaceFileCallback
import app.res.ids.CollectionUtils.ViewUtils

import android.os.Bundle
import android.view.View

import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer

import com.dorvovio.buslib.event.DefaultEvent
import com.luck.picture.lib.entity.LocalMedia
import com.norvivex.slm.R
import com.norvivex.slm.bean.FileBean
import com.norvivex.slm.databinding.FragmentAttendanceDailyBinding
import com.norvivex.slm.ui.attendance.AttendanceViewModel
import com.norvivex.slm.ui.attendance.map.ClockInMapActivity
import com.mitara.base.bean.EventData
import com.mitara.base.fragment.BaseFragment

import java.util.Timer
import kotlin.concurrent.timer

/**
 * [description] 每日考勤
 */
class AttendanceDailyFragment : BaseFragment() {

    /**
     * Scoped to this fragment, so its clock-in state is not shared with other screens, unlike
     * attendanceViewModel.
     */
    val dailyViewModel by viewModels<AttendanceDailyViewModel>()

    /**
     * 需要共享的 Model
     */
    val attendanceViewModel by activityViewModels<AttendanceViewModel>()

    /**
     * 定时刷新时间的定时器
     */
    private var clockTimer: Timer? = null

    /**
     * Assigned first in initViews; the timer's ClockTimeRefresher and lazyLoad read it, so both
     * depend on initViews having run.
     */
    lateinit var binding: FragmentAttendanceDailyBinding

    override fun getLayoutId() = R.layout.fragment_attendance_daily

    override fun initViews(view: View, savedInstanceState: Bundle?) {
        binding = FragmentAttendanceDailyBinding.bind(view)

        // 200ms 刷新一次时间
        clockTimer = timer(period = 200L) {
            // Timer ticks arrive on a background thread, so each tick posts a new refresher to the
            // UI thread before it touches the view.
            requireActivity().runOnUiThread(ClockTimeRefresher(this@AttendanceDailyFragment))
        }

        // Takes the config value present at this moment; if the shared LiveData holds nothing yet,
        // the config is null and the block below disables clocking.
        dailyViewModel.attendanceConfig = attendanceViewModel.attendanceConfig.value?.data
        dailyViewModel.attendanceConfig?.everydayAddressList.let {
            // A null config and an empty address list both land here, because isNullOrEmpty treats
            // null as empty.
            if (it.isNullOrEmpty()) {
                // 当前考勤配置没有位置信息，所以不能打卡
                clockTimer?.cancel()
                binding.advSignOut.visibility = View.GONE
                binding.advSignIn.visibility = View.GONE
                binding.aciv.run {
                    clockEnabled = false
                    clockDisEnabledText = getString(R.string.activity_attendance_daily_can_not_clock_in)
                }
            }
        }

        // 监听对应的 LiveData
        dailyViewModel.clockInRecords.observe(viewLifecycleOwner, DailyClockObserver(this))
        attendanceViewModel.address.observe(viewLifecycleOwner, AddressObserver(this))

        // 刷新位置
        binding.aciv.setResetLocalCall {
            // 刷新地址需要重新获取权限
            showLoadingDialog()
            withLocationPermissionFragment(block = DailyLocationCallback(this))
        }

        // 点击打卡按钮
        binding.aciv.setClickCall {
            // When not clocked in, clockedInState 0 picks the clock-in bean and any other value
            // picks the clock-out bean; the event and config must be non-null or the !! throws.
            if (!dailyViewModel.isClockIn) {
                val clockInBean =
                    if (dailyViewModel.clockedInState == 0) dailyViewModel.clockInBean else dailyViewModel.clockOutBean

                startActivity(
                    ClockInMapActivity.newIntent(
                        requireActivity(),
                        getString(AttendanceEvent.eventOf(clockInBean.event!!).text),
                        AttendanceEvent.eventOf(clockInBean.event!!),
                        dailyViewModel.attendanceConfig!!,
                        clockInBean.currentAddress
                    )
                )
            } else {
                showLoadingDialog()

                // The loading dialog shown above stays open until ReloadObserver handles the
                // clockIn result.
                dailyViewModel.clockIn().observe(viewLifecycleOwner, ReloadObserver(this))
            }
        }

        // 上班照片
        binding.advSignIn.setAddPhotoCallback {
            requireActivity().showSelectCameraOrGallery(result = DailyFileUploadCallback(this))
        }
        binding.advSignIn.setUpdateClockInCall {
            // If already clocked in, a confirm dialog is shown with type 0 for on-work (1 for
            // off-work below). Otherwise the map opens with the existing replaceId and
            // clockingInTime, using 0 when the time is null.
            if (dailyViewModel.isClockIn) {
                showUpdateClockInDialog(0)
            } else {
                startActivity(
                    ClockInMapActivity.newIntent(
                        requireActivity(),
                        getString(R.string.view_attendance_on_work),
                        AttendanceEvent.CLOCK_IN,
                        dailyViewModel.attendanceConfig!!,
                        dailyViewModel.clockInBean.currentAddress,
                        dailyViewModel.clockInBean.replaceId,
                        dailyViewModel.clockInBean.clockingInTime ?: 0L
                    )
                )
            }
        }

        // 下班照片
        binding.advSignOut.setAddPhotoCallback {
            // Off-work photos go through the replace-file callback, not the upload callback used
            // for on-work.
            requireActivity().showSelectCameraOrGallery(result = DailyReplaceFileCallback(this))
        }
        binding.advSignOut.setUpdateClockInCall {
            if (dailyViewModel.isClockIn) {
                showUpdateClockInDialog(1)
            } else {
                startActivity(
                    ClockInMapActivity.newIntent(
                        requireActivity(),
                        getString(R.string.view_attendance_off_work),
                        AttendanceEvent.CLOCK_OUT,
                        dailyViewModel.attendanceConfig!!,
                        dailyViewModel.clockOutBean.currentAddress,
                        dailyViewModel.clockOutBean.replaceId,
                        dailyViewModel.clockOutBean.clockingInTime ?: 0L
                    )
                )
            }
        }

        // 收到 code 为 1 的事件时重新加载当天打卡记录
        (EventBus.getEvent(ViewUtils.fragmentEventName(this)) as DefaultEvent).observeUntilDestroy(
            this,
            Observer<Any> {
                // Events other than an EventData with code 1 are ignored. The subscription ends
                // when this fragment is destroyed.
                if (it is EventData && it.code == 1) {
                    dailyViewModel.getTodayClockInRecords()
                }
            }
        )
    }

    override fun lazyLoad() {
        // clockEnabled is false only when initViews disabled clocking, so no records are fetched
        // for a config without addresses.
        if (binding.aciv.clockEnabled)
            dailyViewModel.getTodayClockInRecords()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the clock timer. If it was already cancelled for a missing address list, this
        // second cancel has no further effect.
        clockTimer?.cancel()
    }

    /**
     * 将 [com.luck.picture.lib.entity.LocalMedia] 列表转为 [FileBean] 列表
     */
    fun toFileBeans(list: List<LocalMedia>): List<FileBean> =
        list.map {
            val path = it.getMediaPath()
            val fileBean = FileBean()
            fileBean.url = path
            fileBean.uriStr = it.path
            // 文件名（不含扩展名）
            val slashIndex = path.lastIndexOf("/")
            val dotIndex = path.lastIndexOf(".")
            // For "/a/b/photo.jpg", slashIndex is 4 and dotIndex is 10, so the name is "photo".
            // With no dot in the file name, the part after the last "/" is the name.
            val fileName =
                if (dotIndex > slashIndex && path.length >= slashIndex + 1)
                    // Without a slash, as in "photo.jpg", slashIndex is -1, dotIndex is 5 and the
                    // name is "photo". For "/a.b/photo" the dot lies before the slash, so the else
                    // branch gives "photo".
                    path.substring(if (slashIndex == -1) 0 else slashIndex + 1, dotIndex)
                else path.substring(slashIndex + 1)
            // 扩展名
            val extension = if (path.isEmpty()) null else {
                val extensionIndex = path.lastIndexOf(".")
                // For "/a/b/photo.jpg" this gives "jpg". With no dot in the file name, or an empty
                // path, the extension is null.
                if (extensionIndex > slashIndex) path.substring(extensionIndex + 1, path.length) else null
            }
            // "photo" with "jpg" gives "photo.jpg". A trailing dot, as in "/a/photo.", gives the
            // extension "" and the name "photo.".
            fileBean.name = if (extension == null) fileName else "$fileName.$extension"
            fileBean
        }

    /**
     * 更新当前打卡信息的地址位置
     */
    private fun showUpdateClockInDialog(type: Int) {
        // When the user confirms, DailyClockInClickLambda is called with this fragment and the
        // type: 0 for on-work, 1 for off-work.
        requireActivity().centerMsgBox(
            getString(R.string.attendance_update_clock_in),
            clickConfirm = DailyClockInClickLambda(this, type)
        )
    }

    companion object {

        const val REQUEST_CODE = 0
    }

    /** Closes the loading popup (ReloadObserver calls it when the update request returns). */
    fun dismissLoading() = dismissPopup()
}
