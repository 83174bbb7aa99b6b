/*
 * Gathers app-wide top-level helpers: null-tolerant readers for org.json and Gson trees, HTTP
 * wrappers that turn exceptions into error results, time and amount formatting, blocking waits on
 * Task objects, and shortcuts for views, Glide, popups, media pickers and download snapshots. Most
 * functions stand alone. What they share is SLMApplication.sApp for strings and folders, and the
 * MessageSnapshotFlow instance that the three report functions push into. The three top-level
 * variables are declared here but read by none of these functions. The JSONObject readers route
 * every failure through logJsonError and return null or an empty container instead of throwing.
 * Most popup helpers attach a PopupInfo before calling show.
 */
@file:JvmName("CommonExtKt")
@file:JvmMultifileClass

package app.ext

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Rect
import android.graphics.Typeface
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.util.Base64
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.api.endpoint.GlideImageEngine
import app.model.enums.DateTimePattern
import app.model.enums.OrderType
import app.flow.ext.CameraOrGalleryAction
import app.flow.ext.PickerResultListener
import app.common.ext.StoragePermissionCallback
import app.flow.ext.DrawableRequestListener
import app.map.util.FileFormat
import app.equipment.callback.DefaultMarker
import app.download.DownloadMonitor
import app.download.exception.PathConflictException
import app.download.message.MessageSnapshotFlow
import app.download.services.DownloadManagerImpl
import app.concurrent.priority.NamedThreadFactory
import app.res.ids.CollectionUtils.ViewUtils
import app.util.dp
import app.ext.showToast
import app.lowcode.LowCodeType
import app.lowcode.form.core.FormRenderer
import app.lowcode.parse.LowCodeParser
import app.picker.CameraCompress
import app.picker.OpenCameraAction
import app.picker.PERMISSIONS
import app.picker.PermissionRequestFallbackCallback
import app.picker.openCamera
import app.picker.openGallery
import app.tasks.BlockingListener
import app.tasks.CallableRunnable
import app.tasks.Task
import app.tasks.TaskExecutors
import app.tasks.TaskImpl
import com.hjq.toast.Toaster
import app.map.listener.AddressResultCallback
import app.util.assertNotMainThread
import app.util.checkNotNullArg
import app.util.file.DirectoryUtil
import app.util.requestRuntimePermissions
import com.blankj.utilcode.util.TimeUtils

import app.res.UiDefaults
import app.ui.layout.compare.Logger

import com.dorvovio.library.MultiTypeLayout
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.VideoDecoder
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.liulishuo.filedownloader.message.LargeMessageSnapshot
import com.liulishuo.filedownloader.message.SmallMessageSnapshot
import com.liulishuo.filedownloader.model.FileDownloadModel
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.norvivex.slm.R
import com.norvivex.slm.SLMApplication
import com.norvivex.slm.bean.AddressBean
import com.norvivex.slm.bean.CascadeBean
import com.norvivex.slm.bean.DepartmentBean
import com.norvivex.slm.bean.DialogBottomItem
import com.norvivex.slm.bean.Member
import com.norvivex.slm.bean.OAWorkOrderBean
import com.norvivex.slm.bean.WorkOrderType
import com.norvivex.slm.bean.lowCode.BaseLowCodeBean
import com.norvivex.slm.bean.vo.HttpResult
import com.norvivex.slm.common.http.exception.errorRequest
import com.norvivex.slm.dialog.attendance.AttendanceWorkOrderSelectDialog
import com.norvivex.slm.dialog.attendance.WorkOrderClockInDialog
import com.norvivex.slm.dialog.bottom.PullSingleSelectDialog
import com.norvivex.slm.dialog.cascade.CascadeSelectDialog
import com.norvivex.slm.dialog.image.ImageViewerPop
import com.norvivex.slm.dialog.organization.department.DepartmentSelectDialog
import com.norvivex.slm.dialog.organization.member.MemberSelectDialog
import com.norvivex.slm.dialog.time.TimePickerDialog
import com.norvivex.slm.dialog.tip.TipDialog
import com.norvivex.slm.ui.map.MapSelectionActivity
import com.norvivex.slm.ui.web.WebViewActivity
import com.mitara.base.dialog.ActivityForResultDialog
import com.mitara.base.utils.gson.GsonUtil

import java.io.File
import java.io.PrintWriter
import java.io.StringWriter
import java.math.BigDecimal
import java.math.RoundingMode
import java.net.UnknownHostException
import java.text.DateFormat
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.concurrent.Callable
import java.util.concurrent.CancellationException
import java.util.concurrent.ExecutionException
import java.util.concurrent.Executor
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException

import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.withContext

import org.json.JSONArray
import org.json.JSONObject

import com.lxj.xpopup.core.PopupInfo
import com.lxj.xpopup.enums.PopupPosition
import com.lxj.xpopup.util.XPopupUtils

/**
 * 通用扩展函数。
 */

lateinit var appContext: Context

/**
 * Has three states, with null meaning not yet set; no function in this file reads or writes it.
 */
var cachedFlag: Boolean? = null

/**
 * A Context stored here stays reachable until the variable is set back to null, so storing an
 * Activity keeps it alive after it is destroyed.
 */
@SuppressLint("StaticFieldLeak")
var hostContext: Context? = null

/**
 * Asks the shared message presenter first and falls back to the generic API error string when it
 * returns null, so the result is never null.
 */
fun Throwable.getErrorMessage(): String {
    return UiDefaults.messagePresenter.getErrorMessage(this)
        ?: SLMApplication.sApp.getString(R.string.api_error_message)
}

/**
 * Turns one suspending request into a single-item flow. Any exception thrown by block becomes
 * HttpResult.error with its readable message, so collectors get a result instead of an exception.
 * catch only covers upstream code, so an exception thrown by the collector still propagates.
 */
fun <T> httpFlow(block: suspend () -> HttpResult<T>): Flow<HttpResult<T>> {
    return flow { emit(block()) }
        .catch { e ->
            emit(HttpResult.error(e.getErrorMessage()))
        }
}

/**
 * asLiveData starts collecting only once the LiveData has an active observer, so block does not
 * run at call time.
 */
fun <T> httpLiveData(block: suspend () -> HttpResult<T>): LiveData<HttpResult<T>> =
    httpFlow(block).asLiveData()

fun getStringRes(id: Int): String = SLMApplication.sApp.getString(id)

fun Context.getColorRes(@ColorRes colorId: Int): Int =
    ContextCompat.getColor(this, colorId)

fun hasPermission(context: Context, permission: String): Boolean =
    ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED

/**
 * Throws an IllegalArgumentException with no message when expression is false.
 */
fun checkArgument(expression: Boolean) {
    if (!expression) {
        throw IllegalArgumentException()
    }
}

/**
 * Walks the cause chain first: if any throwable in it is an UnknownHostException, no trace is
 * produced and the empty string is returned. Otherwise the full trace, causes included, is printed
 * into a StringWriter and returned.
 */
fun stackTraceToString(e: Throwable): String {
    var throwable: Throwable? = e
    while (throwable != null) {
        if (throwable is UnknownHostException) {
            return ""
        }
        throwable = throwable.cause
    }
    val sw = StringWriter()
    val pw = PrintWriter(sw)
    e.printStackTrace(pw)
    pw.flush()
    return sw.toString()
}

