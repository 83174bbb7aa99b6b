package app.res.ids

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Resources
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.GradientDrawable
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.pm.PackageInfoCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.bus.EventBus
import app.util.dp as dpPixels
import com.mitara.base.bean.EventData
import com.norvivex.slm.SLMApplication
import kotlin.math.roundToInt
import kotlin.reflect.KClass

/**
 * View, event and toast helpers the code calls on CollectionUtils and CollectionUtils.ViewUtils. Each
 * does what the app's own helper of that kind does (app.ext.showToast, app.util.dp, app.bus.EventBus).
 */
object CollectionUtils {

    @JvmStatic
    @JvmOverloads
    fun showToast(text: CharSequence?, duration: Int = Toast.LENGTH_SHORT) = ViewUtils.showToast(text, duration)

    @JvmStatic
    fun toast(text: CharSequence?) = ViewUtils.showToast(text)

    @JvmStatic
    @JvmOverloads
    fun postEvent(target: Class<*>, code: Int, data: Any? = null) = ViewUtils.postEvent(target, code, data)

    @JvmStatic
    fun dp(value: Int): Int = app.util.dp(value)

    /** This many dp in pixels: `13.dp`. */
    val Int.dp: Int
        get() = app.util.dp(this)

    @JvmStatic
    fun dpToPx(value: Int): Int = app.util.dpToPx(value)

    @JvmStatic
    fun dpToPx(value: Float): Float = value.dpPixels

    @JvmStatic
    fun dpToPxInt(value: Int): Int = app.util.dpToPx(value)

    @JvmStatic
    fun hideKeyboard(view: View) = ViewUtils.hideKeyboard(view)

    @JvmStatic
    fun startActivity(context: Context, activity: KClass<out Activity>) = ViewUtils.startActivity(context, activity)

    /** Opens [target] with the extras "code" and "message" (ViewUtils.launchActivity). */
    @JvmStatic
    fun launchActivity(target: Class<out Activity>, code: Int, message: String?) = ViewUtils.launchActivity(target, code, message)

    @JvmStatic
    fun <T> singletonList(item: T): List<T> = listOf(item)

    /** The installed app's version code (0 when the package is not found). */
    @JvmStatic
    @JvmOverloads
    fun getAppVersionCode(context: Context = SLMApplication.sApp): Int = try {
        PackageInfoCompat.getLongVersionCode(context.packageManager.getPackageInfo(context.packageName, 0)).toInt()
    } catch (e: PackageManager.NameNotFoundException) {
        0
    }

    /** The installed app's version name ("" when the package is not found). */
    @JvmStatic
    @JvmOverloads
    fun getAppVersionName(context: Context = SLMApplication.sApp): String = try {
        context.packageManager.getPackageInfo(context.packageName, 0).versionName.orEmpty()
    } catch (e: PackageManager.NameNotFoundException) {
        ""
    }

    /** This item alone in a list. */
    fun <T> T.wrapList(): List<T> = listOf(this)

    fun Context.findFragmentActivity(): FragmentActivity? = ViewUtils.findFragmentActivity(this)

    fun Context.getActivity(): Activity? = ViewUtils.findActivity(this)

    fun View.setViewEnabled(enabled: Boolean) = ViewUtils.setViewEnabled(this, enabled)

    /** Drawables by resource id around the text (0 for none), as ViewUtils.setDrawables. */
    fun TextView.setDrawables(left: Int = 0, top: Int = 0, right: Int = 0, bottom: Int = 0) =
        ViewUtils.setDrawables(this, left, top, right, bottom)

    fun TextView.setCompoundDrawableRes(left: Int = 0, top: Int = 0, right: Int = 0, bottom: Int = 0) =
        ViewUtils.setDrawables(this, left, top, right, bottom)

    fun TextView.setCompoundDrawablesRes(left: Int = 0, top: Int = 0, right: Int = 0, bottom: Int = 0) =
        ViewUtils.setDrawables(this, left, top, right, bottom)

    /** As [setDrawables], with start and end following the layout direction. */
    /** Shows the view, or takes it out of the layout (GONE). */
    fun View.setVisible(visible: Boolean) {
        visibility = if (visible) View.VISIBLE else View.GONE
    }

    /** Lets the view take the rest of its LinearLayout's height (height 0, the given weight). */
    fun View.setLayoutWeight(weight: Float = 1f) = setLayoutWeight(this, 0, weight)

