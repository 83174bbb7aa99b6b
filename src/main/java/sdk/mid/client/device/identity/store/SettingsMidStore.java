/*
 * Reads and writes the record string through g.a(context) under the key from
 * CommonUtil.decode(""). It is usable only while WRITE_SETTINGS is granted.
 */
package sdk.mid.client.device.identity.store;

import android.content.Context;
import android.util.Log;

import com.tencent.wxop.stat.common.g;

import sdk.common.internal.util.CommonUtil;

public final class SettingsMidStore extends MidStore {
    public SettingsMidStore(Context ctx) {
        super(ctx);
    }

    @Override
    public final boolean isAvailable() {
        // Checked on every call, so both loadMid and saveMid skip this store whenever the
        // permission is not held.
        return CommonUtil.checkPermission(context, "android.permission.WRITE_SETTINGS");
    }

    @Override
    public final void writeMid(String mid) {
        // Locks this instance; the manager holds one instance per key, so writes and reads through
        // it do not overlap.
        synchronized (this) {
            Log.i("MID", "write mid to Settings.System");
            g.a(context).a(CommonUtil.decode(""), mid);
        }
    }

    @Override
    public final String readMid() {
        synchronized (this) {
            Log.i("MID", "read mid from Settings.System");
            return g.a(context).a(CommonUtil.decode(""));
        }
    }
}
