/*
 * Map clock-in screen. newIntent packs the title, event, attendance settings and optional current
 * address. For an update or business trip it also packs the record id, time, work order and trip
 * type. initData moves all of these into ClockInMapViewModel, which keeps every value the screen
 * draws from. The current address comes from the intent or from locate, which fills it from a
 * location fix and reloads the settings. onConfigLoaded, updateAddress and drawTargetOverlay then
 * repaint the default target, texts and map marker. Clock-in, address choice, close and photo
 * upload are handed to handler classes given this activity.
 */
package com.norvivex.slm.ui.attendance.map

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.lifecycle.asLiveData
import app.attendance.map.AddressSelectHandler
import app.attendance.map.AddressSelectedHandler
import app.attendance.map.AttendanceConfigObserver
import app.attendance.map.ClockInClickHandler
import app.attendance.map.CloseClickListener
import app.attendance.map.DistanceComparator
import app.attendance.map.UploadPhotoErrorHandler
import app.attendance.map.UploadPhotoFlow
import app.attendance.map.UploadResultObserver
import app.ext.loadImage
import app.ext.takePhoto
import app.flow.ext.withLocationPermission
import app.location.helper.LocationHelper
import app.model.enums.AttendanceEvent
import app.model.enums.OrderType
import app.picker.getMediaPath
import com.baidu.mapapi.map.InfoWindow
import com.mitara.base.activity.BaseActivity
import com.mitara.bdmap.MapViewLifecycleBoundObserver
import com.norvivex.slm.R
import com.norvivex.slm.bean.AddressBean
import com.norvivex.slm.bean.AttendanceConfig
import com.norvivex.slm.bean.DialogBottomItem
import com.norvivex.slm.bean.FileBean
import com.norvivex.slm.bean.OAWorkOrderBean
import com.norvivex.slm.databinding.ActivityClockInMapBinding
import com.norvivex.slm.dialog.attendance.SelectTargetLocationDialog
import com.lxj.xpopup.core.PopupInfo
import com.norvivex.slm.ui.map.MapSelectionActivity
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * 地图打卡：定位当前地址，显示目标地址和距离，拍照、填写备注后打卡（日常或出差）。
 * Opened with newIntent when the user is outside the clock-in scope or updates a clock-in.
 */
class ClockInMapActivity : BaseActivity() {

    /**
     * Extra keys shared by newIntent and initData. A key changed in only one place leaves that
     * value missing on arrival.
     */
    companion object {
        private const val EXTRA_TITLE = "title"
        private const val EXTRA_EVENT = "event"
        private const val EXTRA_CONFIG = "attendance_config"
        private const val EXTRA_ADDRESS = "address"
        private const val EXTRA_QUEUE_ID = "queue_id"
        private const val EXTRA_CLOCK_IN_TIME = "clock_in_time"
        private const val EXTRA_WORK_ORDER = "work_order"
        private const val EXTRA_ORDER_TYPE = "order_type"

        /**
         * queueId is the id of the clock-in record being updated (null for a new one), clockInTime
         * its time; workOrder and orderType are set for a business-trip clock-in.
         */
        @JvmStatic
        fun newIntent(
            context: Context,
            title: String,
            event: AttendanceEvent,
            config: AttendanceConfig,
            address: AddressBean?,
            queueId: String? = null,
            clockInTime: Long? = null,
            workOrder: OAWorkOrderBean? = null,
            orderType: OrderType? = null
        ): Intent = Intent(context, ClockInMapActivity::class.java)
            .putExtra(EXTRA_TITLE, title)
            .putExtra(EXTRA_EVENT, event)
            .putExtra(EXTRA_CONFIG, config)
            .putExtra(EXTRA_ADDRESS, address)
            .putExtra(EXTRA_QUEUE_ID, queueId)
            .putExtra(EXTRA_CLOCK_IN_TIME, clockInTime ?: 0L)
            .putExtra(EXTRA_WORK_ORDER, workOrder)
            .putExtra(EXTRA_ORDER_TYPE, orderType)
    }

    /**
     * Holds the screen's state; viewModels scopes it to this activity, so it outlives
     * configuration changes.
     */
    val viewModel by viewModels<ClockInMapViewModel>()
    /**
     * Assigned in initData. Reading it earlier throws, so the map methods below may only run after
     * initData.
     */
    lateinit var mapObserver: MapViewLifecycleBoundObserver
    private lateinit var binding: ActivityClockInMapBinding

