/*
 * Holds one device record (mid, imei, mac and a timestamp) and serializes it as a JSON object with
 * the short keys ui, mc, mid and ts.
 */
package sdk.mid.client.device.identity.store;

import android.util.Log;

import sdk.common.internal.util.CommonUtil;

import org.json.JSONException;
import org.json.JSONObject;

public final class DeviceInfo {
    public String imei = null;
    public String mac = null;
    public String mid = "0";
    public long timestamp = 0;

    @Override
    public final String toString() {
        // A JSONException is only logged, so whatever keys were added before the failure are still
        // returned as JSON text.
        JSONObject json = new JSONObject();
        try {
            CommonUtil.putJson(json, "ui", imei);
            CommonUtil.putJson(json, "mc", mac);
            CommonUtil.putJson(json, "mid", mid);
            json.put("ts", timestamp);
        } catch (JSONException e) {
            Log.w("MID", e);
        }
        return json.toString();
    }
}
