/*
 * Activity base that, on API 26 and newer, may set a preferred display mode before the rest of
 * creation runs. After super.onCreate it passes the color and dark flag in statusBarProperty to
 * StatusBarHelper.
 */
package com.mitara.base.activity

import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.util.Log
import androidx.annotation.ColorInt
import androidx.appcompat.app.AppCompatActivity
import app.res.UiDefaults
import app.ui.layout.compare.Preconditions
import app.ui.layout.compare.RefreshRateComparator
import app.util.statusbar.StatusBarHelper

abstract class AbstractStatusBarActivity : AppCompatActivity() {


    data class StatusBarProperty(
        @ColorInt var statusBarColor: Int,
        var isDark: Boolean
    )

    /**
     * Defaults to a transparent color and the dark flag from UiDefaults; onCreate reads it only
     * once, so replacing or mutating it only matters before that point.
     */
    var statusBarProperty =
        StatusBarProperty(Color.TRANSPARENT, UiDefaults.isDark())

    private object UpdateStatusBarBlock : (StatusBarProperty) -> Unit {
        override fun invoke(property: StatusBarProperty) {
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {

        // Switch to the highest supported display mode when it reaches 90Hz
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            window?.windowManager?.defaultDisplay?.let { display ->
                display.supportedModes?.let { modes ->
                    if (modes.isNotEmpty()) {
                        // sortWith sorts the array from supportedModes in place, and only the
                        // element left last by RefreshRateComparator is tested; if that last mode
                        // reports 60Hz, the window is left unchanged and only a debug line is
                        // logged.
                        modes.sortWith(RefreshRateComparator.INSTANCE)
                        val bestMode = modes.last()
                        if (bestMode.refreshRate >= 90f) {
                            // The attributes object is changed and then assigned back, because
                            // setting window.attributes is what applies the new
                            // preferredDisplayModeId to the window.
                            window.attributes = window.attributes.apply {
                                preferredDisplayModeId =
                                    bestMode.modeId
                            }
                            Log.d(
                                Preconditions::class.java.simpleName,
                                buildString {
                                    append("已启用高刷新率：")
                                    append(bestMode.refreshRate)
                                    append("Hz")
                                })
                        } else {
                            Log.d(
                                Preconditions::class.java.simpleName,
                                "当前设备不支持高刷新率。"
                            )
                        }
                    }
                }
            }
        }

        super.onCreate(savedInstanceState)

        UpdateStatusBarBlock(statusBarProperty)


        // Runs after super.onCreate, so the values used are whatever statusBarProperty holds at
        // that moment, including values a subclass set earlier.
        StatusBarHelper.setStatusBarStyle(
            this, statusBarProperty.statusBarColor, statusBarProperty.isDark
        )
    }
}
