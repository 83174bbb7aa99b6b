package sdk.common.internal.util;

import org.json.JSONException;
import org.json.JSONObject;

/** JSON helpers of the device-id SDK. */
public final class CommonUtil {
    private CommonUtil() {
    }

    /** Puts the value under the key when it is not empty. */
    public static void putJson(JSONObject json, String key, String value) {
        if (value == null || value.isEmpty()) {
            return;
        }
        try {
            json.put(key, value);
        } catch (JSONException ignored) {
            // a non-null key with a string value is always accepted
        }
    }
}
