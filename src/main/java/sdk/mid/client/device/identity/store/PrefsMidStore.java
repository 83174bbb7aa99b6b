/*
 * Keeps the record string in the default SharedPreferences under the key given by
 * CommonUtil.decode(""). It reports itself available unconditionally.
 */
package sdk.mid.client.device.identity.store;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Log;

import sdk.common.internal.util.CommonUtil;

public final class PrefsMidStore extends MidStore {
    public PrefsMidStore(Context ctx) {
        super(ctx);
    }

    @Override
    public final boolean isAvailable() {
        // Needs no permission, so saveMid writes here on every call and loadMid reaches it as key
        // 4, after the other two stores.
        return true;
    }

    @Override
    public final void writeMid(String mid) {
        synchronized (this) {
            Log.i("MID", "write mid to sharedPreferences");
            SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
            editor.putString(CommonUtil.decode(""), mid);
            // commit writes synchronously before the lock is released, so a following readMid sees
            // the new value.
            editor.commit();
        }
    }

    @Override
    public final String readMid() {
        synchronized (this) {
            Log.i("MID", "read mid from sharedPreferences");
            // Returns null when nothing has been written under the key yet.
            return PreferenceManager.getDefaultSharedPreferences(this.context).getString(CommonUtil.decode(""), null);
        }
    }
}