    /** Full width, the given height and layout weight in a LinearLayout. */
    fun setLayoutWeight(view: View, height: Int, weight: Number) {
        view.layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height, weight.toFloat())
    }

    /** The rounded white card a group of views sits on. */
    fun LinearLayout.setStyle() {
        background = GradientDrawable().apply {
            setColor(Color.WHITE)
            cornerRadius = dpPixels(8).toFloat()
        }
    }

    fun TextView.setCompoundDrawables(start: Int = 0, top: Int = 0, end: Int = 0, bottom: Int = 0) =
        setCompoundDrawablesRelativeWithIntrinsicBounds(start, top, end, bottom)

    object ViewUtils {

        @JvmStatic
        fun dp(value: Int): Int = app.util.dp(value)

        @JvmStatic
        fun dpToPx(value: Int): Int = app.util.dpToPx(value)

        @JvmStatic
        fun dp2px(value: Int): Int = app.util.dp(value)

        /** This many dp in pixels, unrounded. */
        @JvmStatic
        fun toPixels(value: Float): Float = value.dpPixels

        /** This many sp (scaled by the user's font size) in whole pixels. */
        @JvmStatic
        fun sp2px(value: Int): Int =
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, value.toFloat(), Resources.getSystem().displayMetrics).roundToInt()

        @JvmStatic
        @JvmOverloads
        fun showToast(text: CharSequence?, duration: Int = Toast.LENGTH_SHORT) = app.ext.showToast(text, duration)

        @JvmStatic
        fun hideKeyboard(view: View) {
            val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
            imm?.hideSoftInputFromWindow(view.windowToken, 0)
        }

        @JvmStatic
        fun showKeyboard(view: View) {
            view.requestFocus()
            val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
            imm?.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
        }

        /** Whether the touch lies inside the view on screen (false for a null view). */
        @JvmStatic
        fun isTouchInside(view: View?, event: MotionEvent): Boolean {
            if (view == null) return false
            val location = IntArray(2)
            view.getLocationOnScreen(location)
            val bounds = Rect(location[0], location[1], location[0] + view.width, location[1] + view.height)
            return bounds.contains(event.rawX.toInt(), event.rawY.toInt())
        }

        /** The event key of a page class: its name; the page observes EventBus under the same key. */
        @JvmStatic
        fun className(target: Class<*>): String = target.name

        @JvmStatic
        fun className(target: Any): String = if (target is Class<*>) target.name else target.javaClass.name

        @JvmStatic
        fun eventKey(target: Any): String = className(target)

        @JvmStatic
        fun fragmentEventName(target: Any): String = className(target)

        /** Posts EventData(code, data) to the page of this class. */
        @JvmStatic
        @JvmOverloads
        fun postEvent(target: Class<*>, code: Int, data: Any? = null) = EventBus.post(className(target), EventData(code, data))

        @JvmStatic
        @JvmOverloads
        fun notifyActivity(target: Class<*>, code: Int, data: Any? = null) = postEvent(target, code, data)

        @JvmStatic
        fun openFragment(target: Class<*>, code: Int) = postEvent(target, code)

        @JvmStatic
        fun startActivity(context: Context, activity: KClass<out Activity>) =
            context.startActivity(Intent(context, activity.java))

        @JvmStatic
        fun startActivity(fragment: Fragment, activity: KClass<out Activity>) =
            startActivity(fragment.requireContext(), activity)

        /** An intent for [activity] started from the application, so in a new task. */
        @JvmStatic
        fun createIntent(activity: KClass<out Activity>): Intent =
            Intent(SLMApplication.sApp, activity.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

        /**
         * Starts [intent] with the extras "code" and "message", the ones MainActivity reads
         * (code 0 ends the session, 1 refreshes).
         */
        @JvmStatic
        fun startActivity(intent: Intent, code: Int, message: String?) =
            SLMApplication.sApp.startActivity(intent.putExtra("code", code).putExtra("message", message))

        @JvmStatic
        fun launchActivity(target: Class<out Activity>, code: Int, message: String?) =
            startActivity(createIntent(target.kotlin), code, message)

        @JvmStatic
        fun setEnabledState(view: View, enabled: Boolean) {
            view.isEnabled = enabled
        }

        @JvmStatic
        fun setViewEnabled(view: View, enabled: Boolean) = setEnabledState(view, enabled)

        @JvmStatic
        fun setDrawables(view: TextView, left: Int, top: Int, right: Int, bottom: Int) =
            view.setCompoundDrawablesWithIntrinsicBounds(left, top, right, bottom)

        /** Runs [block] on a click, ignoring clicks within 500 ms of the last one. */
        @JvmStatic
        fun setDebouncedClick(view: View, block: (View) -> Unit) {
            var last = 0L
            view.setOnClickListener {
                val now = System.currentTimeMillis()
                if (now - last >= 500L) {
                    last = now
                    block(it)
                }
            }
        }

        @JvmStatic
        fun getStatusBarHeight(context: Context): Int {
            val id = context.resources.getIdentifier("status_bar_height", "dimen", "android")
            return if (id > 0) context.resources.getDimensionPixelSize(id) else 0
        }

        @JvmStatic
        fun statusBarHeight(context: Context): Int = getStatusBarHeight(context)

        @JvmStatic
        fun getScreenWidth(context: Context): Int = context.resources.displayMetrics.widthPixels

        @JvmStatic
        fun screenWidth(context: Context): Int = getScreenWidth(context)

        @JvmStatic
        fun getScreenHeight(context: Context): Int = context.resources.displayMetrics.heightPixels

        @JvmStatic
        fun screenHeight(context: Context): Int = getScreenHeight(context)

        /** The activity behind this context, unwrapping ContextWrappers; null when there is none. */
        @JvmStatic
        fun findActivity(context: Context?): Activity? {
            var c = context
            while (c is ContextWrapper) {
                if (c is Activity) return c
                c = c.baseContext
            }
            return null
        }

        @JvmStatic
        fun findFragmentActivity(context: Context?): FragmentActivity? = findActivity(context) as? FragmentActivity
    }
}
