/*
 * Host that may expose an Activity and launches intents for a result under a request code.
 */
package app.signin.client;

import android.app.Activity;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public
interface ActivityHost {
    @Nullable
    Activity getActivity();

    void startActivityForResult(@NonNull Intent intent, int requestCode);
}
