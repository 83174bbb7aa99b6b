/*
 * Abstract operation built on ApiCall, passing the int to its constructor, that reports whether it
 * is available for a given listener and which features it requires, possibly null.
 */
package app.signin.client;

import androidx.annotation.Nullable;

import com.google.android.gms.common.Feature;

public abstract class ApiOperation extends ApiCall {
    public ApiOperation(int i) {
        super(i);
    }

    public abstract boolean isAvailable(SelectedItemClickListener<?> selectedItemClickListener);

    @Nullable
    public abstract Feature[] getRequiredFeatures(SelectedItemClickListener<?> selectedItemClickListener);
}
