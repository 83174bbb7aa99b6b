/*
 * Keeps one device record in up to three stores and reads it back. saveMid first calls loadMid so
 * that any stored imei and mac are reused. It fills in missing ones from the telephony and wifi
 * services when permissions allow, stamps the current time, and writes the serialized record to
 * every store whose isAvailable returns true. loadMid tries keys 1, 2 and 4 in turn and returns
 * the first record whose mid passes CommonUtil.isMidValid. getInstance shares one manager per
 * process.
 */
package sdk.mid.client.device.identity.store;

import android.content.Context;
import android.net.wifi.WifiManager;
import android.telephony.TelephonyManager;
import android.util.Base64;
import android.util.Log;

import com.tencent.wxop.stat.common.f;

import sdk.common.internal.util.CommonUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class MidManager {
    /**
     * Created lazily by getInstance, and the first caller's context is the one kept for all later
     * callers.
     */
    public static MidManager instance;
    /**
     * Filled by the constructor with keys 1, 2 and 4, the same keys loadMid walks.
     */
    public Map<Integer, MidStore> stores = null;
    public Context appContext = null;

    /**
     * Read-modify-write: the loaded record keeps its imei and mac, and only the mid is replaced
     * before writing.
     */
    public final void saveMid(String newMid) {
        DeviceInfo deviceInfo = loadMid();
        deviceInfo.mid = newMid;
        // Fetched only when the stored value is empty. A missing permission, a null device id or
        // any thrown error stores the empty string, so the next save tries again.
        if (!CommonUtil.isNotEmpty(deviceInfo.imei)) {
            Context context = this.appContext;
            String deviceId;
            try {
                if (CommonUtil.checkPermission(context, "android.permission.READ_PHONE_STATE")) {
                    deviceId = ((TelephonyManager) context.getSystemService("phone")).getDeviceId();
                    if (deviceId == null) {
                        deviceId = "";
                    }
                } else {
                    Log.i("MID", "Could not get permission of android.permission.READ_PHONE_STATE");
                    deviceId = "";
                }
            } catch (Throwable e) {
                Log.w("MID", e);
                deviceId = "";
            }
            deviceInfo.imei = deviceId;
        }
        // Same pattern as imei: with no permission or on an exception the mac stays the empty
        // string and is retried on a later save.
        if (!CommonUtil.isNotEmpty(deviceInfo.mac)) {
            Context context = this.appContext;
            String macAddress = "";
            if (CommonUtil.checkPermission(context, "android.permission.ACCESS_WIFI_STATE")) {
                try {
                    WifiManager wifiManager = (WifiManager) context.getSystemService("wifi");
                    if (wifiManager != null) {
                        macAddress = wifiManager.getConnectionInfo().getMacAddress();
                    }
                } catch (Exception e) {
                    Log.i("MID", "get wifi address error" + e);
                }
            } else {
                Log.i("MID", "Could not get permission of android.permission.ACCESS_WIFI_STATE");
            }
            deviceInfo.mac = macAddress;
        }
        // Every save refreshes the timestamp, even when the mid is unchanged.
        deviceInfo.timestamp = System.currentTimeMillis();
        for (Map.Entry<Integer, MidStore> entry : this.stores.entrySet()) {
            MidStore s = entry.getValue();

            // Serialized again on each pass, so the value encoded for the previous store is never
            // encoded a second time.
            String toWriteDeviceInfo = deviceInfo.toString();
            if (s.isAvailable()) {
                if (toWriteDeviceInfo != null) {
                    // Encrypt, then Base64 without whitespace; on failure the plain JSON is written
                    try {
                        // Flag 0 is Base64.DEFAULT, which wraps output with line breaks, hence the
                        // whitespace stripping that follows.
                        byte[] encoded = Base64.encode(f.a(toWriteDeviceInfo.getBytes("UTF-8")), 0);
                        toWriteDeviceInfo = new String(encoded, "UTF-8").trim().replace("\t", "").replace("\n", "").replace("\r", "");
                    } catch (Throwable e) {
                        Log.e("MID", "decode error", e);
                    }
                }
                s.writeMid(toWriteDeviceInfo);
            }
        }
    }

    /**
     * Never returns null. A store is skipped when it is missing or unavailable, when decoding
     * yields null, or when the mid it holds fails CommonUtil.isMidValid.
     */
    public final DeviceInfo loadMid() {
        // Stores are consulted in this order; the first with a valid mid wins
        ArrayList<Integer> storeKeys = new ArrayList<>(Arrays.asList(1, 2, 4));
        if (storeKeys.size() >= 0) {
            for (Integer storeKey : storeKeys) {
                MidStore store = this.stores.get(storeKey);
                if (store != null) {
                    String storedJson = null;
                    if (store.isAvailable()) {
                        final String smid = store.readMid();
                        // The raw stored string goes through CommonUtil.decode; a null result
                        // leaves deviceInfo null, and the loop moves on to the next key.
                        storedJson = CommonUtil.decode(smid);
                    }

                    DeviceInfo deviceInfo = null;
                    if (storedJson != null) {
                        deviceInfo = new DeviceInfo();
                        String deviceJson = storedJson;
                        if (CommonUtil.isNotEmpty(deviceJson)) {
                            try {
                                // Each key is optional. A parse error stops reading at that point
                                // but keeps the fields already set, with defaults for the rest.
                                JSONObject localJSONObject = new JSONObject(deviceJson);
                                if (!localJSONObject.isNull("ui")) {
                                    deviceInfo.imei = localJSONObject.getString("ui");
                                }

                                if (!localJSONObject.isNull("mc")) {
                                    deviceInfo.mac = localJSONObject.getString("mc");
                                }

                                if (!localJSONObject.isNull("mid")) {
                                    deviceInfo.mid = localJSONObject.getString("mid");
                                }

                                if (!localJSONObject.isNull("ts")) {
                                    deviceInfo.timestamp = localJSONObject.getLong("ts");
                                }
                            } catch (JSONException e) {
                                Log.w("MID", e);
                            }
                        }
                    }

                    if (deviceInfo != null && CommonUtil.isMidValid(deviceInfo.mid))
                        return deviceInfo;
                }
            }
        }
        // No store gave a valid mid: defaults are returned (mid "0", null imei and mac), and
        // saveMid fills these in.
        return new DeviceInfo();
    }

    /**
     * Stores receive the context exactly as passed, while appContext keeps the application context
     * used for the system service lookups in saveMid.
     */
    public MidManager(Context context) {
        this.appContext = context.getApplicationContext();
        this.stores = new HashMap<>(3);
        this.stores.put(1, new SettingsMidStore(context));
        this.stores.put(2, new AlternateMidStore(context));
        this.stores.put(4, new PrefsMidStore(context));
    }

    /**
     * Synchronized so that concurrent first calls build only one manager.
     */
    public static synchronized MidManager getInstance(Context context) {
        if (instance == null) {
            instance = new MidManager(context);
        }

        return instance;
    }
}