/**
 * Returns the raw value, or null when the key is missing or holds JSON null. Any exception is
 * logged through logJsonError and also gives null; the readers below follow the same pattern.
 */
fun optObject(json: JSONObject, name: String): Any? = try {
    if (json.hasValue(name)) json[name] else null
} catch (e: Throwable) {
    logJsonError(e)
    null
}

/**
 * getString turns non-string values into text, so the number 5 comes back as "5"; only a missing
 * key or a JSON null gives null.
 */
fun optString(json: JSONObject, name: String): String? = try {
    if (json.hasValue(name)) json.getString(name) else null
} catch (e: Throwable) {
    logJsonError(e)
    null
}

/**
 * getInt accepts numbers and numeric strings and truncates fractions, so "12" and 12.9 both give
 * 12. A non-numeric value throws inside, is logged, and gives null.
 */
fun optInteger(json: JSONObject, name: String): Int? = try {
    if (json.hasValue(name)) json.getInt(name) else null
} catch (e: Throwable) {
    logJsonError(e)
    null
}

/**
 * getBoolean also accepts the strings "true" and "false" in any case; any other value is logged
 * and gives null.
 */
fun optBoolean(json: JSONObject, name: String): Boolean? = try {
    if (json.hasValue(name)) json.getBoolean(name) else null
} catch (e: Throwable) {
    logJsonError(e)
    null
}

/**
 * Unlike the nullable readers, a missing, null or non-array value gives a new empty JSONArray, so
 * callers can iterate without a null check. That array is not added to json.
 */
fun optJSONArray(json: JSONObject, name: String): JSONArray = try {
    if (json.hasValue(name)) json.getJSONArray(name) else JSONArray()
} catch (e: Throwable) {
    logJsonError(e)
    JSONArray()
}

/**
 * Follows the optJSONArray contract for objects: a missing, null or wrong-typed value gives a new
 * empty JSONObject that is not attached to json.
 */
fun optJSONObjectDefault(json: JSONObject, name: String): JSONObject {
    return try {
        if (json.hasValue(name)) json.getJSONObject(name) else JSONObject()
    } catch (e: Throwable) {
        logJsonError(e)
        JSONObject()
    }
}

/**
 * Nullable counterpart of optJSONObjectDefault, written as an extension: a missing, null or
 * non-object value gives null.
 */
fun JSONObject.optJSONObjectOrNull(name: String): JSONObject? =
    try {
        if (this.hasValue(name)) this.getJSONObject(name) else null
    } catch (e: Throwable) {
        logJsonError(e)
        null
    }

/**
 * isNull is true both for JSON null and for an index past the end, so an out-of-range index
 * returns null without throwing. The inner try guards only isNull; the outer one guards getString.
 */
fun optStringAt(json: JSONArray, index: Int): String? =
    try {
        val hasValue = try {
            !json.isNull(index)
        } catch (e: Throwable) {
            logJsonError(e)
            false
        }
        if (hasValue) json.getString(index) else null
    } catch (e: Throwable) {
        logJsonError(e)
        null
    }

/**
 * A null entry, an index past the end, or a non-object entry all give an empty JSONObject; only
 * the non-object case is logged.
 */
fun optJSONObjectAt(json: JSONArray, index: Int): JSONObject =
    try {
        if (!json.isNull(index)) json.getJSONObject(index) else JSONObject()
    } catch (e: Throwable) {
        logJsonError(e)
        JSONObject()
    }

fun Any.toJsonString(): String = GsonUtil.toJson(this)

fun <T> String.parseObject(clazz: Class<T>): T = GsonUtil.toBean(this, clazz)

/**
 * Serializes the element to text and parses it back with Any as the target, so the result is
 * whatever GsonUtil.toBean builds for an untyped target.
 */
fun JsonElement.parseObject(): Any = this.toString().parseObject(Any::class.java)

fun jsonToMap(parse: String): HashMap<String, Any> {
    return GsonUtil.toMaps(parse)
}

/**
 * Serializes the receiver to JSON text and reads that text back as a map, so the values are what
 * GsonUtil produces from the JSON and not the original field objects.
 */
fun Any.toMap(): HashMap<String, Any> {
    return GsonUtil.toMaps(GsonUtil.toJson(this))
}

/**
 * e.message can be null; the logged text is then the word null.
 */
fun logJsonError(e: Throwable) {
    Logger.logError("JSONObject 解析", e.message.toString())
}

/**
 * True only when the key exists and its value is not JSONObject.NULL. The JSONObject readers above
 * use this as their presence test.
 */
fun JSONObject.hasValue(name: String): Boolean {
    return try {
        this.has(name) && !this.isNull(name)
    } catch (e: Throwable) {
        logJsonError(e)
        false
    }
}

/**
 * A null list gives an empty string. A null from transform adds an empty item, but its separator
 * is still written: "a", "b", "c" with the middle item mapped to null and the separator "," give
 * "a,,c".
 */
fun <T> joinToString(
    list: List<T>?,
    separator: CharSequence,
    transform: (T) -> CharSequence?,
): String {
    val sb = StringBuffer()
    list?.forEachIndexed { index, any ->
        if (index != 0) {
            sb.append(separator)
        }
        sb.append(transform.invoke(any) ?: "")
    }
    return if (sb.isEmpty()) "" else sb.toString()
}

/**
 * 对字符串中的 %、+、# 进行 url 编码
 */
fun String?.encodeUrlSpecialChars(): String {
    // % has to be replaced first. If + went first, "+" would become "%2B", and the % pass would
    // then turn it into "%252B". Existing escapes are encoded again, so "a%20b" becomes "a%2520b".
    // A null receiver makes the chain null, and toString then returns the text "null".
    val replaceStr = this?.replace("%", "%25")
    return replaceStr?.replace("+", "%2B")?.replace("#", "%23").toString()
}

// 加密算法
fun String.encryptAesBase64(): String {
    // Encrypts the UTF-8 bytes with AES in ECB mode with PKCS5 padding, using a key taken from a
    // string literal, then Base64-encodes the result without line breaks. Empty input, or an
    // exception from the cipher (which is only printed), leaves cr null, and the function returns
    // an empty string. Example: "abc" is 3 bytes, padded to one 16-byte block, which Base64 turns
    // into 24 characters.
    val u = this.toByteArray(Charsets.UTF_8)
    val keyBytes = "AES_KEY_16_BYTES".toByteArray(Charsets.UTF_8)
    var cr: ByteArray? = null
    var cipher: Cipher // 根据密钥对应算法的 Cipher 对象
    if (u.isNotEmpty() && keyBytes.isNotEmpty()) {
        try {
            val key = SecretKeySpec(keyBytes, "AES")
            cipher = Cipher.getInstance("AES/ECB/PKCS5Padding")    // 算法名称
            cipher.init(Cipher.ENCRYPT_MODE, key)  // 设置为加密模式
            cr = cipher.doFinal(u)  // 执行加密操作, 加密后的数据
        } catch (ex: Throwable) {
            ex.printStackTrace()
        }
    }
    // 转为 Base64
    val encoded = if (cr != null && cr.isNotEmpty()) Base64.encode(cr, Base64.NO_WRAP) else ByteArray(0)
    return String(encoded, Charsets.UTF_8)
}

/**
 * 包装系统复制到粘贴板工具  传递空字符串可以清空粘贴板
 *
 * @param context Context
 * @param msg     复制内容
 * @param hitText 提示文字，同时作为剪贴内容的标签
 * @param showHit 是否提示，默认是
 */
