/*
 * Shows one location on an embedded Baidu map and lets the user choose a map app to navigate
 * there. onCreate ties the map view to the activity lifecycle through an observer, reads the place
 * from the intent, pins it and zooms in. The navigate button offers map apps found by package
 * checks and passes the chosen one's type to a navigator built for the target.
 */
package com.norvivex.slm.ui.map.details

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.annotation.StringRes
import app.map.util.MapNavigator
import app.ext.showBottomListPop as showBottomSheet
import com.baidu.mapapi.map.InfoWindow
import com.baidu.mapapi.model.LatLng
import com.norvivex.slm.R
import com.norvivex.slm.bean.DialogBottomItem
import com.norvivex.slm.databinding.ActivityMapDetailsBinding
import com.mitara.base.activity.AbstractKeyboardActivity
import com.mitara.bdmap.MapViewLifecycleBoundObserver

class MapDetailsActivity : AbstractKeyboardActivity() {

    lateinit var binding :ActivityMapDetailsBinding
    lateinit var mapObserver: MapViewLifecycleBoundObserver

    /**
     * Each entry pairs a display-name string with the type number that navigate receives when that
     * app is picked.
     */
    enum class MapApp(
        @StringRes val appName: Int,
        val type: Int
    ) {
        BAI_DU(R.string.app_baidu_map, 1),
        GAO_DE(R.string.app_gaode_map, 2),
        TENCENT(R.string.app_tencent_map, 3);
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMapDetailsBinding.inflate(LayoutInflater.from(this))
        setContentView(binding.root)
        mapObserver = MapViewLifecycleBoundObserver(this, mapView = binding.mapView)
        mapObserver.setupMap()
        // The map is set up before the observer is registered, so the observer receives lifecycle
        // events for a map that is already configured.
        lifecycle.addObserver(mapObserver)
        val city = intent.getStringExtra("extra_city")
        val address = intent.getStringExtra("extra_address")
        // Missing coordinate extras default to 0.0, which would place the pin at latitude 0,
        // longitude 0.
        val lat =  intent.getDoubleExtra("extra_lat", 0.0)
        val lng =  intent.getDoubleExtra("extra_lng", 0.0)
        binding.tvAddressDesc.text = city
        binding.tvAddress.text = address
        val target = LatLng(lat, lng)

        // baiduMap is nullable, so clearing and showing the pin are both skipped when it is null.
        mapObserver.baiduMap?.clear()

        val markerView = ImageView(this).apply {
            setImageResource(R.drawable.icon_map_targe_location)
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
        // The pin is an InfoWindow holding the image view, drawn at the target with a vertical
        // offset of 0.
        val markerInfoWindow = InfoWindow(markerView, target, 0)
        mapObserver.baiduMap?.showInfoWindow(markerInfoWindow)
        mapObserver.animateToLocation(target.latitude,target.longitude,16.5f)

        binding.tvCancel.setOnClickListener {
            finish()
        }
        binding.tvSure.setOnClickListener {
            finish()
        }
        binding.btnNavigate.setOnClickListener {
            // The destination name is the city, or the address when the city extra is missing.
            val navigator = MapNavigator(this, toName = city ?: address, lat = lat, lng = lng)
            val mapApps = buildList {
                // This second navigator has no target and is used only for the package checks.
                val mapNavigator = MapNavigator(this@MapDetailsActivity)
                if (mapNavigator.isAppInstalled("com.autonavi.minimap")) {
                    add(MapApp.GAO_DE)
                }
                if (mapNavigator.isAppInstalled("com.baidu.BaiduMap")) {
                    add(MapApp.BAI_DU)
                }
                if (mapNavigator.isAppInstalled("com.tencent.map")) {
                    add(MapApp.TENCENT)
                }
                // When none of the three packages is found, Gaode is still offered.
                if (isEmpty()) {
                    // 默认添加高德地图选项
                    add(MapApp.GAO_DE)
                }
            }
            // Each item keeps its MapApp as value, so the non-null assertion in the click handler
            // holds for these items.
            val mapAppItems:List<DialogBottomItem<MapApp>> = mapApps.map { mapApp -> DialogBottomItem(getString(mapApp.appName), value = mapApp) }
            showBottomSheet(
                title = getString(R.string.activity_work_order_location_navigate_hint),
                itemClick = { app, _ ->
                    navigator.navigate(app.value!!.type)
                },
                items = mapAppItems)
        }

    }

}
