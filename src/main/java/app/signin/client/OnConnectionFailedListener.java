/*
 * Callback that is told when a connection attempt fails and receives the non-null
 * ConnectionResult.
 */
package app.signin.client;

import androidx.annotation.NonNull;

import com.google.android.gms.common.ConnectionResult;

public interface OnConnectionFailedListener {
    void onConnectionFailed(@NonNull ConnectionResult connectionResult);
}
