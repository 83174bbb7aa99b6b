/*
 * Lazily created process-wide holder for a root telemetry configuration, which starts out null.
 * DEFAULT_CONFIG is a fixed configuration built from zero and false values. getInstance is
 * synchronized on the class, so concurrent first calls still share one instance.
 */
package app.account.service;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.common.internal.RootTelemetryConfiguration;

public final class TelemetryConfigManager {

    public static final RootTelemetryConfiguration DEFAULT_CONFIG =
            new RootTelemetryConfiguration(0, false, false, 0, 0);

    @Nullable
    public static TelemetryConfigManager instance;
    @Nullable
    public RootTelemetryConfiguration telemetryConfig;

    @NonNull
    public static synchronized app.account.service.TelemetryConfigManager getInstance() {
        if (instance == null) {
            instance = new app.account.service.TelemetryConfigManager();
        }
        return instance;
    }

}
