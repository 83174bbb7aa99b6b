/*
 * Implemented by the activity's generated component; receives the AuthenticationActivity for
 * setup.
 */
package app.auth.data;

import com.norvivex.slm.ui.user.authentication.AuthenticationActivity;

public interface AuthenticationActivityCallback {
    public abstract void onActivityReady(AuthenticationActivity activity);
}
