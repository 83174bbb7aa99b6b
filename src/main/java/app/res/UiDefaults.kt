/*
 * UiDefaults is a process-wide holder of two swappable strategies: messagePresenter handles
 * toasts, loading popups, error text and logging, and pageStyle supplies top-bar colours, fonts,
 * back-button settings and state views. The accessor functions read pageStyle again on every call,
 * so assigning a new pageStyle changes what later callers get without touching them. isDark
 * resolves the top-bar colour through SLMApplication.sApp, so that application instance must exist
 * before it is called.
 */
package app.res

import android.content.Context
import android.graphics.Typeface
import android.view.View
import android.widget.ImageView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import com.norvivex.slm.SLMApplication
import app.util.dp
import com.norvivex.slm.common.http.exception.ResponseBodyConvertException
import app.ui.defaults.impl.DefaultMessagePresenter
import app.ui.defaults.impl.DefaultPageStyle
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.PopupInfo
import com.lxj.xpopup.impl.LoadingPopupView
import java.io.IOException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.TimeoutException

/**
 * 全局视图样式
 */
object UiDefaults {

    /**调试模式*/
    var debugEnabled: Boolean = false

    /**控制 提示，日志打印 方式*/
    var messagePresenter: MessagePresenter = DefaultMessagePresenter()

    /**自定义页面需要的 View*/
    var pageStyle: PageStyle = DefaultPageStyle()

    // The base activity's status bar, toolbar and back button defaults, read off pageStyle.
    @ColorRes fun statusBarColorRes(): Int = pageStyle.topBarColor
    /**
     * The toolbar and the status bar both read topBarColor, so they cannot be given different
     * colours through pageStyle.
     */
    @ColorRes fun toolbarColorRes(): Int = pageStyle.topBarColor
    @ColorRes fun titleColorRes(): Int = pageStyle.titleTextColor
    fun titleSize(): Float = pageStyle.titleSize
    fun titleTypeface(): Typeface = pageStyle.typeface
    fun backText(): String = pageStyle.backText
    /**
     * The back button uses barTextColor, not titleTextColor, so the two can differ.
     */
    @ColorRes fun backColorRes(): Int = pageStyle.barTextColor
    /**
     * The back text is sized by textSize, not titleSize (16f against 18f in the default style).
     */
    fun backTextSize(): Float = pageStyle.textSize
    @DrawableRes fun backIconRes(): Int = pageStyle.iconRes

    /** Dark status bar icons when the default top bar colour is light. */
    fun isDark(): Boolean = ColorUtils.calculateLuminance(ContextCompat.getColor(SLMApplication.sApp, pageStyle.topBarColor)) > 0.5

    /**
     * Subclasses must implement showToast and the four Logger methods; showLoading and
     * getErrorMessage have defaults that can be overridden.
     */
    abstract class MessagePresenter : Logger {
        /**显示 Toast*/
        abstract fun showToast(context: Context, sequence: CharSequence?, duration: Int)

        /**显示加载*/
        open fun showLoading(context: Context, hint: String?): BasePopupView {
            // The popup cannot be closed by the back key or by an outside touch and has no dimmed
            // background, so whoever shows it must also dismiss it.
            val c = PopupInfo().apply {
                this.isDismissOnBackPressed = false
                this.isDismissOnTouchOutside = false
                this.hasShadowBg = false
            }
            // The view is returned without being shown; the caller calls show() and later
            // dismiss() on it.
            return LoadingPopupView(context, 0).apply {
                this.setTitle(hint)
                this.popupInfo = c
            }
        }

        open fun getErrorMessage(throwable: Throwable): String {
            // Branch order matters: ConnectException, SocketTimeoutException and
            // UnknownHostException are all IOExceptions, so they must come before the IOException
            // branch. For example, an UnknownHostException yields "无网络~" rather than the generic
            // IOException text.
            return when (throwable) {
                is ResponseBodyConvertException -> {
                    "服务器数据异常，请重试！"
                }

                is ConnectException -> {
                    "连接不到服务器，请稍后再试！"
                }

                is TimeoutException,
                is SocketTimeoutException -> {
                    "您的手机网络不太畅哦！"
                }

                is UnknownHostException -> {
                    "无网络~"
                }

                is IOException -> {
                    "连接不到服务器，请稍后再试！"
                }

                else -> {
                    // The fallback text is used only when message is null; an empty message is
                    // returned as an empty string.
                    throwable.message ?: "请求连接失败，请重试！"
                }
            }
        }
    }

    /**
     * Colour and drawable values are resource IDs rather than resolved colours, and the create
     * methods return a new view on each call.
     */
    abstract class PageStyle {
        abstract val titleSize: Float

        @get:ColorRes
        abstract val topBarColor: Int

        abstract val isBackButtonVisible: Boolean

        @get:DrawableRes
        abstract val iconRes: Int

        abstract val backText: String

        abstract val textSize: Float

        @get:ColorRes
        abstract val titleTextColor: Int

        @get:ColorRes
        abstract val contentBackgroundColor: Int

        @get:ColorRes
        abstract val barTextColor: Int

        abstract val typeface: Typeface

        abstract fun createLoadingView(context: Context): View

        abstract fun createNoNetworkView(context: Context): View

        abstract fun createNotFoundView(context: Context): View

        abstract fun createNoDataView(context: Context): View

        open fun createImagePlaceholder(
            context: Context,
            @DrawableRes imageRes: Int,
            imgDimensionRatio: String
        ): View {
            // The root fills its parent and holds one ImageView centred by constraints on all four
            // sides.
            return ConstraintLayout(context).apply {
                this.layoutParams = ConstraintLayout.LayoutParams(
                    ConstraintLayout.LayoutParams.MATCH_PARENT,
                    ConstraintLayout.LayoutParams.MATCH_PARENT
                )
                ImageView(context).apply {
                    this.setImageResource(imageRes)
                    // A size of 0 means match constraints: the width is the parent width minus
                    // 80dp on each side, and the height follows dimensionRatio. On a 360dp-wide
                    // parent with "765:765", that gives an image of about 200dp by 200dp.
                    this.layoutParams = ConstraintLayout.LayoutParams(
                        0,
                        0
                    ).apply {
                        this.leftMargin = 80.dp
                        this.rightMargin = 80.dp
                        // 0 is ConstraintLayout's PARENT_ID, so each side is attached to the
                        // container.
                        this.startToStart = 0
                        this.endToEnd = 0
                        this.topToTop = 0
                        this.bottomToBottom = 0
                        this.dimensionRatio = imgDimensionRatio
                    }
                }.let { addView(it) }
            }
        }
    }

    /**
     * Each method accepts a null msg; how that is handled is up to the implementation.
     */
    interface Logger {
        fun logError(tag: String, msg: String?)
        fun logDebug(tag: String, msg: String?)
        fun logDebugWithoutTag(msg: String?)
        fun logInfo(tag: String, msg: String?)
    }
}
