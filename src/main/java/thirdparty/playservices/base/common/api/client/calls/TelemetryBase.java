/*
 * Describes a call to run against an API client. Each instance carries an optional list of
 * required Feature objects, a flag that stays false when that list is null, and a version number.
 * Subclasses implement execute to run against the client and report the outcome through a
 * TaskResultSource. Builder holds the parts used to configure such a call.
 */
package thirdparty.playservices.base.common.api.client.calls;

import android.os.RemoteException;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.common.Feature;

import thirdparty.playservices.base.common.api.client.ApiDefinition;
import thirdparty.playservices.base.common.api.remote.dispatch.RemoteInvocation;
import thirdparty.playservices.base.common.tasks.TaskResultSource;

public abstract class TelemetryBase<A extends ApiDefinition.Client, ResultT> {

    @Nullable
    public final Feature[] features;
    public final boolean featuresEnabled;
    public final int featureVersion;


    public TelemetryBase(@Nullable Feature[] features, boolean featuresEnabled, int featureVersion) {
        this.features = features;
        // Only enabled when a feature list is actually present
        this.featuresEnabled = features != null && featuresEnabled;
        this.featureVersion = featureVersion;
    }

    /**
     * Implementations report results through resultSource, and may throw RemoteException.
     */
    public abstract void execute(@NonNull A client, @NonNull TaskResultSource<ResultT> resultSource) throws RemoteException;

    public static class Builder<A extends ApiDefinition.Client, ResultT> {

        public RemoteInvocation<A, TaskResultSource<ResultT>> call;
        public Feature[] features;
        /**
         * Starts as true, so resolution stays on unless a caller sets it to false.
         */
        public boolean autoResolve = true;

    }
}
