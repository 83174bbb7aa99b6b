/*
 * Handles the result of the logout request. On success it launches MainActivity, passing 0 and the
 * logout toast text. On failure it shows the server message as a centred styled toast when toasts
 * are enabled and the message is non-empty.
 */
package app.ui.setting.action;

import app.res.ids.CollectionUtils.ViewUtils;
import app.ext.CommonExtKt;
import app.config.AppConfig;
import app.support.outline.text.TextHelper;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import android.view.Gravity;

import androidx.lifecycle.Observer;

import com.norvivex.slm.R;
import com.norvivex.slm.bean.vo.HttpResult;
import com.norvivex.slm.ui.main.MainActivity;
import com.norvivex.slm.ui.me.setting.SettingActivity;

public final class SettingLogoutObserver implements Observer {
    public final SettingActivity activity;

    public SettingLogoutObserver(SettingActivity settingActivity) {
        this.activity = settingActivity;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        String string;
        SettingActivity this$0 = this.activity;
        HttpResult httpResult = (HttpResult) obj;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // Hiding the loading indicator comes before either branch, so it is hidden on both success
        // and failure.
        this$0.dismissLoading();
        if (httpResult.isSuccessful()) {
            string = CommonExtKt.getStringRes(R.string.activity_setting_logout_toast);
            // The KClass is converted straight back with getJavaClass, so launchActivity receives
            // MainActivity.class.
            KClass kClass = Reflection.getOrCreateKotlinClass(MainActivity.class);
            Intrinsics.checkNotNullParameter(kClass, "<this>");
            ViewUtils.launchActivity(JvmClassMappingKt.getJavaClass(kClass), 0, string);
            // The return keeps the failure toast from running after a successful logout.
            return;
        }
        String msg = httpResult.getMsg();
        if (AppConfig.isToastEnabled()) {
            // z is true for a null or zero-length message. For example, a null msg returns without
            // showing anything.
            boolean z = true;
            if (msg != null && msg.length() != 0) {
                z = false;
            }
            if (z) {
                return;
            }
            TextHelper.showStyledToast(R.layout.toast_tip_icon, Gravity.CENTER, msg);
        }
    }
}
