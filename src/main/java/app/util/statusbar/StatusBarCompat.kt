package app.util.statusbar

import android.app.Activity
import android.view.View
import android.view.WindowManager
import java.lang.reflect.Field
import java.lang.reflect.Method

/**
 * Members StatusBarHelper uses on Meizu (Flyme) devices, looked up once by reflection; a member the
 * system lacks is null.
 */
object StatusBarCompat {

    /** Flyme's Activity.setStatusBarDarkIcon(boolean). */
    val meizuSetDarkMethod: Method? = try {
        Activity::class.java.getMethod("setStatusBarDarkIcon", Boolean::class.javaPrimitiveType)
    } catch (e: Throwable) {
        null
    }

    /** View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR, read from the platform. */
    val lightStatusFlag: Int = try {
        View::class.java.getField("SYSTEM_UI_FLAG_LIGHT_STATUS_BAR").getInt(null)
    } catch (e: Throwable) {
        View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
    }

    /** Flyme's WindowManager.LayoutParams.statusBarColor field. */
    val darkFlagField: Field? = try {
        WindowManager.LayoutParams::class.java.getField("statusBarColor")
    } catch (e: Throwable) {
        null
    }
}
