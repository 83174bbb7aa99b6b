package app.signin.client;

import com.google.android.gms.common.api.internal.BasePendingResult;

/**
 * Hands the wrapped pending result's state back to {@link BasePendingResult} once this object
 * is finalized.
 */
public final class PendingResultReleaser {
    public final BasePendingResult pendingResult;

    public PendingResultReleaser(final BasePendingResult basePendingResult) {
        this.pendingResult = basePendingResult;
    }

    /**
     * Called by the garbage collector at an unspecified time, if ever; superclass finalization
     * runs after the release.
     */
    @Override
    public final void finalize() throws Throwable {
        BasePendingResult.OooO0o(this.pendingResult.OooO0o);
        super.finalize();
    }
}
