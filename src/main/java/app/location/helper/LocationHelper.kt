/*
 * Wraps a single Baidu LocationClient that is built lazily from a weakly held context, and fans
 * its results out to observers keyed in cache.models. startLocation, or Builder.bind, stores an
 * observer model under a key, applies the builder's options, and then either starts the client or
 * asks it for a fresh fix. Each received fix is logged by result code. The client is then stopped
 * if no models remain, the cached locations are cleared, and a LocationNotifyTask carrying the fix
 * is posted to the cache's handler. When callers remove entries from the cache, as
 * ViewDetachListener does, they call stopLocationIfIdle to shut the client down. appContext must
 * be set before any call that needs the client.
 */
package app.location.helper

import android.app.Notification
import android.content.Context
import android.util.Log
import androidx.fragment.app.FragmentActivity
import app.location.helper.listener.LocationObserver
import app.map.notify.LocationCache
import app.map.notify.LocationNotifyTask
import com.baidu.location.BDAbstractLocationListener
import com.baidu.location.BDLocation
import com.baidu.location.LocationClient
import com.baidu.location.LocationClientOption
import com.baidu.mapapi.model.LatLng
import com.baidu.mapapi.utils.DistanceUtil
import com.mitara.bdmap.ActivityLocationReleaseObserver
import com.mitara.bdmap.model.BDLocationModel
import java.lang.ref.WeakReference

/**
 * 1 请求定位
 * 2 关闭定位
 */
object LocationHelper {

    /**
     * Must be set before the first client access. Once the referenced context is collected,
     * getLocationClient throws.
     */
    var appContext: WeakReference<Context>? = null

    var notification: Notification? = null

    /**
     * The lazy block runs only once. If appContext is null at that first access, the cached value
     * stays null, and getLocationClient keeps throwing RuntimeException even after appContext is
     * set later.
     */
    private val clientLazy by lazy {
        appContext?.get()?.let { LocationClient(it) }
    }

    /**
     * Throws NullPointerException when the context is missing, and RuntimeException when the lazy
     * client is null.
     */
    fun getLocationClient(): LocationClient {

        if (appContext?.get() == null) throw NullPointerException("application 为空，请先初始化 LocationHelper.init(application: Application)")

        return clientLazy ?: throw RuntimeException("LocationClient 创建失败")
    }

    val cache = LocationCache()

    /**
     * needModel is not applied to the client option. It is only copied into the stored
     * BDLocationModel.
     */
    class Builder {
        var locationMode: LocationClientOption.LocationMode = LocationClientOption.LocationMode.Hight_Accuracy
        var coordType: String = "bd09ll"
        var scanSpan: Int = 1000
        var needAddress: Boolean = true
        var openGps: Boolean = true
        var locationNotify: Boolean = true
        var needLocationDescribe: Boolean = true
        var needPoiList: Boolean = true
        var needModel: Boolean = true
        var ignoreKillProcess: Boolean = true

        /**
         * 以 activity 类名 + tag 为键注册定位观察者，并绑定 activity 的生命周期
         */
        fun bind(activity: FragmentActivity, observer: LocationObserver, tag: String?) {
            // The tag is concatenated as-is, so activity MapActivity with tag "a" gives
            // "MapActivitya", and a null tag gives "MapActivitynull". Reusing the same key
            // replaces the earlier observer.
            val key = activity::class.java.simpleName + tag
            startLocation(key, observer, this)
            activity.lifecycle.addObserver(ActivityLocationReleaseObserver(activity, tag))
        }
    }

