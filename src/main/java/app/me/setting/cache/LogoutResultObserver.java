/*
 * Reacts to the result of a logout request delivered through an androidx Observer. It always hides
 * the settings screen's loading indicator, then either opens the main screen with a logout message
 * or shows the server's error text as a toast.
 */
package app.me.setting.cache;

import app.common.res.ResourceUtils;
import app.ext.activity.ActivityNavigator;
import app.util.toast.ToastGuard;
import app.support.outline.text.TextHelper;

import androidx.lifecycle.Observer;

import com.norvivex.slm.R;
import com.norvivex.slm.bean.vo.HttpResult;
import com.norvivex.slm.ui.main.MainActivity;
import com.norvivex.slm.ui.me.setting.SettingActivity;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

public final class LogoutResultObserver implements Observer {
    public final SettingActivity activity;

    public LogoutResultObserver(SettingActivity settingActivity) {
        this.activity = settingActivity;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        SettingActivity settingActivity = this.activity;
        // The cast assumes every emitted value is an HttpResult, and any other type throws
        // ClassCastException.
        HttpResult result = (HttpResult) obj;
        // Loading is dismissed before branching so that it closes on both success and failure.
        settingActivity.dismissLoading();
        if (result.isSuccessful()) {
            // Return to the main screen with the logout message
            String message = ResourceUtils.getString(R.string.activity_setting_logout_toast);
            KClass<MainActivity> mainClass = Reflection.getOrCreateKotlinClass(MainActivity.class);
            ActivityNavigator.start(ActivityNavigator.toJavaClass(mainClass), 0, message);
            return;
        }
        String msg = result.getMsg();
        // On failure a toast appears only if the guard allows it and the message is non-null and
        // non-empty. Otherwise nothing is shown.
        if (ToastGuard.canShow()) {
            boolean empty = false;
            if (msg == null || msg.length() == 0) {
                empty = true;
            }
            if (!empty) {
                // 17 = Gravity.CENTER
                TextHelper.showToast(R.layout.toast_tip_icon, 17, msg);
            }
        }
    }
}
