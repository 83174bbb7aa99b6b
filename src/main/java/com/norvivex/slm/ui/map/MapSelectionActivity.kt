/*
 * Lets the user pick an address on a Baidu map and return it to the caller. It reads an optional
 * starting address from the launch intent and copies it into the view model. It shows the view
 * model's address list, which holds nearby POIs or keyword suggestions, through
 * MapAddressObserver. A click on a row moves the map marker, and Sure sends back the item that
 * AddressSelectionHolder reports as selected. The location-permission callback stores the device
 * position and, when no usable start coordinates exist, replaces them and searches nearby again.
 */
package com.norvivex.slm.ui.map

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.activity.viewModels
import androidx.recyclerview.widget.RecyclerView
import app.flow.ext.withLocationPermission
import app.map.listener.AddressSelectionHolder
import app.map.listener.MapAddressObserver
import app.map.listener.MapEditorActionListener
import app.ext.setupDefaultLayouts
import app.ext.setupRecyclerView
import app.res.ids.CollectionUtils.ViewUtils.hideKeyboard
import app.res.ids.CollectionUtils.ViewUtils.showToast
import com.baidu.mapapi.map.InfoWindow
import com.dorvovio.library.MultiTypeLayout
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.norvivex.slm.R
import com.norvivex.slm.bean.AddressBean
import com.norvivex.slm.databinding.ActivityMapSelectionBinding
import com.mitara.base.activity.AbstractKeyboardActivity
import com.mitara.base.adapter.BindItemAdapter
import com.mitara.bdmap.MapViewLifecycleBoundObserver

class MapSelectionActivity : AbstractKeyboardActivity() {

    lateinit var binding: ActivityMapSelectionBinding
    lateinit var mapObserver: MapViewLifecycleBoundObserver
    lateinit var smartRefreshLayout: SmartRefreshLayout
    lateinit var multiTypeLayout: MultiTypeLayout
    lateinit var recyclerView: RecyclerView
    val viewModel: MapSelectionViewModel by viewModels()
    val adapter = BindItemAdapter()
    /**
     * Registered with the adapter for AddressBean rows; its callback marks the clicked address on
     * the map, and the Sure button reads the selection back from it.
     */
    val addressClickHandler = AddressSelectionHolder { showAddress(it) }

    /**
     * A null bean falls back to centerLat/centerLng with an empty desc. The method returns early
     * when toLatLng gives null. It needs mapObserver to be set up, so it can only run after
     * onCreate has created it.
     */
    fun showAddress(bean: AddressBean?) {
        val address = bean ?: AddressBean(
            desc = "",
            lng = viewModel.centerLng,
            lat = viewModel.centerLat
        )  // 如果没有指定地址，则使用中心地址

        val latLng = address.toLatLng() ?: return

        // Clearing first keeps a single marker on the map, because each call adds a new info
        // window.
        mapObserver.baiduMap?.clear()
        // 添加标记
        mapObserver.baiduMap?.showInfoWindow(
            InfoWindow(
                ImageView(this).apply {
                    setImageResource(R.drawable.icon_map_targe_location)
                    layoutParams = ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                },
                latLng,
                0
            )
        )
        // 移动到地址位置
        mapObserver.animateToLocation(latLng.latitude, latLng.longitude, 16.5f)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMapSelectionBinding.inflate(LayoutInflater.from(this))
        setContentView(binding.root)

        // 初始化地图观察者
        mapObserver = MapViewLifecycleBoundObserver(
            owner = this,
            mapView = binding.mapView
        ).apply {
            setupMap()
        }
        lifecycle.addObserver(mapObserver)

        // 获取传入的地址
        val initialAddress = intent.getSerializableExtra("extra_address_bean") as AddressBean?
        viewModel.selectedAddress = initialAddress
        // Without the extra, all four fields stay null, so no initial marker is drawn and the
        // location callback provides the start point.
        viewModel.latitude = initialAddress?.lat
        viewModel.longitude = initialAddress?.lng
        viewModel.keyword = initialAddress?.desc
        viewModel.city = initialAddress?.city

        // 设置搜索框初始值
        binding.edit.setText(viewModel.keyword ?: "")

        // 初始化刷新和加载组件
        smartRefreshLayout = binding.commonList.smartRefreshLayout
        // Both are disabled, so the list changes only through the nearby search or a keyword
        // search.
        smartRefreshLayout.setEnableLoadMore(false)
        smartRefreshLayout.setEnableRefresh(false)

        multiTypeLayout = binding.commonList.multiTypeLayout
        multiTypeLayout.setupDefaultLayouts(this)
        recyclerView = multiTypeLayout.findViewById(R.id.recyclerView)
        adapter.register(AddressBean::class.java, addressClickHandler)
        recyclerView.setupRecyclerView(adapter = adapter)
        // 设置观察者
        viewModel.addressList.observe(this, MapAddressObserver(this))

        binding.tvCancel.setOnClickListener { finish() }
        binding.tvSure.setOnClickListener {
            // With no selection, Sure shows a hint and the activity stays open.
            if (addressClickHandler.getSelectedItem() == null) {
                showToast(getString(R.string.activity_map_selection_hint))
            } else {
                setResult(RESULT_OK, Intent().putExtra("RESULT_ADDRESS", addressClickHandler.getSelectedItem()))
                finish()
            }
        }
        binding.edit.setOnEditorActionListener(MapEditorActionListener(this))
        binding.ivSearch.setOnClickListener {
            hideKeyboard(binding.edit)
            viewModel.keyword = binding.edit.text.toString()
            val keyword = viewModel.keyword
            // Empty text stops here and leaves the current list as it is; whitespace-only text
            // still searches.
            if (keyword.isNullOrEmpty()) return@setOnClickListener
            // Old rows are removed before suggestions arrive, and the layout is switched to state
            // 1, as for the initial search.
            adapter.clearItems()
            adapter.notifyDataSetChanged()
            multiTypeLayout.showOnly(1)
            viewModel.requestSuggestions(keyword)
        }
        binding.ivCurrentPosition.setOnClickListener {
            // Uses the last stored device position, which is only set once the location callback
            // has run.
            showAddress(AddressBean(lng = viewModel.centerLng, lat = viewModel.centerLat))
        }

        multiTypeLayout.showOnly(1)
        // This search starts at once, before any device location is known.
        viewModel.searchNearbyPois()

        // 显示初始地址
        if (viewModel.latitude != null && viewModel.longitude != null) {
            showAddress(
                AddressBean(
                    desc = viewModel.keyword,
                    lat = viewModel.latitude!!,
                    lng = viewModel.longitude!!
                )
            )
        }

        withLocationPermission { location ->
            viewModel.centerLat = location.latitude
            viewModel.centerLng = location.longitude
            // A coordinate of -1.0 is handled like a missing one. For example, an intent address
            // with lat -1.0 is replaced by the device location, and the marker and nearby search
            // are redone.
            if (viewModel.latitude == null ||
                viewModel.longitude == null ||
                viewModel.longitude == -1.0 ||
                viewModel.latitude == -1.0
            ) {
                viewModel.latitude = location.latitude
                viewModel.longitude = location.longitude
                // Both values were just assigned from the location, so this check always passes at
                // this point.
                if (viewModel.latitude != null && viewModel.longitude != null) {
                    showAddress(AddressBean(desc = viewModel.keyword, lat = viewModel.latitude!!, lng = viewModel.longitude!!))
                    multiTypeLayout.showOnly(1)
                    viewModel.searchNearbyPois()
                }
            }
        }
    }
}