    var locationListener = object : BDAbstractLocationListener() {
        override fun onReceiveLocation(bdLocation: BDLocation?) {
            bdLocation?.let {

                // locType 为百度定位 SDK 返回的结果码
                when (it.locType) {
                    // Each recognised code only logs. No code is filtered out, so failure results
                    // also reach the notify step below.
                    62 -> {
                        Log.e(
                            LocationHelperTags.TAG,
                            "定位失败,无法获取有效定位依据，请检查运营商网络或者WiFi网络是否正常开启，尝试重新请求定位"
                        )
                    }
                    63 -> {
                        Log.e(
                            LocationHelperTags.TAG,
                            "网络异常"
                        )
                    }
                    66 -> {
                        Log.e(
                            LocationHelperTags.TAG,
                            "离线定位结果"
                        )
                    }
                    67 -> {
                        Log.e(
                            LocationHelperTags.TAG,
                            "离线定位失败"
                        )
                    }
                    161 -> {
                        Log.e(
                            LocationHelperTags.TAG,
                            "网络定位成功"
                        )
                    }
                    162 -> {
                        Log.e(
                            LocationHelperTags.TAG,
                            "请求串密文解析失败,一般是由于客户端SO文件加载失败造成，请严格参照开发指南或demo开发，放入对应SO文件"
                        )
                    }
                    167 -> {
                        Log.e(
                            LocationHelperTags.TAG,
                            "服务端定位失败,请您检查是否禁用获取位置信息权限，尝试重新请求定位"
                        )
                    }
                    505 -> {
                        Log.e(
                            LocationHelperTags.TAG,
                            "AK不存在或者非法"
                        )
                    }
                    else -> Unit
                }

                try {
                    // Runs before posting, so the client is stopped once every model has been
                    // removed. Any Throwable here, such as getLocationClient failing, is swallowed
                    // and the fix is dropped.
                    stopLocationIfIdle()

                    cache.locations.clear()
                    // The cached location list is emptied each time before the newest fix is
                    // handed to LocationNotifyTask.
                    cache.handler.post(LocationNotifyTask(cache, it))
                } catch (e: Throwable) {
                }
            }
        }
    }

    /**
     * Returns null instead of throwing when the distance cannot be computed, or either point is
     * missing.
     */
    fun distance(lng1: LatLng?, lng2: LatLng?): Double? {
        // Either point being null gives null rather than a distance.
        if (lng1 == null || lng2 == null) return null
        return try {
            DistanceUtil.getDistance(lng1, lng2)
        } catch (e: Throwable) {
            e.printStackTrace()
            null
        }
    }

    /**
     * 关闭通知栏
     */
    fun disableForeground() {
        try {

            // The check and checkNotNull failures throw IllegalStateException, which the catch
            // below prints, so this method does not throw for a missing context or client.
            check(appContext?.get() != null) { "application 为空，请先初始化 LocationHelper.init(application: Application)" }

            val client = checkNotNull(clientLazy) { "LocationClient 创建失败" }

            client.disableLocInForeground(true)

        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    fun stopLocationIfIdle() {
        // Unregisters the listener before stopping, so a later startLocation registers it exactly
        // once again.
        if (cache.models.isEmpty()) {
            getLocationClient().unRegisterLocationListener(locationListener)
            getLocationClient().stop()
        }
    }

    /**
     * Returns LocationHelper itself so that calls can be chained.
     */
    fun startLocation(tag: String, observer: LocationObserver, builder: Builder): LocationHelper {
        with(getLocationClient()) {
            val option = LocationClientOption().apply {
                setLocationMode(builder.locationMode)
                setCoorType(builder.coordType)
                setScanSpan(builder.scanSpan)
                setIsNeedAddress(builder.needAddress)
                setOpenGps(builder.openGps)
                setLocationNotify(builder.locationNotify)
                setIsNeedLocationDescribe(builder.needLocationDescribe)
                setIsNeedLocationPoiList(builder.needPoiList)
                setIgnoreKillProcess(builder.ignoreKillProcess)
                setEnableSimulateGps(false)
            }
            // There is one shared client, so the options from the latest call replace earlier ones
            // for every registered observer.
            setLocOption(option)

            // The new model starts with zero coordinates and 0L, and carries this builder's
            // scanSpan and needModel.
            cache.models[tag] = BDLocationModel(
                0.0,
                0.0,
                0L,
                builder.scanSpan,
                builder.needModel,
                false,
                observer = observer
            )

            if (cache.models.isNotEmpty()) {
                // An already started client only gets requestLocation, which avoids registering
                // the listener a second time.
                if (isStarted) requestLocation()
                else {
                    registerLocationListener(locationListener)
                    start()
                }
            }

        }

        return this
    }
}
