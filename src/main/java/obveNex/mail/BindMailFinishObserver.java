/*
 * Handles the last HttpResult of mail binding in BindMailActivity. Loading is dismissed first in
 * every case. A failed result only shows its message as a centered toast, and only when
 * AppConfig.key() is true and the message is non-empty. On success, the cached user info is
 * updated through UserEmailSetter, a confirmation toast is shown, and the activity finishes.
 */
package obveNex.mail;

import app.support.outline.text.TextHelper;

import app.config.AppConfig;

import kotlin.jvm.internal.Intrinsics;

import android.view.Gravity;

import androidx.lifecycle.Observer;

import app.ext.CommonExtKt;
import app.lowcode.cache.UserInfoStore;

import com.norvivex.slm.R;
import com.norvivex.slm.bean.vo.HttpResult;
import com.norvivex.slm.ui.me.obveNex.mail.BindMailActivity;

public final class BindMailFinishObserver implements Observer {
    public final BindMailActivity activity;

    public BindMailFinishObserver(BindMailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object obj) {
        BindMailActivity bindMailActivity = this.activity;
        HttpResult httpResult = (HttpResult) obj;
        Intrinsics.checkNotNullParameter(bindMailActivity, "this$0");
        // Dismissed before the success check, so neither branch leaves the loading indicator up.
        bindMailActivity.dismissLoading();
        if (!httpResult.isSuccessful()) {
            String msg = httpResult.getMsg();
            if (AppConfig.key()) {
                boolean msgEmpty = true;
                if (!(msg == null || msg.length() == 0)) {
                    msgEmpty = false;
                }
                if (!msgEmpty) {
                    TextHelper.showStyledToast(R.layout.toast_tip_icon, Gravity.CENTER, msg);
                    return;
                }
                return;
            }
            return;
        }
        // The success path runs in a fixed order: refresh the cached user info, show the toast,
        // then close the screen.
        UserInfoStore.INSTANCE.updateUserInfo(new UserEmailSetter(bindMailActivity));
        CommonExtKt.showToast(bindMailActivity.getString(R.string.activity_bind_mail_toast3));
        bindMailActivity.finish();
    }
}
