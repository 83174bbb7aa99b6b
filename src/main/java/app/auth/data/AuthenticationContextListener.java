/*
 * Runs the authentication activity's one-time setup when a Context first becomes available. The
 * listener checks and sets the activity's injected flag, then casts the generated component to
 * AuthenticationActivityCallback and hands it the activity.
 */
package app.auth.data;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.norvivex.slm.ui.user.authentication.AuthenticationActivity;
import com.norvivex.slm.ui.user.authentication.Hilt_AuthenticationActivity;

public class AuthenticationContextListener implements OnContextAvailableListener {
    public final Hilt_AuthenticationActivity activity;

    public AuthenticationContextListener(Hilt_AuthenticationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onContextAvailable(Context context) {
        Hilt_AuthenticationActivity activity = this.activity;
        // Setting the flag first turns later context callbacks into no-ops, so setup does not
        // repeat.
        if (!activity.injected) {
            activity.injected = true;
            // 首次获得 Context 时执行依赖注入
            ((AuthenticationActivityCallback) activity.generatedComponent())
                    .onActivityReady((AuthenticationActivity) activity);
        }
    }
}
