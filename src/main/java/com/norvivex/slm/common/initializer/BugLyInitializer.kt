/*
 * Starts Bugly crash reporting with the application context and debug mode off.
 */
package com.norvivex.slm.common.initializer

import android.content.Context
import com.tencent.bugly.crashreport.CrashReport

class BugLyInitializer : CustomInitializer() {
    override fun initialize(context: Context) {
        CrashReport.initCrashReport(context.applicationContext, "YOUR_BUGLY_APP_ID", false)
    }
}
