/*
 * Api call that sends the callback's telemetry data over Binder: execute writes the data into a
 * request parcel from the client's telemetry proxy, sends it, recycles the parcel and completes
 * the task with a null result.
 */
package app.signin.client;

import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.internal.TelemetryData;

import app.account.service.ConnectionClient;
import app.api.result.Api;
import app.signin.ipc.core.BinderProxyBase;
import app.signin.ipc.core.ParcelReader;
import app.tasks.TaskCompletionSource;
import app.telemetry.client.ClientTelemetryProxy;
import app.telemetry.client.TelemetryClient;
import app.telemetry.client.TelemetryServiceClient;

public final class TelemetryRequest extends ApiCall {

    public final ApiCall.Builder callback;

    public TelemetryRequest(ApiCall.Builder callback, Feature[] features, boolean autoNotify, int requestId) {
        super(features, autoNotify, requestId);
        this.callback = callback;
    }

    @Override
    public final void execute(Api.Client client, TaskCompletionSource taskSource) throws RemoteException {
        TelemetryData data = this.callback.call.telemetryData;
        ConnectionClient serviceClient = (TelemetryServiceClient) client;
        Api.ClientKey<TelemetryServiceClient> clientKey = TelemetryClient.CLIENT_KEY;
        BinderProxyBase proxy = (ClientTelemetryProxy) serviceClient.getTelemetryProxy();

        Parcel request = proxy.createRequestParcel();
        ParcelReader.write(request, data);
        // finally recycles the parcel even when transact throws RemoteException; that exception
        // then propagates and the task is left unset.
        try {
            // Flag 1 is IBinder.FLAG_ONEWAY and the reply parcel is null, so no answer is awaited;
            // the task succeeds as soon as the send returns.
            proxy.binder.transact(1, request, null, 1);
        } finally {
            request.recycle();
        }

        taskSource.task.setResult(null);
    }
}