    override fun getLayoutResId() = R.layout.activity_clock_in_map

    override fun initData(savedInstanceState: Bundle?) {
        binding = ActivityClockInMapBinding.bind(bindingRootView)
        // Each serializable extra is cast to a nullable type, so a missing extra leaves the
        // view-model value null instead of throwing.
        viewModel.locationState = intent.getSerializableExtra(EXTRA_EVENT) as AttendanceEvent?
        viewModel.attendanceConfig = intent.getSerializableExtra(EXTRA_CONFIG) as AttendanceConfig?
        viewModel.address = intent.getSerializableExtra(EXTRA_ADDRESS) as AddressBean?
        viewModel.replaceId = intent.getStringExtra(EXTRA_QUEUE_ID) ?: ""
        // newIntent stores 0 for a null clockInTime, so 0 here means no earlier clock-in time, the
        // same as a missing extra.
        viewModel.lastUpdateTime = intent.getLongExtra(EXTRA_CLOCK_IN_TIME, 0L)
        viewModel.workOrder = intent.getSerializableExtra(EXTRA_WORK_ORDER) as OAWorkOrderBean?
        viewModel.tripType = intent.getSerializableExtra(EXTRA_ORDER_TYPE) as OrderType?
        // 出差打卡的目标是工单地址
        viewModel.targetAddress = viewModel.workOrder?.address
        showTitle(intent.getStringExtra(EXTRA_TITLE))

        // The map is set up before the observer is registered. addObserver then brings it up to
        // the activity's current lifecycle state.
        mapObserver = MapViewLifecycleBoundObserver(this, textureMapView = binding.mapView).also { it.setupMap() }
        lifecycle.addObserver(mapObserver)

        refreshTime()
        binding.clockInButton.setOnClickListener {
            // The remark is read from the input at tap time, so the handler sees the latest text.
            // The loading popup goes up before the handler starts.
            viewModel.remark = binding.addressInput.text.toString()
            showLoadingPopup()
            ClockInClickHandler(this).invoke(it)
        }
        binding.refreshButton.setOnClickListener { locate() }
        binding.locationIcon.setOnClickListener {
            // Without a current address the tap does nothing. Otherwise the map recentres on it at
            // zoom 16.5, the level also used after locating.
            val latLng = viewModel.address?.toLatLng() ?: return@setOnClickListener
            mapObserver.animateToLocation(latLng.latitude, latLng.longitude, 16.5f)
        }
        binding.photoImage.setOnClickListener { takeClockInPhoto() }
        // 返回时通知考勤页刷新
        toolbarBack?.setOnClickListener(CloseClickListener(this))

        // 选择地址：工单改地址，日常选考勤地点
        val mapSelectLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // The chosen address comes back under RESULT_ADDRESS. It is handled only when the
            // result is OK and the extra is present, so a cancelled pick changes nothing.
            val address = it.data?.getSerializableExtra("RESULT_ADDRESS") as AddressBean?
            if (it.resultCode == Activity.RESULT_OK && address != null) {
                showLoadingPopup()
                AddressSelectedHandler(this).invoke(address)
            }
        }
        binding.topPanel.setOnClickListener {
            // With a work order, the target is edited on the map picker, seeded with the current
            // target. Otherwise the user picks one of the configured everyday addresses.
            if (viewModel.workOrder != null) {
                mapSelectLauncher.launch(
                    Intent(this, MapSelectionActivity::class.java)
                        .putExtra("extra_address_bean", viewModel.targetAddress)
                )
            } else {
                // Each configured address is labelled by its description, falling back to its
                // address text, and the list is sorted by DistanceComparator. With no settings
                // loaded, the items are null.
                val dialog = SelectTargetLocationDialog<Any>(this)
                dialog.title = getString(R.string.activity_clock_in_map_select_address)
                dialog.items = viewModel.attendanceConfig?.everydayAddressList
                    ?.map { DialogBottomItem<Any>(it.desc ?: it.address, it) }
                    ?.sortedWith(DistanceComparator(this))
                // The current default is preselected, and AddressSelectHandler receives the
                // choice.
                dialog.selectedValue = viewModel.defaultAddress
                dialog.onItemSelected = AddressSelectHandler(this)
                dialog.popupInfo = PopupInfo()
                dialog.show()
            }
        }

