/*
 * Runs the activity's dependency injection the first time its context becomes available, by
 * casting the activity's generated component to VerificationInjector and handing it the activity.
 */
package app.verification;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.norvivex.slm.ui.user.verification.Hilt_VerificationCodeActivity;
import com.norvivex.slm.ui.user.verification.VerificationCodeActivity;

public class VerificationContextListener implements OnContextAvailableListener {
    public final Hilt_VerificationCodeActivity activity;

    public VerificationContextListener(Hilt_VerificationCodeActivity activity) {
        this.activity = activity;
    }

    // Injects the activity's dependencies once, when its context becomes available.
    @Override
    public void onContextAvailable(Context context) {
        Hilt_VerificationCodeActivity activity = this.activity;
        // The activity's injected flag makes a repeated callback a no-op. It is set before inject
        // runs, so the casts must succeed or injection is not retried.
        if (!activity.injected) {
            activity.injected = true;
            ((VerificationInjector) activity.generatedComponent()).inject((VerificationCodeActivity) activity);
        }
    }
}
