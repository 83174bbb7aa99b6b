// Stand-in for the log class (named b in the published jar) of Huawei's secure encrypt SDK (Huawei's repository only): writes errors to android.util.Log.
package com.huawei.secure.android.common.encrypt.utils;

import android.util.Log;

public final class b {
    public static void b(String tag, String msg) { Log.e(tag, msg); }
}
