/*
 * Runs the forgot-password activity's one-time setup when a Context first becomes available. The
 * listener checks and sets the activity's injected flag, then casts the generated component to
 * ForgotPasswordCallback and hands it the activity.
 */
package app.ui.bindings.forgotpassword;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.norvivex.slm.ui.user.forgot.ForgotPasswordActivity;
import com.norvivex.slm.ui.user.forgot.Hilt_ForgotPasswordActivity;

public class ForgotPasswordContextListener implements OnContextAvailableListener {

    public final Hilt_ForgotPasswordActivity activity;

    public ForgotPasswordContextListener(Hilt_ForgotPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onContextAvailable(Context context) {
        Hilt_ForgotPasswordActivity activity = this.activity;
        // Setting the flag first turns later context callbacks into no-ops, so setup does not
        // repeat.
        if (!activity.injected) {
            activity.injected = true;
            // 首次获得 Context 时执行依赖注入
            ((ForgotPasswordCallback) activity.generatedComponent())
                    .onForgotPasswordReady((ForgotPasswordActivity) activity);
        }
    }
}
