/*
 * Binder proxy for the client telemetry service that hands the binder and its interface descriptor
 * to BinderProxyBase.
 */
package app.telemetry.client;

import android.os.IBinder;
import android.os.IInterface;

import app.signin.ipc.core.BinderProxyBase;

public final class ClientTelemetryProxy extends BinderProxyBase implements IInterface {
    public ClientTelemetryProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.common.internal.service.IClientTelemetryService");
    }
}
