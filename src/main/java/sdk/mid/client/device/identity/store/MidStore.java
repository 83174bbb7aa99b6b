/*
 * Contract for one backing location of the record string; callers test isAvailable before readMid
 * or writeMid.
 */
package sdk.mid.client.device.identity.store;

import android.content.Context;

public abstract class MidStore {
    public Context context = null;

    public MidStore(Context context) {
        this.context = context;
    }

    public abstract void writeMid(String str);

    public abstract boolean isAvailable();

    public abstract String readMid();
}
