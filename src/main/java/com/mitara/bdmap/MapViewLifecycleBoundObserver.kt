/*
 * Binds a Baidu MapView or TextureMapView to lifecycle events and configures the map. setupMap
 * must run first, because it stores baiduMap and installs a listener that passes the final camera
 * target to onMapStatusChangeFinish. Pause, resume and destroy events are forwarded to whichever
 * view exists.
 */
package com.mitara.bdmap

import android.view.View
import android.widget.ImageView
import android.widget.ZoomControls
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import com.baidu.mapapi.map.BaiduMap
import com.baidu.mapapi.map.MapStatus
import com.baidu.mapapi.map.MapStatusUpdateFactory
import com.baidu.mapapi.map.MapView
import com.baidu.mapapi.map.TextureMapView
import com.baidu.mapapi.model.LatLng

open class MapViewLifecycleBoundObserver(
    val owner: LifecycleOwner,
    val mapView: MapView? = null,
    val textureMapView: TextureMapView? = null,
    val onMapStatusChangeFinish: (LatLng) -> Unit = {}
) : LifecycleObserver {
    // Null until setupMap runs and again after onDestroy; every use goes through ?., so calls made
    // in those states do nothing.
    var baiduMap: BaiduMap? = null

    fun animateToLocation(latitude: Double, longitude: Double, zoom: Float) {
        val mapStatusUpdate = MapStatusUpdateFactory.newMapStatus(
            MapStatus.Builder().target(
                LatLng(latitude, longitude)
            ).zoom(zoom).build()
        )
        baiduMap?.animateMapStatus(mapStatusUpdate)
    }

    fun setupMap() {
        // At least one view is required; if both are given, mapView is tried first for the child
        // lookup and for baiduMap, while both still get their controls hidden and lifecycle calls.
        if (mapView == null && textureMapView == null) {
            throw RuntimeException("MapView or TextureMapView Must exist one")
        }
        // Hide the map's built-in control view at child index 1
        val child1: View? = mapView?.getChildAt(1) ?: textureMapView?.getChildAt(1)
        if (child1 != null) {
            // Only an ImageView or ZoomControls at that index is hidden, so a different child
            // there is left visible.
            if (child1 is ImageView || child1 is ZoomControls) {
                child1.visibility = View.INVISIBLE
            }
        }
        mapView?.showScaleControl(false)
        mapView?.showZoomControls(false)
        textureMapView?.showScaleControl(false)
        textureMapView?.showZoomControls(false)

        baiduMap = mapView?.map ?: textureMapView?.map
        baiduMap?.isMyLocationEnabled = true
        baiduMap?.uiSettings?.isCompassEnabled = false
        baiduMap?.clear()
        baiduMap?.setOnMapStatusChangeListener(object : BaiduMap.OnMapStatusChangeListener {
            override fun onMapStatusChangeStart(status: MapStatus?) {
            }

            override fun onMapStatusChangeStart(status: MapStatus?, reason: Int) {
            }

            override fun onMapStatusChange(status: MapStatus?) {
            }

            override fun onMapStatusChangeFinish(status: MapStatus?) {
                // A null status or target returns early, so the callback only ever receives a
                // non-null LatLng.
                this@MapViewLifecycleBoundObserver.onMapStatusChangeFinish(status?.target ?: return)
            }
        })
    }

    @OnLifecycleEvent(value = Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        // The map is cleared before the views are destroyed, and baiduMap is nulled last, so later
        // animateToLocation calls become no-ops.
        baiduMap?.isMyLocationEnabled = false
        baiduMap?.clear()
        textureMapView?.onDestroy()
        mapView?.onDestroy()
        baiduMap = null
    }

    @OnLifecycleEvent(value = Lifecycle.Event.ON_PAUSE)
    fun onPause() {
        textureMapView?.onPause()
        mapView?.onPause()
    }

    @OnLifecycleEvent(value = Lifecycle.Event.ON_RESUME)
    fun onResume() {
        textureMapView?.onResume()
        mapView?.onResume()
    }


}