@JvmOverloads
fun copyToClipboard(
    context: Context,
    msg: CharSequence?,
    hitText: CharSequence? = getStringRes(R.string.clipboard_toast),
    showHit: Boolean = true
) {
    // getSystemService can return null. The clip is then not set, but the toast still shows when
    // showHit is true. hitText is both the toast text and the clip label.
    val cm = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager?
    val mClipData = ClipData.newPlainText(hitText, msg ?: "")
    cm?.setPrimaryClip(mClipData)
    if (showHit) {
        showToast(hitText)
    }
}

fun isNullOrEmpty(sequence: CharSequence?): Boolean {
    return sequence.isNullOrEmpty()
}

/**
 * The levels must rise strictly, so equal values fail too. (1, 1, 3) fails the first check and (1,
 * 2, 2) the second; each message names the setter to call.
 */
fun checkZoomLevels(minZoom: Float, midZoom: Float, maxZoom: Float) {
    if (minZoom >= midZoom) {
        val errorMsg = "Minimum zoom has to be less than Medium zoom. "
            .plus( "Call setMinimumZoom() with a more appropriate value")

        throw IllegalArgumentException(errorMsg)
    } else if (midZoom >= maxZoom) {
        val errorMsg = ("Medium zoom has to be less than Maximum zoom. " +
                "Call setMaximumZoom() with a more appropriate value")
        throw IllegalArgumentException(errorMsg)
    }
}

/**
 * Milliseconds are truncated to whole seconds before the offset is added, so Date(0) gives
 * 2082844800 and Date(1999) gives 2082844801.
 */
fun Date.toNtpTimestamp(): Long {
    // 2082844800 为 1904-01-01 至 1970-01-01 之间的秒数
    return this.time / 1000L + 2082844800L
}

/**
 * Without this check, toInt would wrap silently; here 2147483648 throws instead of becoming
 * -2147483648.
 */
fun castToInt(l: Long): Int {
    if (l > Int.MAX_VALUE || l < Int.MIN_VALUE) {
        throw RuntimeException("A cast to int has gone wrong. Please contact the mp4parser discussion group ($l)")
    }
    return l.toInt()
}

fun dashIfEmpty(str: String?): String {
    return if (str.isNullOrEmpty()) "-" else str
}

fun isNegative(value: Int): Boolean {
    return value < 0
}

fun isPositive(value: Int): Boolean {
    return value > 0
}

