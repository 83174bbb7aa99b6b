/*
 * Sends TelemetryData to the client telemetry service through the shared ApiManager and returns a
 * Task that completes when the call finishes. The static block builds one client key and one
 * builder and gives both to the API descriptor that every instance uses. sendTelemetryData wraps
 * the data in a TelemetryRequest and builds a call that requires the client telemetry feature,
 * with auto-resolve turned off. It may attach a MethodTelemetryListener chosen from the root and
 * connection telemetry settings. It then posts the call to the ApiManager handler.
 */
package app.telemetry.client;

import android.content.Context;
import android.os.Handler;
import android.os.SystemClock;

import app.account.service.ConnectionClient;
import app.account.service.Marker;
import app.account.service.NullableStringKey;
import app.account.service.TelemetryConfigManager;
import app.api.result.Api;
import app.api.result.TaskHandler;
import app.common.util.ParcelHelper;
import app.signin.client.ApiCall;
import app.signin.client.ApiCallRunner;
import app.signin.client.ApiKey;
import app.signin.client.ApiManager;
import app.signin.client.BuiltApiCall;
import app.signin.client.MethodTelemetryListener;
import app.signin.client.SelectedItemClickListener;
import app.signin.client.StatusExceptionMapper;
import app.signin.client.TaskBinding;
import app.signin.ipc.core.TelemetryFeatures;
import app.tasks.Task;
import app.tasks.TaskCompletionSource;
import app.tasks.TaskImpl;
import app.tasks.OnCompleteCompletion;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.internal.ConnectionTelemetryConfiguration;
import com.google.android.gms.common.internal.RootTelemetryConfiguration;
import com.google.android.gms.common.internal.TelemetryData;

import java.util.Objects;
import java.util.concurrent.Executor;

public final class TelemetryClient extends TaskHandler<NullableStringKey> implements Marker {
    public static final Api.ClientBuilder<TelemetryServiceClient, NullableStringKey> CLIENT_BUILDER;
    public static final Api.ClientKey<TelemetryServiceClient> CLIENT_KEY;
    public static final Api<NullableStringKey> API;

    static {
        // The key and builder are kept in locals so the static fields and API refer to the same
        // instances.
        Api.ClientKey<TelemetryServiceClient> clientKey = new Api.ClientKey<>();
        CLIENT_KEY = clientKey;
        TelemetryClientBuilder telemetryClientBuilder = new TelemetryClientBuilder();
        CLIENT_BUILDER = telemetryClientBuilder;
        API = new Api<>("ClientTelemetry.API", telemetryClientBuilder, clientKey);
    }

    public TelemetryClient(Context context, NullableStringKey nullableStringKey) {
        super(context, API, nullableStringKey, TaskHandler.Settings.DEFAULT_SETTINGS);
    }

    public final Task<Void> sendTelemetryData(TelemetryData telemetryData) {
        ApiCall.Builder builder = new ApiCall.Builder();
        builder.features = new Feature[]{TelemetryFeatures.FEATURE_CLIENT_TELEMETRY};
        builder.autoResolve = false;
        builder.call = new TelemetryRequest(telemetryData);
        ParcelHelper.checkArgument(true, "execute parameter required");
        ApiCall telemetryRequest = new BuiltApiCall(builder, builder.features, builder.autoResolve, 0);
        TaskCompletionSource taskCompletionSource = new TaskCompletionSource();
        ApiManager apiManager = this.apiManager;
        StatusExceptionMapper exceptionMapper = this.exceptionMapper;
        Objects.requireNonNull(apiManager);
        int methodKey = telemetryRequest.methodKey;
        // Calls with a method key get a listener that reports method telemetry when the task completes
        if (methodKey != 0) {
            ApiKey apiKey = this.apiKey;
            MethodTelemetryListener telemetryListener = null;
            // Reporting starts enabled with timing on, and each configuration level can then turn
            // it off. With no root configuration, both stay on. When the root OooO0o is false,
            // nothing is reported. Otherwise the root OooO0oO sets timing.
            if (apiManager.canReportTelemetry()) {
                boolean report = true;
                boolean timingEnabled = true;
                RootTelemetryConfiguration rootConfig = TelemetryConfigManager.getInstance().rootConfig;
                if (rootConfig != null) {
                    if (!rootConfig.OooO0o) {
                        report = false;
                    } else {
                        timingEnabled = rootConfig.OooO0oO;
                        // If no client is registered for this key, or the ConnectionClient has no
                        // connection info or is still connecting, the root settings stand. A
                        // registered client that is not a ConnectionClient disables reporting.
                        SelectedItemClickListener clientHolder = apiManager.clients.get(apiKey);
                        if (clientHolder != null) {
                            Api.ApiClient apiClient = clientHolder.client;
                            if (!(apiClient instanceof ConnectionClient)) {
                                report = false;
                            } else {
                                ConnectionClient connectionClient = (ConnectionClient) apiClient;
                                if (connectionClient.connectionInfo != null && !connectionClient.isConnecting()) {
                                    ConnectionTelemetryConfiguration connectionConfig = MethodTelemetryListener.getTelemetryConfiguration(clientHolder, connectionClient, methodKey);
                                    if (connectionConfig == null) {
                                        report = false;
                                    } else {
                                        // Counts this report against the client holder, and the
                                        // connection-level OooO0oO then overrides the root timing
                                        // choice.
                                        clientHolder.telemetryCount++;
                                        timingEnabled = connectionConfig.OooO0oO;
                                    }
                                }
                            }
                        }
                    }
                }
                if (report) {
                    // When timing is off, both start timestamps are 0 instead of the current wall
                    // clock and elapsed realtime.
                    telemetryListener = new MethodTelemetryListener<>(apiManager, methodKey, apiKey,
                            timingEnabled ? System.currentTimeMillis() : 0L,
                            timingEnabled ? SystemClock.elapsedRealtime() : 0L);
                }
            }
            if (telemetryListener != null) {
                TaskImpl task = taskCompletionSource.task;
                // The listener runs through the ApiManager handler, so it executes on that
                // handler's looper thread.
                Executor executor = apiManager.handler::post;
                task.listenerQueue.add(new OnCompleteCompletion<>(executor, telemetryListener));
                // Flushing right after the listener is queued means it still runs if the task has
                // already completed.
                task.flushIfComplete();
            }
        }
        ApiCallRunner apiCallRunner = new ApiCallRunner(2, telemetryRequest, taskCompletionSource, exceptionMapper);
        Handler handler = apiManager.handler;
        // The message carries the runner, the ApiManager's current call counter value and this
        // client, so the handler can match the call to its client.
        handler.sendMessage(handler.obtainMessage(4, new TaskBinding(apiCallRunner, apiManager.callCounter.get(), this)));
        return taskCompletionSource.task;
    }
}
