package app.signin.client;

import android.os.Bundle;

import androidx.annotation.Nullable;

public interface ConnectionCallbacks {
    void onConnected(@Nullable Bundle bundle);

    /**
     * cause is an integer reason code; onConnected may receive a null bundle.
     */
    void onConnectionSuspended(int cause);
}