fun isAndroidQ(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q

fun isAndroidO(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O

fun isAndroidP(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.P

@Suppress("UNCHECKED_CAST")
fun <T> wrapPrimitiveType(c: Class<T>): Class<T> {
    if (c == Int::class.javaPrimitiveType) {
        return Int::class.javaObjectType as Class<T>
    }
    if (c == Float::class.javaPrimitiveType) {
        return Float::class.javaObjectType as Class<T>
    }
    if (c == Byte::class.javaPrimitiveType) {
        return Byte::class.javaObjectType as Class<T>
    }
    if (c == Double::class.javaPrimitiveType) {
        return Double::class.javaObjectType as Class<T>
    }
    if (c == Long::class.javaPrimitiveType) {
        return Long::class.javaObjectType as Class<T>
    }
    if (c == Char::class.javaPrimitiveType) {
        return Char::class.javaObjectType as Class<T>
    }
    if (c == Boolean::class.javaPrimitiveType) {
        return Boolean::class.javaObjectType as Class<T>
    }
    if (c == Short::class.javaPrimitiveType) {
        return Short::class.javaObjectType as Class<T>
    }
    return if (c == Void.TYPE) Void::class.java as Class<T> else c
}

/**
 * A Kotlin null and a Gson JsonNull both give null; any other element is read through asString.
 */
fun JsonElement?.stringValue(): String? {
    return if (this !is JsonNull) this?.asString else null
}

fun JsonElement?.toBigDecimal(): BigDecimal? {
    return if (this !is JsonNull) this?.asBigDecimal else null
}

fun JsonElement?.toStringOrNull(): String? {
    return if (this !is JsonNull) this?.toString() else null
}

/**
 * Returns the element as a JsonArray only when it is one. A Kotlin null, a JsonNull and every
 * other element type give null, so no cast exception can occur.
 */
fun JsonElement?.asJsonArrayOrNull(): JsonArray? {
    return if (this !is JsonNull && this is JsonArray) this.asJsonArray else null
}

fun JsonElement?.asJsonObjectOrNull(): JsonObject? {
    return if (this !is JsonNull && this is JsonObject) this.asJsonObject else null
}

/**
 * An unsuccessful result is reported through errorRequest with its msg before data is read. A
 * successful result with null data is reported with the text "data is null".
 */
fun <T> HttpResult<T>.requireData(): T {
    if (!isSuccessful()) {
        errorRequest(msg)
    }
    return data ?: errorRequest("data is null")
}

/**
 * Differs from requireData in two ways: a null msg is passed on as an empty string, and a
 * successful result may return null data.
 */
fun <T> HttpResult<T>.dataOrNull(): T? {
    if (!isSuccessful()) {
        errorRequest(msg ?: "")
    }
    return data
}

/**
 * Treats both null and 0 as no time and returns "", so the epoch instant itself cannot be
 * formatted. Any other millisecond value is formatted with the pattern carried by mode.
 */
fun formatTime(time: Long?, mode: DateTimePattern = DateTimePattern.YMDHMS): String {
    if (time != null && time != 0L) {
        val date = Date(time)
        return TimeUtils.getSafeDateFormat(mode.pattern).format(date)
    }
    return ""
}

/**
 * Builds the DecimalFormat pattern at run time. Values below 1 use "0", so they keep a leading
 * zero; other values use ",###". With keepZeros, scale+1 zeros follow the point, but setting
 * maximumFractionDigits to scale lowers the minimum to scale as well, so exactly scale digits
 * show. Example: 1234.567 with the defaults gets ",###.000", is floored, and prints "1,234.56";
 * with halfUp it prints "1,234.57". 0.5 prints "0.50".
 */
fun BigDecimal.formatAmount(
    halfUp: Boolean = false,
    groupingSize: Int = 3,
    scale: Int = 2,
    keepZeros: Boolean = true
): String {
    // BigDecimal equals also compares scale, so only a zero with scale 0 takes this shortcut; 0.00
    // goes through the pattern and still prints "0.00" under the defaults. The shortcut ignores
    // scale and keepZeros.
    if (this == BigDecimal.valueOf(0L)) {
        return "0.00"
    }
    val pattern = StringBuffer()
    if (this.toDouble() < 1.0) {
        pattern.append("0")
    } else {
        pattern.append(",###")
    }
    if (keepZeros && scale > 0) {
        pattern.append(".")
        // 追加 scale + 1 个 0
        for (index in 0..scale) {
            pattern.append("0")
        }
    }
    val format = DecimalFormat(pattern.toString())
    format.maximumFractionDigits = scale
    format.groupingSize = groupingSize
    format.roundingMode = if (halfUp) RoundingMode.HALF_UP else RoundingMode.FLOOR
    return format.format(this)
}

/**
 * Flattens the nested tree with FormRenderer.flattenInto, then drops beans whose code exactly
 * equals the name DIVIDER, DESCRIPTION or SUB_FORM. A code that matches no LowCodeType name gives
 * a null type, so the bean is kept. The order produced by flattenInto is preserved.
 */
fun List<BaseLowCodeBean>.filterLowCodeBeans(): List<BaseLowCodeBean> {
    val allBeans = ArrayList<BaseLowCodeBean>()
    FormRenderer.flattenInto(allBeans, this)
    val result = ArrayList<BaseLowCodeBean>()
    for (bean in allBeans) {
        val code = bean.code
        val type = LowCodeType.values().filter { it.name == code }.firstOrNull()
        // 这三种类型不加入结果
        when (type) {
            LowCodeType.DIVIDER, LowCodeType.DESCRIPTION, LowCodeType.SUB_FORM -> {
            }
            else -> result.add(bean)
        }
    }
    return result
}

/**
 * A null or empty array returns emptyList without changing dispatcher. Otherwise a new
 * LowCodeParser runs on Dispatchers.IO, and the caller resumes with its result.
 */
suspend fun parseLowCodeBeans(
    array: JSONArray?,
    parentId: String?,
    parentName: String?,
    level: Int = 0
): List<BaseLowCodeBean> {
    if (array != null && array.length() != 0) {
        val parser = LowCodeParser()
        return withContext(Dispatchers.IO) {
            parser.parse(array, parentId, parentName, level)
        }
    }
    return emptyList()
}

/**
 * Parses a top-level array with no parent id or name, at level 0.
 */
suspend fun parseLowCodeList(array: JSONArray?): List<BaseLowCodeBean> {
    return parseLowCodeBeans(array, null, null)
}

/**
 * Replaces all four state views with new ones built by the shared UiDefaults.pageStyle; the
 * not-found view serves as the error state.
 */
fun MultiTypeLayout.setupDefaultLayouts(context: Context) {
    replaceLoadingView(UiDefaults.pageStyle.createLoadingView(context))
    replaceEmptyView(UiDefaults.pageStyle.createNoDataView(context))
    replaceErrorView(UiDefaults.pageStyle.createNotFoundView(context))
    replaceNoNetworkView(UiDefaults.pageStyle.createNoNetworkView(context))
}

/**
 * Does nothing when Toaster is not initialized or the text is null or empty. The success layout
 * and centre gravity are set on the shared Toaster, and nothing here restores them.
 */
fun showSuccessToast(text: CharSequence?) {
    if (Toaster.isInit() && !text.isNullOrEmpty()) {
        Toaster.setView(R.layout.toast_tip_successful)
        Toaster.setGravity(Gravity.CENTER)
        Toaster.show(text)
    }
}

/**
 * ACTION_DIAL opens the dialer with the number filled in; it does not place the call.
 * FLAG_ACTIVITY_NEW_TASK lets a non-Activity context start it. Any failure, such as no app
 * handling the intent, is swallowed.
 */
fun Context.callPhone(phone: CharSequence?) {
    if (phone.isNullOrEmpty()) {
        return
    }
    try {
        val intent = Intent(Intent.ACTION_DIAL)
        intent.data = Uri.parse("tel:$phone")
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(intent)
    } catch (e: Throwable) {
    }
}

fun View.setPaddingTop(top: Int) {
    setPadding(paddingLeft, top, paddingRight, paddingBottom)
}

/**
 * The button starts hidden and appears once the list has scrolled further than its own height: a
 * 1000 px tall list shows it at an offset of 1001 px. Clicking it smooth-scrolls to position 0.
 * Each call adds one more scroll listener.
 */
fun RecyclerView.setOnScrollTop(backTop: View) {
    backTop.setOnClickListener { smoothScrollToPosition(0) }
    backTop.visibility = View.GONE
    addOnScrollListener(object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            backTop.visibility =
                if (recyclerView.computeVerticalScrollOffset() > recyclerView.height) View.VISIBLE else View.GONE
        }
    })
}

/**
 * Requests both legacy storage permissions; StoragePermissionCallback receives the result together
 * with tip, showTip and callback.
 */
fun FragmentActivity.requestStoragePermission(
    tip: String?,
    showTip: Boolean = true,
    callback: ((Boolean) -> Unit)? = null
) {
    requestRuntimePermissions(
        listOf("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"),
        granted = StoragePermissionCallback(this, tip, showTip, callback)
    )
}

/**
 * Starts MapSelectionActivity through an ActivityForResultDialog with request code 321, and
 * AddressResultCallback hands the picked address on. If no FragmentActivity can be found from this
 * context, nothing happens and onIntentResult is never called.
 */
fun Context.openMapSelection(bean: AddressBean?, onIntentResult: (AddressBean) -> Unit) {
    val intent = Intent(this, MapSelectionActivity::class.java)
    intent.putExtra("extra_address_bean", bean)
    val activity = ViewUtils.findFragmentActivity(this)
    if (activity != null) {
        val dialog = ActivityForResultDialog()
        dialog.requestCode = 321
        dialog.setTargetIntent(intent)
        dialog.setCallBack(AddressResultCallback(onIntentResult))
        dialog.showSafely(activity.supportFragmentManager)
    }
}

/**
 * Builds a camera folder inside the app's external DCIM files folder and creates it when neither
 * File.exists nor DirectoryUtil.exists finds it. Compressed photos are written there.
 * PickerResultListener routes the media list to result, or calls cancel.
 */
fun takePhoto(
    activity: FragmentActivity,
    cancel: () -> Unit,
    result: (List<LocalMedia>) -> Unit,
) {
    val context: Context = SLMApplication.sApp
    // 相机照片保存目录
    val cachePath = "${context.getExternalFilesDir(Environment.DIRECTORY_DCIM)?.absolutePath}${File.separator}camera"
    val cacheDir = File(cachePath)
    DirectoryUtil.checkFile(cacheDir)
    if (!cacheDir.exists() && !DirectoryUtil.exists(cacheDir.absolutePath)) {
        cacheDir.mkdirs()
    }
    activity.openCamera(
        compress = CameraCompress(true, compressSavePath = cachePath),
        resultListener = PickerResultListener(result, cancel)
    )
}

/**
 * Sets up the same folder as takePhoto, but builds an OpenCameraAction for images and runs it
 * through PermissionRequestFallbackCallback after PERMISSIONS are requested.
 */
fun Fragment.takeFragmentPhoto(
    cancel: () -> Unit = {},
    result: (List<LocalMedia>) -> Unit,
) {
    val context: Context = SLMApplication.sApp
    // 相机照片保存目录
    val cachePath = "${context.getExternalFilesDir(Environment.DIRECTORY_DCIM)?.absolutePath}${File.separator}camera"
    val cacheDir = File(cachePath)
    DirectoryUtil.checkFile(cacheDir)
    if (!cacheDir.exists() && !DirectoryUtil.exists(cacheDir.absolutePath)) {
        cacheDir.mkdirs()
    }
    val config = CameraCompress(true, compressSavePath = cachePath)
    val listener = PickerResultListener(result, cancel)
    val chooseMode = PictureMimeType.ofImage()
    val action = OpenCameraAction(this, chooseMode, null, config, null, 0, 1, listener)
    requestRuntimePermissions(PERMISSIONS, granted = PermissionRequestFallbackCallback(action))
}

/**
 * Opens the gallery for up to maxCount images, which GlideImageEngine loads; compressed copies go
 * to the same camera folder as takePhoto.
 */
fun FragmentActivity.selectPicture(
    maxCount: Int,
    cancel: () -> Unit,
    result: (List<LocalMedia>) -> Unit,
) {
    val chooseMode = PictureMimeType.ofImage()
    val engine = GlideImageEngine
    val context: Context = SLMApplication.sApp
    // 相机照片保存目录
    val cachePath = "${context.getExternalFilesDir(Environment.DIRECTORY_DCIM)?.absolutePath}${File.separator}camera"
    val cacheDir = File(cachePath)
    DirectoryUtil.checkFile(cacheDir)
    if (!cacheDir.exists() && !DirectoryUtil.exists(cacheDir.absolutePath)) {
        cacheDir.mkdirs()
    }
    openGallery(
        chooseMode = chooseMode,
        maxSelectNum = maxCount,
        compress = CameraCompress(true, compressSavePath = cachePath),
        engine = engine,
        resultListener = PickerResultListener(result, cancel)
    )
}

/**
 * Null or empty paths are ignored. urls is cleared so the viewer holds only this path. srcRect
 * records where the image sits in the window.
 */
fun ImageView.showImageViewer(path: String?) {
    if (path.isNullOrEmpty()) {
        return
    }
    val pop = ImageViewerPop(context)
    if (pop.urls == null) {
        pop.urls = ArrayList()
    }
    pop.urls.clear()
    pop.urls.add(path)
    pop.srcView = this
    pop.position = 0
    val location = IntArray(2)
    // 获取控件在窗口中的左上角的location[0]：横坐标，location[1]:纵坐标
    this.getLocationInWindow(location)

    // 设置偏移量位置，从右到左布局时按屏幕宽度换算横坐标
    pop.srcRect = if (XPopupUtils.isLayoutRtl(pop.context)) {
        // In right-to-left layouts, left is measured from the right edge. With an app width of
        // 1080 and the view at x 100, 200 wide, left is -(1080 - 100 - 200) = -780, and the rect
        // spans -780 to -580.
        val left = -(XPopupUtils.getAppWidth(pop.context) - location[0] - width)
        Rect(left, location[1], width + left, location[1] + height)
    } else {
        Rect(location[0], location[1], location[0] + width, location[1] + height)
    }
    pop.markerProvider = DefaultMarker()

    val options = PopupInfo()
    options.hasStatusBar = false
    options.isDarkTheme = false
    options.isViewMode = true
    pop.popupInfo = options
    pop.show()
}

/**
 * Sets the manager, fixed size and adapter in that order. The item animator is always cleared, so
 * adds and removes are not animated. animRes is loaded as a layout animation only when borderLine
 * is true.
 */
fun RecyclerView.setupRecyclerView(
    adapter: RecyclerView.Adapter<*>,
    manager: RecyclerView.LayoutManager = LinearLayoutManager(context),
    fixedSize: Boolean = true,
    borderLine: Boolean = false,
    itemAnim: RecyclerView.ItemAnimator? = null,
    animRes: Int = R.anim.anim_rv_fall_down) {
    //设置布局管理器
    this.layoutManager = manager
    // 设置大小不会改变,尺寸第一次更新后再次更新时不在重新测量尺寸
    this.setHasFixedSize(fixedSize)
    //设置Adapter
    this.adapter = adapter

    //设置增加或删除条目的动画
    this.itemAnimator = null
    // 设置列表动画
    if (borderLine) {
        this.layoutAnimation = AnimationUtils.loadLayoutAnimation(context, animRes)
    }

}

/**
 * Null or empty url does nothing. The app's own scheme is rewritten to app_scheme_slm, and %, +
 * and # are escaped; pin is then appended unescaped and the result is parsed. That scheme starts
 * an ACTION_VIEW intent, in a new task if requested. The http or https schemes from resources open
 * WebViewActivity with the unmodified url. Any other scheme calls whenUnknown. runCatching
 * swallows every exception, including ones from whenUnknown or a missing handler.
 */
fun openDeepLink(
    context: Context,
    url: String?,
    pin: String = "",
    newTask: Boolean = false,
    whenUnknown: () -> Unit = {}
) {
    if (url.isNullOrEmpty()) {
        return
    }
    runCatching {
        val uri = Uri.parse(url.replace(getStringRes(R.string.app_scheme), "app_scheme_slm").encodeUrlSpecialChars() + pin)
        val scheme = uri.scheme
        if (scheme == "app_scheme_slm") {
            val intent = Intent(Intent.ACTION_VIEW, uri)
            if (newTask) {
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }
            context.startActivity(intent)
        } else if (scheme == getStringRes(R.string.app_https) || scheme == getStringRes(R.string.app_http)) {
            context.startActivity(
                WebViewActivity.createIntent(
                context, title = "", url = url
            )
            )
        } else {
            whenUnknown.invoke()
        }
    }
}

/**
 * Scales both axes together over 100 ms at constant speed. Visibility is not changed, so a view
 * hidden this way stays in the layout at zero scale.
 */
fun View.animateScale(show: Boolean) {
    val animatorSet = AnimatorSet()
    if (show) {
        animatorSet.playTogether(
            ObjectAnimator.ofFloat(this, "scaleX", 0.0f, 1.0f),
            ObjectAnimator.ofFloat(this, "scaleY", 0.0f, 1.0f))
    } else {
        animatorSet.playTogether(
            ObjectAnimator.ofFloat(this, "scaleX", 1.0f, 0.0f),
            ObjectAnimator.ofFloat(this, "scaleY", 1.0f, 0.0f))
    }
    animatorSet.interpolator = LinearInterpolator()
    animatorSet.duration = 100
    animatorSet.start()
}

/**
 * Returns at once with an incomplete TaskImpl; CallableRunnable runs callback on executor and
 * completes the task from there.
 */
@Deprecated("")
fun <TResult> runAsync(executor: Executor, callback: Callable<TResult>): Task<TResult> {
    checkNotNullArg(executor, "Executor must not be null")
    checkNotNullArg(callback, "Callback must not be null")

    val task = TaskImpl<TResult>()

    executor.execute(CallableRunnable(task, callback))

    return task
}

/**
 * The task already holds result, so getTaskResult and awaitTask return it without blocking.
 */
fun <TResult> completedTask(result: TResult): Task<TResult> {
    val task = TaskImpl<TResult>()
    task.setResult(result)
    return task
}

/**
 * Call only on a completed task. Success is checked first, then cancellation, which becomes a
 * CancellationException. Any other state counts as failure, and the stored exception is wrapped in
 * an ExecutionException.
 */
fun <TResult> getTaskResult(task: Task<TResult>): TResult {
    if (task.isSuccessful) {
        return task.result
    }

    if (task.isCanceled) {
        throw CancellationException("Task is already canceled")
    }

    throw ExecutionException(task.exception)
}

/**
 * Rejects the main thread, then returns at once if the task is already complete. Otherwise a
 * single BlockingListener is added for success, failure and cancellation, so whichever of these
 * happens first releases its latch. If the latch is not released within timeout, a
 * TimeoutException is thrown; otherwise the result is read through getTaskResult.
 */
fun <TResult> awaitTaskTimeout(task: Task<TResult>, timeout: Long, timeUnit: TimeUnit): TResult {
    assertNotMainThread()
    checkNotNullArg(task, "Task must not be null")
    checkNotNullArg(timeUnit, "TimeUnit must not be null")

    if (task.isComplete) {
        return getTaskResult(task)
    }

    val latchListener = BlockingListener()
    val executor = TaskExecutors.DIRECT

    task.addOnSuccessListener(executor, latchListener)
    task.addOnFailureListener(executor, latchListener)
    task.addOnCanceledListener(executor, latchListener)

    if (!latchListener.latch.await(timeout, timeUnit)) {
        throw TimeoutException("Timed out waiting for Task")
    }

    return getTaskResult(task)
}

/**
 * Same steps as awaitTaskTimeout without a limit, so a task that never completes blocks this
 * thread forever.
 */
fun <TResult> awaitTask(task: Task<TResult>): TResult {
    assertNotMainThread()
    checkNotNullArg(task, "Task must not be null")

    if (task.isComplete) {
        return getTaskResult(task)
    }

    val listener = BlockingListener()
    val executor = TaskExecutors.DIRECT
    task.addOnSuccessListener(executor, listener)
    task.addOnFailureListener(executor, listener)
    task.addOnCanceledListener(executor, listener)

    listener.latch.await()
    return getTaskResult(task)
}

/**
 * Builds a fixed US-English pattern from the two style constants, with the date first. MEDIUM and
 * SHORT give "MMM d, yyyy h:mm a". FULL and LONG produce the same time part. Any other style value
 * throws IllegalArgumentException.
 */
fun createDateFormat(dateStyle: Int, timeStyle: Int): DateFormat {
    val pattern = StringBuilder()
    when (dateStyle) {
        DateFormat.FULL -> pattern.append("EEEE, MMMM d, yyyy")
        DateFormat.LONG -> pattern.append("MMMM d, yyyy")
        DateFormat.MEDIUM -> pattern.append("MMM d, yyyy")
        DateFormat.SHORT -> pattern.append("M/d/yy")
        else -> throw IllegalArgumentException("Unknown DateFormat style: $dateStyle")
    }
    pattern.append(" ")
    when (timeStyle) {
        DateFormat.FULL, DateFormat.LONG -> pattern.append("h:mm:ss a z")
        DateFormat.MEDIUM -> pattern.append("h:mm:ss a")
        DateFormat.SHORT -> pattern.append("h:mm a")
        else -> throw IllegalArgumentException("Unknown DateFormat style: $timeStyle")
    }
    return SimpleDateFormat(pattern.toString(), Locale.US)
}

/**创建一个高度撑满、文字垂直居中的 TextView
 * @param content        内容
 * @param clickCallback  点击事件，传 null 无点击事件
 * @param context        上下文
 */
fun createTextView(context: Context, content: CharSequence?, clickCallback: ((View) -> Unit)?): TextView {
    // The padding is 8 dp on the left and 2 dp on the right. The colour is resolved through the
    // TextView's own context.
    return TextView(context)
        .apply {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT)
            setPadding(8.dp, 0, 2.dp, 0)

            gravity = Gravity.CENTER_VERTICAL
            text = content
            setTextColor(ContextCompat.getColor(this.context, R.color.color_activity_title))
            if (clickCallback != null) {
                setOnClickListener { clickCallback.invoke(it) }
            }
        }
}

