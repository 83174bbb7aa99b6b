/*
 * Callback that receives a finished result whose type is bounded by Result.
 */
package app.api.result;

import androidx.annotation.NonNull;

public
interface ResultCallback<R extends Result> {
    void onResult(@NonNull R result);
}
