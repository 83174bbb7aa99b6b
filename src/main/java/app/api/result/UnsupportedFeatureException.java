package app.api.result;

import androidx.annotation.NonNull;

import com.google.android.gms.common.Feature;

public final class UnsupportedFeatureException extends UnsupportedOperationException {
    private final Feature feature;

    public UnsupportedFeatureException(@NonNull Feature feature) {
        this.feature = feature;
    }

    /**
     * Builds the message naming the missing feature.
     *
     * @return A string containing the missing feature.
     */
    @NonNull
    @Override
    public String getMessage() {
        // String.valueOf turns a null feature into "null", so the message is never null.
        String featureString = String.valueOf(feature);
        return "Missing ".concat(featureString);
    }
}
