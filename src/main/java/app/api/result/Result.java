/*
 * Contract for any outcome object that can report a non-null Status.
 */
package app.api.result;

import androidx.annotation.NonNull;

import com.google.android.gms.common.api.Status;

public
interface Result {
    @NonNull Status getStatus();
}
