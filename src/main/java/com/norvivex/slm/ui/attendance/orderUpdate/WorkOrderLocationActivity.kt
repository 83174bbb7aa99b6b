/*
 * Shows a work order's customer location on a Baidu map and lets the user start navigation, call
 * the contact, or pick a new address. createIntent packs the order and trip type as extras, and
 * initData reads them back into WorkOrderLocationViewModel, where WorkOrderInfoObserver watches
 * the order LiveData. The map view follows the activity lifecycle through
 * MapViewLifecycleBoundObserver. The new address chosen in MapSelectionActivity goes to
 * LocationResultCallback, and setCircleOptions marks a point on the map.
 */
package com.norvivex.slm.ui.attendance.orderUpdate

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import android.widget.ImageView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.annotation.StringRes
import app.attendance.workorder.coroutine.LocationResultCallback
import app.attendance.workorder.coroutine.WorkOrderInfoObserver
import app.ext.callPhone as dialPhone
import app.ext.getStringRes
import app.ext.showBottomListPop
import app.model.enums.OrderType
import app.map.util.MapNavigator
import app.ext.showToast
import app.ktx.core.view.throttleClick
import com.baidu.mapapi.map.InfoWindow
import com.baidu.mapapi.map.MyLocationConfiguration
import com.baidu.mapapi.model.LatLng
import com.norvivex.slm.R
import com.norvivex.slm.bean.DialogBottomItem
import com.norvivex.slm.bean.OAWorkOrderBean
import com.norvivex.slm.databinding.ActivityWorkOrderLocationBinding
import com.norvivex.slm.ui.map.MapSelectionActivity
import com.mitara.base.activity.BaseActivity
import com.mitara.bdmap.MapViewLifecycleBoundObserver

class WorkOrderLocationActivity : BaseActivity() {
    companion object {
        @JvmStatic
        fun createIntent(context: Context, bean: OAWorkOrderBean?, type: OrderType): Intent {
            val intent = Intent(context, WorkOrderLocationActivity::class.java)
            intent.putExtra("work_order", bean)
            intent.putExtra("trip_type", type)
            return intent
        }
    }

    val viewModel by viewModels<WorkOrderLocationViewModel>()
    /**
     * Assigned in initData, so calling setCircleOptions before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mapObserver: MapViewLifecycleBoundObserver
    lateinit var binding: ActivityWorkOrderLocationBinding
    override fun getLayoutResId() = R.layout.activity_work_order_location

    @SuppressLint("SetTextI18n")
    override fun initData(savedInstanceState: Bundle?) {
        binding = ActivityWorkOrderLocationBinding.bind(bindingRootView)
        val observer = MapViewLifecycleBoundObserver(this, mapView = binding.mapView)
            .also {
                it.setupMap()
            }
        lifecycle.addObserver(observer)
        mapObserver = observer
        // baiduMap is nullable, so this setting is silently skipped when the map is not ready; the
        // null last argument leaves the default location marker.
        mapObserver.baiduMap?.setMyLocationConfiguration(
            MyLocationConfiguration(
                MyLocationConfiguration.LocationMode.NORMAL,
                true,
                null
            )
        )
        viewModel.workOrderLiveData.observe(this, WorkOrderInfoObserver(this))
        // A missing extra leaves the order null, so the toolbar title below falls back to an empty
        // string.
        viewModel.workOrderLiveData.value = intent.getSerializableExtra("work_order") as OAWorkOrderBean?
        viewModel.tripType = intent.getSerializableExtra("trip_type") as OrderType?

        val title: String = viewModel.workOrderLiveData.value?.customerName ?: ""
        setToolbarVisible(true)
        toolbarTitle?.text = title
        binding.btnNavigate.setOnClickListener {
            val bean = viewModel.getWorkOrder()
            // The label prefers the address description over the street address; missing
            // coordinates become 0.0, 0.0.
            val name = bean?.address?.desc ?: bean?.address?.address
            val lat = bean?.address?.lat ?: 0.0
            val lng = bean?.address?.lng ?: 0.0
            // Only this navigator holds the destination; the second one below is used just to
            // check which apps are installed.
            val navUtils = MapNavigator(
                this, toName = name, lat = lat, lng = lng
            )
            val dialogTitle = getString(R.string.activity_work_order_location_navigate_hint)

            // Offer only the navigation apps that are installed, falling back to Gaode
            val checker = MapNavigator(this)
            val apps = ArrayList<MapApp>()
            if (checker.isAppInstalled("com.autonavi.minimap")) {
                apps.add(MapApp.GAO_DE)
            }
            if (checker.isAppInstalled("com.baidu.BaiduMap")) {
                apps.add(MapApp.BAI_DU)
            }
            if (checker.isAppInstalled("com.tencent.map")) {
                apps.add(MapApp.TENCENT)
            }
            if (apps.isEmpty()) {
                apps.add(MapApp.GAO_DE)
            }
            // Each item carries its MapApp as the value, which the tap handler reads back to pass
            // its type to navigate.
            val items = apps.map { DialogBottomItem(getStringRes(it.appName), it) }
            showBottomListPop(dialogTitle, items = items) { app: DialogBottomItem<MapApp>, _: Int ->
                navUtils.navigate(app.value!!.type)
            }
        }
        binding.btnTel.throttleClick {
            val tel: String? = viewModel.workOrderLiveData.value?.contactPhone
            // A null or empty number shows a toast instead of opening the dialer.
            if (tel.isNullOrEmpty()) {
                showToast(getString(R.string.activity_work_order_location_tel_is_null))
            } else {
                dialPhone(tel)
            }
        }

        // Result launchers must be registered before the activity is started, so this happens once
        // here and not inside the click listener.
        val mapSelectedActivityLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            LocationResultCallback(this)
        )

        binding.btnUpdateAddress.throttleClick {
            val bean = viewModel.getWorkOrder()
            bean?.address?.toLatLng()
            val addressBean = bean?.address
            val updateMapIntent = Intent(this, MapSelectionActivity::class.java)
            // The current address, possibly null, is passed so the picker can start from it.
            updateMapIntent.putExtra("extra_address_bean", addressBean)
            mapSelectedActivityLauncher.launch(updateMapIntent)
        }
    }

    /**
     * appName labels the entry in the bottom list, and type is the value handed to
     * MapNavigator.navigate.
     */
    enum class MapApp(
        @StringRes val appName: Int,
        val type: Int
    ) {
        BAI_DU(R.string.app_baidu_map, 1),
        GAO_DE(R.string.app_gaode_map, 2),
        TENCENT(R.string.app_tencent_map, 3)
    }

    /**
     * Clears every overlay and info window on the map, then places a red target icon as an info
     * window anchored at the given point with no vertical offset.
     */
    fun setCircleOptions(lng: LatLng) {
        mapObserver.baiduMap?.clear()
        val iconView = ImageView(this).also {
            it.setImageResource(R.drawable.icon_map_target_location_red)
            it.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
        mapObserver.baiduMap?.showInfoWindow(InfoWindow(iconView, lng, 0))
    }

}
