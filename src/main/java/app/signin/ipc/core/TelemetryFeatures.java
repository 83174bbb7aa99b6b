/*
 * Declares one shared telemetry feature descriptor and an array containing only that feature.
 */
package app.signin.ipc.core;

import com.google.android.gms.common.Feature;

// The "CLIENT_TELEMETRY" feature, version 1.
public final class TelemetryFeatures {

    public static final Feature FEATURE_CLIENT_TELEMETRY = new Feature("CLIENT_TELEMETRY", 1L);
    public static final Feature[] FEATURE_ARRAY = new Feature[]{FEATURE_CLIENT_TELEMETRY};
}
