// Stand-in for Huawei HMS's log class (Huawei's repository only): writes to android.util.Log.
package com.huawei.hms.support.log;

import android.util.Log;

public final class HMSLog {
    public static void i(String tag, String msg) { Log.i(tag, msg); }
}
