/*
 * Injects SetPasswordActivity's dependencies through Hilt once a context becomes available. The
 * activity's injected flag is set before injecting, so later context callbacks skip it. The cast
 * to SetPasswordEntryPoint fails with ClassCastException if the generated component does not
 * implement it.
 */
package app.password.reset.repo;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.norvivex.slm.ui.user.upate.Hilt_SetPasswordActivity;
import com.norvivex.slm.ui.user.upate.SetPasswordActivity;

/**
 * 创建一个上下文监听注入上下文
 */
public class HiltSetPasswordContextListener implements OnContextAvailableListener {

    public final Hilt_SetPasswordActivity activity;

    public HiltSetPasswordContextListener(Hilt_SetPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onContextAvailable(Context context) {
        Hilt_SetPasswordActivity activity = this.activity;
        if (!activity.injected) {
            activity.injected = true;
            ((SetPasswordEntryPoint) activity.generatedComponent()).inject((SetPasswordActivity) activity);
        }
    }
}
