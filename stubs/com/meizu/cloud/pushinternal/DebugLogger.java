// Stand-in for Meizu push's DebugLogger (not served on Maven Central): writes errors to android.util.Log.
package com.meizu.cloud.pushinternal;

import android.util.Log;

public final class DebugLogger {
    public static void e(String tag, String msg) { Log.e(tag, msg); }
}
