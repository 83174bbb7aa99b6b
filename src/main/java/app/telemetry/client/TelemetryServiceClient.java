/*
 * Connects to the client telemetry service and describes that connection to the ServiceClient base
 * class. It supplies the start action and descriptor, the required features and minimum version,
 * and the extra request arguments. It also turns the returned binder into a ClientTelemetryProxy.
 */
package app.telemetry.client;

import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.account.service.ClientSettings;
import app.account.service.NullableStringKey;
import app.account.service.ServiceClient;
import app.signin.client.ConnectionCallbacks;
import app.signin.client.OnConnectionFailedListener;
import app.signin.ipc.core.TelemetryFeatures;

import com.google.android.gms.common.Feature;

import java.util.Objects;

public final class TelemetryServiceClient extends ServiceClient {
    public final NullableStringKey clientOptions;

    public TelemetryServiceClient(Context context, Looper looper, ClientSettings clientSettings, NullableStringKey nullableStringKey, ConnectionCallbacks connectionCallbacks, OnConnectionFailedListener onConnectionFailedListener) {
        super(context, looper, 270, clientSettings, connectionCallbacks, onConnectionFailedListener);
        this.clientOptions = nullableStringKey;
    }

    @Override // app.account.service.ServiceClient
    @Nullable
    public final IInterface createServiceInterface(IBinder iBinder) {
        // A null binder yields null instead of a proxy.
        if (iBinder == null) {
            return null;
        }
        // A binder from the same process returns its local interface, which is reused if it is
        // already a ClientTelemetryProxy; otherwise the remote binder is wrapped in a new proxy.
        // This descriptor must match the one in ClientTelemetryProxy and getServiceDescriptor.
        IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.common.internal.service.IClientTelemetryService");
        return queryLocalInterface instanceof ClientTelemetryProxy ? (ClientTelemetryProxy) queryLocalInterface : new ClientTelemetryProxy(iBinder);
    }

    @Override // app.account.service.ServiceClient
    public final Feature[] getRequiredFeatures() {
        return TelemetryFeatures.FEATURE_ARRAY;
    }

    @Override // app.account.service.ServiceClient
    public final Bundle getGetServiceRequestExtraArgs() {
        NullableStringKey nullableStringKey = this.clientOptions;
        // Client options are required here, and a null throws NullPointerException when the
        // request is built.
        Objects.requireNonNull(nullableStringKey);
        Bundle bundle = new Bundle();
        String str = nullableStringKey.value;
        // The "api" entry is added only for a non-null value, so null options values give an empty
        // bundle.
        if (str != null) {
            bundle.putString("api", str);
        }
        return bundle;
    }

    @Override // app.account.service.ServiceClient
    public final int getMinApkVersion() {
        return 203400000;
    }

    @Override // app.account.service.ServiceClient
    @NonNull
    public final String getStartServiceAction() {
        return "com.google.android.gms.common.telemetry.service.START";
    }

    @Override // app.account.service.ServiceClient
    @NonNull
    public final String getServiceDescriptor() {
        return "com.google.android.gms.common.internal.service.IClientTelemetryService";
    }

    @Override // app.account.service.ServiceClient
    public final boolean usesTelemetryService() {
        return true;
    }
}
