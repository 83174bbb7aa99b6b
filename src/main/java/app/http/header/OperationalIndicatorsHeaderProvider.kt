package app.http.header

import android.os.Build
import app.net.request.TaggedParams
import app.res.ids.CollectionUtils

/**
 * Builds two headers that describe the app build, OS version and device model. Both values are
 * computed on the first call and cached in fields, so later calls reuse the same strings; a value
 * is rebuilt only if it is empty. The addHeader helper drops null values, but both fields are
 * filled before it runs, so each call returns both keys.
 */
class OperationalIndicatorsHeaderProvider : TaggedParams {
    companion object {
        val TAG =
            OperationalIndicatorsHeaderProvider::class.simpleName
                ?: "OperationalIndicatorsRequestHeader"

    }

    private var oamInfo: String? = null
    private var oamFrom: String? = null

    override fun tag(): String = TAG

    override fun getParams(): Map<String, Any> {
        val headerGroup = HashMap<String, Any>()

        val addHeader: (String, String?) -> Unit = { key, value ->
            value?.let { headerGroup[key] = it }
        }

        if (oamFrom.isNullOrEmpty()) {
            oamFrom = "SLM;app;"
        }

        if (oamInfo.isNullOrEmpty()) {
            // The format is "versionName*versionCode;;Android release;model;", with an empty slot
            // between the first two separators. For example, version 2.1 with code 21 on Android
            // 12 gives "2.1*21;;Android 12;" followed by the model and a final semicolon.
            oamInfo =
                StringBuffer()
                    .append("${CollectionUtils.getAppVersionName()}*${CollectionUtils.getAppVersionCode()}")
                    .append(";")
                    .append("")
                    .append(";")
                    .append("Android ${Build.VERSION.RELEASE}") // 操作系统版本号:Android 12
                    .append(";")
                    .append(Build.MODEL) // 手机型号（型号名称）
                    .append(";")
                    .toString()
        }

        addHeader("oam-from", oamFrom)
        addHeader("oam-info", oamInfo)

        return headerGroup
    }
}
