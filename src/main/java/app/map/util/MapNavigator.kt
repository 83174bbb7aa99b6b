/*
 * Launches an external navigation app to drive to a destination given by name and optional
 * coordinates. navigate checks that toName is present and picks one of three launchers by number.
 * Any exception a launcher throws, such as no app handling the intent, becomes a toast. The first
 * two launchers treat a coordinate of exactly 0.0 as absent and then route by name only; the third
 * always sends the coordinates.
 */
package app.map.util

import app.ext.showToast

import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.net.Uri
import android.text.TextUtils
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.sqrt

class MapNavigator(
    val context: Context,
    val fromName: String? = null,
    val toName: String? = null,
    val lat: Double = 0.0,
    val lng: Double = 0.0,
) {
    /**
     * Returns true if getPackageInfo finds the package or the installed package list contains it.
     * A null name makes the !! throw NullPointerException, which the catch does not cover.
     */
    fun isAppInstalled(packageName: String?): Boolean {
        var installFlag = true
        try {
            val packageManager = context.packageManager
            packageManager.getPackageInfo(packageName!!, PackageManager.GET_GIDS)
            installFlag = true
        } catch (e: PackageManager.NameNotFoundException) {
            installFlag = false
        }
        val pi: List<PackageInfo> = context.packageManager.getInstalledPackages(0) //获取所有应用
        val packageNameList = ArrayList<String>() //用于存储所有已安装程序的包名
        //从pi中将包名字逐一取出，压入packageNameList中
        if (pi.isNotEmpty()) {
            for (element in pi) {
                run {
                    packageNameList.add(element.packageName)
                }
            }
        }
        return if (packageNameList.contains(packageName) || installFlag) true else false
    }

    /**
     * 百度地图api
     */
    @Throws(Exception::class)
    fun openBaiduMap() {
        val intent: Intent
        // Uses the baidumap scheme with latlng and name when both coordinates are nonzero.
        // Otherwise the destination is given by name alone.
        if (lat != 0.0 && lng != 0.0) {
            val uri = Uri.parse("baidumap://map/direction" + "?destination=" +
                    "latlng:" + lat.toString() + "," + lng
                .toString() + "|name:" + toName + "&mode=driving")
            intent = Intent("android.intent.action.VIEW", uri)
        } else {
            // 终点位置
            val uriString = "intent://map/direction?" +
                    "destination=" + toName +
                    "&mode=driving&src=exampleco|exampleapp" +
                    "#Intent;scheme=bdapp;package=com.baidu.BaiduMap;end"
            // Intent.getIntent parses the intent: URI, including its scheme and package. A parse
            // failure throws URISyntaxException, which navigate catches.
            intent = Intent.getIntent(uriString)
        }
        // startActivity throws ActivityNotFoundException when nothing handles the intent, and
        // navigate reports it.
        context.startActivity(intent)
    }

    /**
     * 高德地图api
     */
    @Throws(Exception::class)
    fun openAmapRoute() {
        val intent: Intent?
        if (lat == 0.0 || lng == 0.0) {
            intent = Intent()
            // 设置行为类型
            intent.action = "android.intent.action.VIEW"
            intent.addCategory(Intent.CATEGORY_DEFAULT)
            val url = ("amapuri://route/plan/?" +
                    "sid=BGVIS1" +
                    "&dname=" + toName +
                    "&dev=0" +
                    "&t=0")
            // 跳转指定的url
            intent.data = Uri.parse(url.trim { it <= ' ' })
        } else {
            val bdPoint = DoubleArray(2)
            //算法开始
            val x = lng - 0.0065
            val y = lat - 0.006
            // 52.35987755982988 = π * 3000 / 180
            val z = sqrt(x * x + y * y) - 0.00002 * sin(y * 52.35987755982988)
            val theta = atan2(y, x) - 0.000003 * cos(x * 52.35987755982988)
            bdPoint[0] = z * cos(theta)
            bdPoint[1] = z * sin(theta)
            // 算法结束，以上转换已经得到转换后的坐标
            val uri = Uri.parse("amapuri://route/plan/" +
                    "?dlat=" + bdPoint[1].toString() +
                    "&dlon=" + bdPoint[0].toString() +
                    "&dname=" + toName +
                    "&dev=0" +
                    "&t=0")
            intent = Intent("android.intent.action.VIEW", uri)
        }
        context.startActivity(intent)
    }

    /**
     * 腾讯地图api
     */
    @Throws(Exception::class)
    fun openTencentMap() {
        // 终点位置
        val uriString = "qqmap://map/routeplan?type=drive" +
                "&from=" + fromName +
                "&to=" + toName +
                "&tocoord=" + lat.toString() + "," + lng.toString() +
                "&policy=0" +
                "&referer=myapp"
        // The coordinates are passed unchanged, including 0.0 values.
        val intent = Intent.getIntent(uriString)
        context.startActivity(intent)
    }

    fun navigate(type: Int) {
        // An empty or null toName stops here, before any launcher runs.
        if (TextUtils.isEmpty(toName)) {
            showToast("地址信息不全")
            return
        }
        // Types 1, 2 and 3 pick the baidumap, amapuri and qqmap launchers. Any other value does
        // nothing.
        when (type) {
            1 -> {
                try {
                    openBaiduMap()
                } catch (ex: Exception) {
                    // Each failure message names the app whose launch failed and says it is
                    // missing or too old.
                    val mapName = StringBuffer()
                        .append("您尚未安装")
                        .append("百度地图")
                        .append("app或app版本过低")
                    showToast(mapName)
                }
            }

            2 -> {
                try {
                    openAmapRoute()
                } catch (ex: Exception) {
                    val mapName = StringBuffer()
                        .append("您尚未安装")
                        .append("高德地图")
                        .append("app或app版本过低")
                    showToast(mapName)
                }
            }

            3 -> {
                try {
                    openTencentMap()
                } catch (ex: Exception) {
                    val mapName = StringBuffer()
                        .append("您尚未安装")
                        .append("腾讯地图")
                        .append("app或app版本过低")
                    showToast(mapName)
                }
            }
        }
    }
}