/**下载文件到应用缓存目录，在主线程把保存后的文件路径交给 callback；下载失败时传 null
 * @param url       文件地址，文件名取地址最后一段
 * @param callback  下载结束回调
 */
fun downloadFile(url: String, callback: (String?) -> Unit) {
    // Runs in a new scope on Dispatchers.IO that nothing here cancels, so callback can run after
    // the caller is gone. The file name is the last path segment with the query removed:
    // …/docs/a.pdf?v=2 is saved as a.pdf, overwriting any cached file of that name. Non-2xx
    // responses and I/O errors are printed and give null. Each call builds its own OkHttpClient.
    CoroutineScope(Dispatchers.IO).launch {
        val path = try {
            val file = File(SLMApplication.sApp.cacheDir, url.substringBefore("?").substringAfterLast("/"))
            okhttp3.OkHttpClient().newCall(okhttp3.Request.Builder().url(url).build()).execute().use { response ->
                if (!response.isSuccessful) throw java.io.IOException("HTTP ${response.code}")
                file.outputStream().use { response.body!!.byteStream().copyTo(it) }
            }
            file.absolutePath
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
        withContext(Dispatchers.Main) { callback(path) }
    }
}

/**
 * 倒计时：先执行 block，再按秒把剩余时间显示在 TextView 上，结束后显示 finishText
 */
suspend fun TextView.startCountDown(seconds: Int, finishText: String, block: suspend () -> Unit) {
    // Suspends the caller until the countdown ends. block runs after onStart has disabled the
    // view. With seconds = 3, the text shows 3s, 2s and 1s one second apart, and finishText
    // appears after a last one-second wait. A value of 0 or less goes straight to finishText. If
    // block or a delay throws, catch re-enables the view and swallows the error, and onCompletion
    // still sets finishText; onCompletion also runs on cancellation.
    flow {
        block()
        for (second in seconds downTo 1) {
            emit(second)
            delay(1000)
        }
    }.onStart {
        isEnabled = false
    }.catch {
        isEnabled = true
    }.onCompletion {
        this@startCountDown.text = finishText
        isEnabled = true
    }.collect {
        this@startCountDown.text = "${it}s"
    }
}

/**
 * Decodes one frame of the video through VideoDecoder.TARGET_FRAME and cross-fades it in. On error
 * it falls back to the VIDEO format icon. succeed is passed to DrawableRequestListener.
 */
fun ImageView.loadVideoFrame(url: String?, succeed: () -> Unit) {
    Glide.with(context)
        .asDrawable()
        // 取视频指定时间点的帧
        .set(VideoDecoder.TARGET_FRAME, 800L)
        .error(FileFormat.VIDEO.icon)
        .load(url)
        .transition(DrawableTransitionOptions.withCrossFade())
        .listener(DrawableRequestListener(succeed))
        .into(this)
}

/**
 * Shows a file-type icon, not the file. The extension is the text after the last dot and is
 * matched case-insensitively against each FileFormat's format list; the first match wins. A null
 * or empty url, no dot, or no match gives the OTHER icon. The dot search covers the whole url, so
 * x.y/file gives the extension y/file, which matches nothing.
 */
fun ImageView.loadAppVersionIcon(url: String?) {
    val builder = Glide.with(context).asDrawable()
    // 按文件后缀选择图标
    val iconRes = if (url.isNullOrEmpty()) {
        FileFormat.OTHER.icon
    } else {
        val dotIndex = url.lastIndexOf(".")
        val fileExt: String? = if (dotIndex != -1) url.substring(dotIndex + 1) else null
        val resolve: FileFormat? = FileFormat.values().firstOrNull {
            it.format.firstOrNull { item ->
                item.equals(fileExt, true)
            } != null
        }
        resolve?.icon ?: FileFormat.OTHER.icon
    }
    builder.load(iconRes)
        .transition(DrawableTransitionOptions.withCrossFade())
        .into(this)
}

fun ImageView.loadImage(data: Any?, placeholder: Int = 0, error: Int = 0) {
    loadSizedImage(data, -1, -1, placeholder, error)
}

/**
 * Glide.with(this) ties the request to the view's lifecycle; placeholder and error default to 0.
 */
fun ImageView.loadSizedImage(data: Any?, width: Int, height: Int, placeholder: Int = 0, error: Int = 0) {
    Glide.with(this)
        .asDrawable()
        .load(data)
        .placeholder(placeholder)
        .override(width, height)
        .error(error)
        .transition(DrawableTransitionOptions.withCrossFade())
        .into(this)
}

/**
 * Back press and outside touches are both disabled, so the dialog does not close that way, and a
 * shadow is shown behind it.
 */
fun Context.showWorkOrderClockInDialog(
    content: CharSequence?,
    title: CharSequence? = getStringRes(R.string.dialog_tip_title),
    tip: CharSequence?,
    showTitle: Boolean = true,
    titleTypeface: Typeface = Typeface.DEFAULT_BOLD,
    titleView: TextView? = null,
    contentView: TextView? = null,
    cancelText: CharSequence? = getStringRes(R.string.dialog_tip_btn_cancel),
    confirmText: CharSequence? = getStringRes(R.string.dialog_tip_btn_confirm),
    clickCancel: (View) -> Unit = {},
    clickConfirm: (View) -> Unit = {}
) {
    val dialog: BasePopupView = WorkOrderClockInDialog(
        this, content, title, tip, showTitle, titleTypeface, titleView, contentView,
        cancelText, confirmText, clickCancel, clickConfirm
    )
    val options = PopupInfo()
    options.isDismissOnBackPressed = false
    options.isDismissOnTouchOutside = false
    options.hasShadowBg = true
    dialog.popupInfo = options
    dialog.show()
}

/**
 * Uses the same modal PopupInfo as showWorkOrderClockInDialog; showCancel is passed on to
 * TipDialog.
 */
fun Context.showTipDialog(
    content: CharSequence?,
    title: CharSequence? = getStringRes(R.string.dialog_tip_title),
    showTitle: Boolean = true,
    titleTypeface: Typeface = Typeface.DEFAULT_BOLD,
    titleView: TextView? = null,
    contentView: TextView? = null,
    showCancel: Boolean = true,
    cancelText: CharSequence? = getStringRes(R.string.dialog_tip_btn_cancel),
    confirmText: CharSequence? = getStringRes(R.string.dialog_tip_btn_confirm),
    clickCancel: (View) -> Unit = {},
    clickConfirm: (View) -> Unit = {}
) {
    val dialog: BasePopupView = TipDialog(
        this, content, title, showTitle, titleTypeface, titleView, contentView, showCancel,
        cancelText, confirmText, clickCancel, clickConfirm
    )
    val options = PopupInfo()
    options.isDismissOnBackPressed = false
    options.isDismissOnTouchOutside = false
    options.hasShadowBg = true
    dialog.popupInfo = options
    dialog.show()
}

/**
 * Passes !multiple, so the default single-select case sends true. The PopupInfo keeps its
 * defaults.
 */
fun Context.showMemberSelectDialog(
    title: String = getStringRes(R.string.dialog_please_select_member),
    multiple: Boolean = false,
    maxCount: Int = Int.MAX_VALUE,
    selectedMembers: List<Member> = emptyList(),
    select: (List<Member>) -> Unit = {}
) {
    val options = PopupInfo()
    val dialog: BasePopupView = MemberSelectDialog(this, title, !multiple, maxCount, selectedMembers, select)
    dialog.popupInfo = options
    dialog.show()
}

/**
 * multiple is inverted and passed twice. The eighth argument is required || !canSelectParent: with
 * required false and canSelectParent true it is false; every other combination gives true. Drag,
 * keyboard shift, navigation bar space and focus request are all turned off.
 */
fun Context.showCascadeSelectDialog(
    title: String,
    maxLevel: Int,
    multiple: Boolean,
    maxCount: Int,
    canSelectParent: Boolean,
    showSearch: Boolean,
    required: Boolean,
    sourceId: String?,
    sourceName: String?,
    selectedCascades: List<CascadeBean>,
    select: (List<CascadeBean>) -> Unit
) {
    val options = PopupInfo()
    options.hasShadowBg = true
    options.enableDrag = false
    options.isMoveUpToKeyboard = false
    options.hasNavigationBar = false
    options.isRequestFocus = false
    val dialog: BasePopupView = CascadeSelectDialog(
        this, title, maxCount, !multiple, maxLevel, !multiple, showSearch, required || !canSelectParent,
        sourceId, sourceName, selectedCascades, select
    )
    dialog.popupInfo = options
    dialog.show()
}

/**
 * Inverts multiple in the same way as showMemberSelectDialog; the popup does not move up for the
 * keyboard or reserve navigation bar space.
 */
fun Context.showDepartmentSelectDialog(
    title: String = getStringRes(R.string.dialog_please_select_department),
    multiple: Boolean = false,
    maxCount: Int = Int.MAX_VALUE,
    selectedDepartments: List<DepartmentBean> = emptyList(),
    select: (List<DepartmentBean>) -> Unit = {}
) {
    val options = PopupInfo()
    options.isMoveUpToKeyboard = false
    options.hasNavigationBar = false
    val dialog: BasePopupView = DepartmentSelectDialog(this, title, !multiple, maxCount, selectedDepartments, select)
    dialog.popupInfo = options
    dialog.show()
}

/**
 * Shown at the bottom with a shadow and no drag. Each call builds a new dialog, and
 * isDestroyOnDismiss destroys it when it closes.
 */
fun Context.showAttendanceWorkOrderSelectDialog(
    title: String,
    hint: String,
    address: AddressBean? = null,
    type: WorkOrderType? = null,
    selectedId: String? = null,
    enabled: Boolean = true,
    tripType: OrderType,
    itemClick: (OAWorkOrderBean) -> Unit = {}
) {
    val dialog: BasePopupView = AttendanceWorkOrderSelectDialog(
        this, title, hint, address, type, selectedId, enabled, tripType, itemClick
    )
    val options = PopupInfo()
    options.hasShadowBg = true
    options.enableDrag = false
    options.isMoveUpToKeyboard = false
    options.hasNavigationBar = false
    options.popupPosition = PopupPosition.Bottom
    options.isDestroyOnDismiss = true
    dialog.popupInfo = options
    dialog.show()
}

/**
 * items is copied into a new mutable list, so later changes to the caller's list do not reach the
 * popup; null stays null. builderBlock is passed to showWithBuilder.
 */
fun <T> Context.showBottomListPop(
    title: String = getString(R.string.dialog_bottom_list_def_title),
    cancelBtnText: String = getString(R.string.button_cancel),
    items: List<DialogBottomItem<T>>?,
    builderBlock: (XPopup.Builder) -> Unit = {},
    itemClick: (item: DialogBottomItem<T>, position: Int) -> Unit
) {
    val pop = PullSingleSelectDialog<T>(this)
    pop.title = title
    pop.cancelText = cancelBtnText
    pop.items = items?.toMutableList()
    pop.setItemClickListener(itemClick)
    pop.showWithBuilder(builderBlock)
}

/**
 * The defaults are computed on each call: selectedTime is now, startTime is the epoch, and endTime
 * is 15 years from now, all in milliseconds.
 */
fun Context.showTimePickerDialog(
    title: String = getString(R.string.time_picker_title),
    timeMode: DateTimePattern = DateTimePattern.YMDHM,
    allowClear: Boolean = false,
    selectedTime: Long = Calendar.getInstance().timeInMillis,
    startTime: Long = 0L,
    endTime: Long = Calendar.getInstance().apply { add(Calendar.YEAR, 15) }.timeInMillis,
    timeSelected: (Long) -> Unit = {}
) {
    val dialog: BasePopupView = TimePickerDialog(
        this, title, timeMode, allowClear, selectedTime, startTime, endTime, timeSelected
    )
    val options = PopupInfo()
    dialog.popupInfo = options
    dialog.show()
}

/**
 * The menu order is fixed: photograph, then video recording if video, picture from album, video
 * from album if video, then a file entry if file. Positions therefore shift with the flags; with
 * video false and file true, the items are photograph, album and file at 0, 1 and 2.
 * CameraOrGalleryAction handles the click with both count limits.
 */
fun FragmentActivity.showSelectCameraOrGallery(
    video: Boolean = false,
    file: Boolean = false,
    selected: List<LocalMedia> = emptyList(),
    maxImageCount: Int = 1,
    maxVideoCount: Int = 1,
    cancel: () -> Unit = {},
    result: (List<LocalMedia>) -> Unit
) {
    val items = ArrayList<DialogBottomItem<Any>>()
    items.add(
        DialogBottomItem<Any>(
            SLMApplication.sApp.getString(R.string.select_camera_or_gallery_ext_photograph),
            textColor = R.color.dialog_text_color2
        )
    )
    if (video) {
        items.add(
            DialogBottomItem<Any>(
                SLMApplication.sApp.getString(R.string.select_camera_or_gallery_ext_video_cassette),
                textColor = R.color.dialog_text_color2
            )
        )
    }
    items.add(
        DialogBottomItem<Any>(
            SLMApplication.sApp.getString(R.string.select_camera_or_gallery_ext_select_picture_from_album),
            textColor = R.color.dialog_text_color2
        )
    )
    if (video) {
        items.add(
            DialogBottomItem<Any>(
                SLMApplication.sApp.getString(R.string.select_camera_or_gallery_ext_select_select_video_from_album),
                textColor = R.color.dialog_text_color2
            )
        )
    }
    if (file) {
        items.add(DialogBottomItem<Any>("选择文件", textColor = R.color.dialog_text_color2))
    }
    showBottomListPop(
        items = items,
        itemClick = CameraOrGalleryAction(this, cancel, result, maxImageCount, maxVideoCount, null)
    )
}

/**
 * Core and maximum size are both poolSize, so the pool never grows past it and extra work waits in
 * mQueue. allowCoreThreadTimeOut lets even core threads exit after 15 idle seconds, so an idle
 * pool drops to zero threads. A poolSize below 1 makes the constructor throw.
 */
fun createThreadPool(
    poolSize: Int,
    mQueue: LinkedBlockingQueue<Runnable>,
    name: String): ThreadPoolExecutor {
    val threadPoolExecutor = ThreadPoolExecutor( /* corePoolSize */
        poolSize,  /* maximumPoolSize */
        poolSize,  /* keepAliveTime */
        15L,
        TimeUnit.SECONDS,  /* workQueue */
        mQueue,  /* threadFactory */
        NamedThreadFactory(name))
    threadPoolExecutor.allowCoreThreadTimeOut(true)
    return threadPoolExecutor
}

fun newNamedThreadPool(
    width: Int,
    name: String): ThreadPoolExecutor {
    // The queue is an unbounded LinkedBlockingQueue, so tasks are never rejected because the queue
    // is full.
    return createThreadPool(width, LinkedBlockingQueue(), name)
}

/**
 * 若有其他正在运行的任务使用同一临时文件，则发出路径冲突的错误消息
 */
fun reportDownloadError(id: Int, errSize: Long, tempFilePath: String?,
                        filename: String?, callback: DownloadMonitor): Boolean {
    // callback must be a DownloadManagerImpl, or the cast throws. Under the pool's lock it looks
    // for another alive runnable, with a different id, whose temp path equals tempFilePath; 0
    // stands for none found. On a match it pushes one error snapshot carrying a
    // PathConflictException that names the other task, then returns true. Otherwise, or when
    // either name is null, it returns false.
    if (filename != null && tempFilePath != null) {
        val threadPool = (callback as DownloadManagerImpl).threadPool
        var originId = 0
        synchronized(threadPool) {
            val size = threadPool.runnablePool.size()
            for (index in 0 until size) {
                val runnable = threadPool.runnablePool.valueAt(index)
                if (runnable != null && runnable.isAlive()) {
                    val model = runnable.model
                    if (model.id != id && tempFilePath == model.tempFilePath) {
                        originId = runnable.model.id
                        break
                    }
                }
            }
        }

        if (originId != 0) {
            val flow = MessageSnapshotFlow.Holder.instance
            val exception = PathConflictException(originId, tempFilePath, filename)
            flow.inflow(
                if (errSize > Int.MAX_VALUE) {
                    LargeMessageSnapshot.ErrorMessageSnapshot(id, errSize, exception)
                } else {
                    SmallMessageSnapshot.ErrorMessageSnapshot(id, errSize.toInt(), exception)
                }
            )
            return true
        }
    }
    return false
}

/**
 * 同一任务已在等待或运行时发出警告消息
 */
fun reportDownloadWarn(id: Int, model: FileDownloadModel, callback: DownloadMonitor,
                       autoRetried: Boolean): Boolean {
    // Reports only when the manager says this model is already downloading, and returns true in
    // that case. A total beyond the Int range keeps both counts as Long; otherwise both are
    // narrowed. autoRetried selects the FlowDirectly variants.
    if ((callback as DownloadManagerImpl).isDownloading(model)) {
        val flow = MessageSnapshotFlow.Holder.instance
        val sofar = model.soFar
        val total = model.total

        flow.inflow(
            if (total > Int.MAX_VALUE) {
                if (autoRetried) {
                    LargeMessageSnapshot.WarnFlowDirectlySnapshot(id, sofar, total)
                } else {
                    LargeMessageSnapshot.WarnMessageSnapshot(id, sofar, total)
                }
            } else {
                if (autoRetried) {
                    SmallMessageSnapshot.WarnFlowDirectlySnapshot(id, sofar.toInt(), total.toInt())
                } else {
                    SmallMessageSnapshot.WarnMessageSnapshot(id, sofar.toInt(), total.toInt())
                }
            }
        )
        return true
    }

    return false
}

/**
 * 目标文件已存在时直接发出完成消息
 */
fun reportDownloadComplete(id: Int,
                           outputFile: String?,
                           isAlreadyCompleted: Boolean,
                           autoRetried: Boolean): Boolean {
    // Returns false at once when isAlreadyCompleted is true, before the file is checked. Otherwise
    // an existing outputFile has its length reported as the total in a completed snapshot, and
    // true is returned; a missing file or a null path gives false.
    if (isAlreadyCompleted) {
        return false
    }
    if (outputFile != null) {
        val file = File(outputFile)
        if (file.exists()) {
            val flow = MessageSnapshotFlow.Holder.instance
            val total = file.length()
            flow.inflow(
                if (total > Int.MAX_VALUE) {
                    if (autoRetried) {
                        LargeMessageSnapshot.CompletedFlowDirectlySnapshot(id, true, total)
                    } else {
                        LargeMessageSnapshot.CompletedSnapshot(id, true, total)
                    }
                } else {
                    if (autoRetried) {
                        SmallMessageSnapshot.CompletedFlowDirectlySnapshot(id, true, total.toInt())
                    } else {
                        SmallMessageSnapshot.CompletedSnapshot(id, true, total.toInt())
                    }
                }
            )
            return true
        }
    }
    return false
}
