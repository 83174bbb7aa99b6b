// Stand-in for Tencent Bugly's CrashReport (its native library and upload service aren't here):
// initCrashReport keeps the app id and records each uncaught exception before handing it on.
package com.tencent.bugly.crashreport;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class CrashReport {
    static String appId;
    static final List<Throwable> REPORTS = Collections.synchronizedList(new ArrayList<>());

    public static void initCrashReport(Context context, String appId, boolean isDebug) {
        CrashReport.appId = appId;
        final Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, error) -> {
            REPORTS.add(error);
            if (previous != null) {
                previous.uncaughtException(thread, error);
            }
        });
    }
}
