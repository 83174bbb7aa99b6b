/*
 * Holds the TelemetryData passed to sendTelemetryData as the telemetry call object.
 */
package app.telemetry.client;

import com.google.android.gms.common.internal.TelemetryData;

public final class TelemetryRequest {
    public final TelemetryData telemetryData;

    public TelemetryRequest(TelemetryData telemetryData) {
        this.telemetryData = telemetryData;
    }
}