        // Draws the screen once from the intent's data. A location is requested only when no
        // address was passed in.
        onConfigLoaded()
        if (viewModel.address == null) locate()
    }

    /**
     * Shows the current date, weekday and time in the header.
     */
    fun refreshTime() {
        val time = Date()
        // Locale.CHINA gives the weekday its Chinese name. All three texts come from one Date, so
        // they agree. They stay fixed until refreshTime runs again after locating.
        binding.dateText.text = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(time)
        binding.weekText.text = SimpleDateFormat("EEEE", Locale.CHINA).format(time)
        binding.timeText.text = SimpleDateFormat("HH:mm:ss", Locale.CHINA).format(time)
    }

    /**
     * Called once the attendance settings are known: the configured address nearest to the
     * current one becomes the default target, then the texts and the target overlay follow.
     */
    fun onConfigLoaded() {
        // When nearestAddress gives null, the previous default stays. The texts are then written
        // before the overlay is drawn.
        viewModel.nearestAddress()?.let { viewModel.defaultAddress = it }
        updateAddress()
        drawTargetOverlay()
    }

    /**
     * Locates the device, then reloads the settings (their observer redraws the screen).
     */
    private fun locate() {
        showLoadingPopup()
        // A denied permission dismisses the loading popup so it does not stay up. On success the
        // fix becomes an AddressBean, with addrStr as both address and description.
        withLocationPermission(denied = { dismissLoading() }) { location ->
            viewModel.address = AddressBean(
                address = location.addrStr,
                lat = location.latitude,
                lng = location.longitude,
                province = location.province,
                city = location.city,
                district = location.district,
                street = location.street,
                desc = location.addrStr
            )
            dismissLoading()
            refreshTime()
            mapObserver.animateToLocation(location.latitude, location.longitude, 16.5f)
            // Observed with this activity as owner, so the settings observer only runs while the
            // screen is active.
            viewModel.loadConfig().observe(this, AttendanceConfigObserver(this))
        }
    }

    /**
     * Writes the current address, the target address, the distance between them and whether it
     * lies within the clock-in scope.
     */
    fun updateAddress() {
        // A work-order target wins over the default configured address. The current address shows
        // its description, then its address text, then nothing.
        val target = viewModel.targetAddress ?: viewModel.defaultAddress
        binding.addressText.text = viewModel.address?.desc ?: viewModel.address?.address ?: ""
        val distance = LocationHelper.distance(viewModel.address?.toLatLng(), target?.toLatLng())
        binding.distanceText.text = distance?.let {
            // The distance is truncated to whole metres, so 123.9 becomes "123m". A null distance
            // leaves the text empty.
            getString(R.string.attendance_scope_out_clock_in_distance, "${it.toInt()}m")
        } ?: ""
        binding.statusText.setText(
            if (viewModel.isInScope()) R.string.view_attendance_scope_in else R.string.view_attendance_scope_out
        )
    }

    /**
     * Marks the target address on the map, replacing any earlier marker.
     */
    fun drawTargetOverlay() {
        // With no target, or a target without coordinates, this returns before clearing, so the
        // map keeps what it shows.
        val latLng = (viewModel.targetAddress ?: viewModel.defaultAddress)?.toLatLng() ?: return
        // Clearing first keeps a single target marker, shown as an info window anchored at the
        // target.
        mapObserver.baiduMap?.clear()
        val icon = ImageView(this).apply {
            setImageResource(R.drawable.icon_map_target_location_red)
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
        mapObserver.baiduMap?.showInfoWindow(InfoWindow(icon, latLng, 0))
    }

    /**
     * Shows the uploaded clock-in photo.
     */
    fun updatePhoto() {
        binding.photoImage.visibility = View.VISIBLE
        binding.photoImage.loadImage(viewModel.photoUrl)
    }

    /**
     * Takes a photo and uploads it; the upload's result goes to UploadResultObserver.
     */
    private fun takeClockInPhoto() {
        takePhoto(this, cancel = {}) { medias ->
            val media = medias.firstOrNull() ?: return@takePhoto
            // Only the first captured media is used. The file keeps both its resolved path and the
            // media's own path string.
            val file = FileBean(url = media.getMediaPath(), uriStr = media.path)
            // The upload runs inside the flow builder, which passes its collector to
            // UploadPhotoFlow. A thrown error goes to UploadPhotoErrorHandler with the catch
            // block's collector. asLiveData starts the flow once observed, and
            // UploadResultObserver receives each value while this activity is active.
            flow { UploadPhotoFlow(viewModel, file, this) }
                .catch { UploadPhotoErrorHandler(this, it) }
                .asLiveData()
                .observe(this, UploadResultObserver(this))
        }
    }
}
