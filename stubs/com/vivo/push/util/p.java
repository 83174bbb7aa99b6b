// Stand-in for vivo push's log class (named p in the published jar; not served on Maven Central): writes errors to android.util.Log.
package com.vivo.push.util;

import android.util.Log;

public final class p {
    public static void a(String tag, String msg) { Log.e(tag, msg); }
}
