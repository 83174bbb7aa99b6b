/*
 * Performs one-time dependency injection into the set-password activity as soon as its context
 * becomes available.
 */
package app.user.setpassword;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.norvivex.slm.ui.user.upate.Hilt_SetPasswordActivity;
import com.norvivex.slm.ui.user.upate.SetPasswordActivity;

public class SetPasswordContextListener implements OnContextAvailableListener {
    public final Hilt_SetPasswordActivity activity;

    public SetPasswordContextListener(Hilt_SetPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onContextAvailable(Context context) {
        // Inject the activity once its context is available
        if (this.activity.injected) {
            return;
        }
        // Setting the flag before injecting makes later callbacks return early, so injection runs
        // at most once per activity instance. The cast requires the activity to actually be a
        // SetPasswordActivity.
        this.activity.injected = true;
        ((SetPasswordActivity_GeneratedInjector) this.activity.generatedComponent()).injectSetPasswordActivity((SetPasswordActivity) this.activity);
    }
}
