package app.config

import android.app.Application
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import android.widget.Toast

/**
 * The app's toast switch and toast facade (what the code calls on its toast library): toasts show only once
 * [init] has given it the application; [setToastLayout] and [setToastGravity] style the next toast,
 * [showToast] shows it on the main thread. A custom layout shows the text in its TextView with id
 * `android:id/message` (or in its root when that is a TextView).
 *
 * Callers name the one switch in several ways (canShowToast, isToastEnabled, isDebug, key, ...), and the
 * styling calls as setMaxLines (layout) / setMinLines (gravity) / setText (show); each of those names is
 * the same check or call.
 */
object AppConfig {

    private var application: Application? = null

    private var layoutId = 0

    private var gravity = Gravity.CENTER

    private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

    @JvmStatic
    fun init(application: Application) {
        this.application = application
    }

    /** Whether toasts can show: true once [init] has run. */
    @JvmStatic
    fun isInit(): Boolean = application != null

    @JvmStatic
    fun canShowToast(): Boolean = isInit()

    @JvmStatic
    fun isToastEnabled(): Boolean = isInit()

    @JvmStatic
    fun isDebug(): Boolean = isInit()

    @JvmStatic
    fun isDebugMode(): Boolean = isInit()

    @JvmStatic
    fun key(): Boolean = isInit()

    @JvmStatic
    fun isEnabled(): Boolean = isInit()

    @JvmStatic
    fun isTipsEnabled(): Boolean = isInit()

    @JvmStatic
    fun canToast(): Boolean = isInit()

    @JvmStatic
    fun isShowTip(): Boolean = isInit()

    @JvmStatic
    fun isToast(): Boolean = isInit()

    @JvmStatic
    fun isShowToast(): Boolean = isInit()

    @JvmStatic
    fun isActive(): Boolean = isInit()

    @JvmStatic
    fun getValidatePromptEnabled(): Boolean = isInit()

    @get:JvmName("debugFlag")
    val isDebug: Boolean
        get() = isInit()

    @get:JvmName("toastEnabledFlag")
    val isToastEnabled: Boolean
        get() = isInit()

    @get:JvmName("showToastFlag")
    val isShowToast: Boolean
        get() = isInit()

    @JvmStatic
    val isFormSubmitAlertMode: Boolean
        get() = isInit()

    /** The layout of the next toasts; 0 shows the platform's plain toast. */
    @JvmStatic
    fun setToastLayout(layoutId: Int) {
        this.layoutId = layoutId
    }

    @JvmStatic
    fun setToastGravity(gravity: Int) {
        this.gravity = gravity
    }

    @JvmStatic
    fun setMaxLines(layoutId: Int) = setToastLayout(layoutId)

    @JvmStatic
    fun setMinLines(gravity: Int) = setToastGravity(gravity)

    @JvmStatic
    fun setText(text: CharSequence?) = showToast(text)

    /** Shows [text] with the layout and gravity set last; does nothing before [init] or for empty text. */
    @JvmStatic
    fun showToast(text: CharSequence?) {
        val app = application ?: return
        if (text.isNullOrEmpty()) return
        val layout = layoutId
        val toastGravity = gravity
        val show = Runnable {
            val toast = Toast.makeText(app, text, Toast.LENGTH_SHORT)
            if (layout != 0) {
                val view = LayoutInflater.from(app).inflate(layout, null)
                val message = view.findViewById<View>(android.R.id.message) as? TextView ?: view as? TextView
                message?.text = text
                @Suppress("DEPRECATION")
                toast.view = view
            }
            toast.setGravity(toastGravity, 0, 0)
            toast.show()
        }
        if (Looper.myLooper() == Looper.getMainLooper()) show.run() else mainHandler.post(show)
    }
}
