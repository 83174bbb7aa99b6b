/*
 * Sets the status bar colour and icon shade for an activity. On API 23 and above, it first
 * replaces the decor view's UI visibility flags with layout-fullscreen, adding the
 * light-status-bar flag when dark is true. It then runs an extra vendor step for oppo, meizu or
 * xiaomi devices and finally sets the colour. Below API 23, it only makes the status bar
 * translucent, and color and dark are ignored.
 */
package app.util.statusbar

import android.annotation.SuppressLint
import android.app.Activity
import android.os.Build
import android.view.View
import android.view.WindowManager
import java.lang.reflect.InvocationTargetException
import java.util.Locale

object StatusBarHelper {

    @SuppressLint("ObsoleteSdkInt")
    fun setStatusBarStyle(activity: Activity, color: Int, dark: Boolean) {
        // setSystemUiVisibility here writes the whole flag set, so any flags set earlier on the
        // decor view are cleared.
        if (Build.VERSION.SDK_INT >= 23) {

            // dark true adds SYSTEM_UI_FLAG_LIGHT_STATUS_BAR, which draws the status bar icons and
            // text dark, for use on a light colour.
            if (dark) {
                activity.getWindow().getDecorView().setSystemUiVisibility(
                        (View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                                or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN))
            } else {
                activity.getWindow().getDecorView().setSystemUiVisibility(
                        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
            }

            // Matching is on the lower-cased manufacturer name, and only the exact values oppo,
            // meizu and xiaomi get an extra step; any other maker gets only the flags above and
            // the colour.
            val phone = Build.MANUFACTURER.lowercase(Locale.getDefault())
            when (phone) {
                "oppo" -> {
                    val window = activity.window
                    // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS lets the window paint the status bar
                    // itself, which setStatusBarColor below needs in order to take effect.
                    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                    // This starts from the flags already set above, so only the light-status-bar
                    // bit changes and layout-fullscreen is kept.
                    var systemUiVisibilityFlags = window.decorView.systemUiVisibility
                    systemUiVisibilityFlags = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        //android6.0后可以对状态栏文字颜色和图标进行修改
                        if (dark) {
                            systemUiVisibilityFlags or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                        } else {
                            systemUiVisibilityFlags and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
                        }
                    } else {
                        if (dark) {
                            systemUiVisibilityFlags or 0x00000010
                        } else {
                            systemUiVisibilityFlags and 0x00000010.inv()
                        }
                    }
                    window.decorView.systemUiVisibility = systemUiVisibilityFlags
                }
                "meizu" -> {
                    // StatusBarCompat supplies the meizu method and fields; when the method is
                    // present, it alone is used, otherwise the flags are set directly.
                    if (StatusBarCompat.meizuSetDarkMethod != null) {
                        try {
                            // Only IllegalAccessException and InvocationTargetException are caught
                            // here; they are printed and the colour is still set afterwards.
                            StatusBarCompat.meizuSetDarkMethod!!.invoke(activity, dark)
                        } catch (e: IllegalAccessException) {
                            e.printStackTrace()
                        } catch (e: InvocationTargetException) {
                            e.printStackTrace()
                        }

                    } else {
                        val window = activity.window
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                            val lp = window.attributes
                            try {
                                val flag = lp.javaClass
                                        .getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON")
                                flag.isAccessible = true
                                val value = flag.getInt(lp)
                                val meizuFlags = lp.javaClass.getDeclaredField("meizuFlags")
                                meizuFlags.isAccessible = true
                                val oldFlags = meizuFlags.getInt(lp)
                                var flags = oldFlags
                                if (dark) {
                                    flags = flags or value
                                } else {
                                    flags = flags and value.inv()
                                }
                                if (oldFlags != flags) {
                                    meizuFlags.setInt(lp, flags)
                                }
                            } catch (e: NoSuchFieldException) {
                                e.printStackTrace()
                            } catch (e: IllegalAccessException) {
                                e.printStackTrace()
                            } catch (e: IllegalArgumentException) {
                                e.printStackTrace()
                            } catch (t: Throwable) {
                                t.printStackTrace()
                            }

                        } else {
                            // Sets or clears StatusBarCompat.lightStatusFlag on the current decor
                            // flags, writing back only when the value actually changes.
                            val sdkVal = window.decorView.systemUiVisibility
                            val flags: Int
                            flags = if (dark) {
                                sdkVal or StatusBarCompat.lightStatusFlag
                            } else {
                                sdkVal and StatusBarCompat.lightStatusFlag.inv()
                            }
                            if (sdkVal != flags) {
                                window.decorView.systemUiVisibility = flags
                            }
                            // clear the dark flag field if it is set
                            val lp = window.attributes
                            // The field is reset to 0 whether dark is true or false, so this path
                            // relies on the decor flag above for dark icons; it is skipped when
                            // StatusBarCompat holds no such field.
                            if (StatusBarCompat.darkFlagField != null) {
                                try {
                                    val intValue = StatusBarCompat.darkFlagField!!.getInt(lp)
                                    if (intValue != 0) {
                                        StatusBarCompat.darkFlagField!!.set(lp, 0)
                                        // Reassigning the attributes is what makes the window
                                        // apply the changed field; changing lp alone does not.
                                        window.attributes = lp
                                    }
                                } catch (e: IllegalAccessException) {
                                    e.printStackTrace()
                                }

                            }

                        }
                    }
                }
                "xiaomi" -> {
                    val window = activity.window
                    // The whole xiaomi step is skipped when the activity has no window.
                    if (window != null) {
                        val clazz: Class<*> = window.javaClass
                        try {
                            val darkModeFlag: Int
                            // Class.forName throws when this class is absent, and the catch below
                            // then skips the rest of the xiaomi step, including the flag reset
                            // after it.
                            val layoutParams = Class.forName("android.view.MiuiWindowManager\$LayoutParams")
                            val field = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE")
                            // The field is read as a static value; the Class passed as receiver is
                            // not used for a static field.
                            darkModeFlag = field.getInt(layoutParams)
                            // getMethod looks up a public setExtraFlags(int, int) on the runtime
                            // window class; NoSuchMethodException is caught below like the other
                            // failures.
                            val extraFlagField = clazz.getMethod("setExtraFlags", Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                            if (dark) {
                                extraFlagField.invoke(window, darkModeFlag, darkModeFlag)//状态栏黑色字体
                            } else {
                                extraFlagField.invoke(window, 0, darkModeFlag)//清除黑色字体
                            }
                            // Repeats the decor flags from the top of the method; it runs only
                            // when every reflective call above succeeded, since it sits in the
                            // same try.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                if (dark) {
                                    activity.getWindow().getDecorView().setSystemUiVisibility((View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN))
                                } else {
                                    activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
                                }
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }

                    }
                }
            }
            // Runs after the vendor step for every maker, including makers not matched above.
            activity.getWindow().setStatusBarColor(color)
        } else {
            // FLAG_TRANSLUCENT_STATUS lets content draw under a see-through status bar; color and
            // dark are not used on this path.
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        }
    }

}
