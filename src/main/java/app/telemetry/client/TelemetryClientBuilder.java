/*
 * Factory that the TelemetryClient API uses to create a TelemetryServiceClient from the
 * framework's context, looper, settings and callbacks. The options object is cast to
 * NullableStringKey, so any other type throws ClassCastException.
 */
package app.telemetry.client;

import android.content.Context;
import android.os.Looper;

import app.account.service.ClientSettings;
import app.account.service.NullableStringKey;
import app.api.result.Api;
import app.signin.client.ConnectionCallbacks;
import app.signin.client.OnConnectionFailedListener;

public final class TelemetryClientBuilder extends Api.ClientBuilder {
    @Override // app.api.result.Api.ClientBuilder
    public final Api.ApiClient buildClient(Context context, Looper looper, ClientSettings clientSettings, Object obj, ConnectionCallbacks connectionCallbacks, OnConnectionFailedListener onConnectionFailedListener) {
        return new TelemetryServiceClient(context, looper, clientSettings, (NullableStringKey) obj, connectionCallbacks, onConnectionFailedListener);
    }
}
