/*
 * Handles the last HttpResult of phone binding in BindPhoneActivity. Loading is dismissed first in
 * every case. A failed result only shows its message as a centered toast, and only when
 * AppConfig.key() is true and the message is non-empty. On success, the cached user info is
 * updated through BindPhoneUserInfoSetter, a confirmation toast is shown, and the activity
 * finishes.
 */
package app.bindphone.coroutines;

import app.support.outline.text.TextHelper;

import app.config.AppConfig;

import kotlin.jvm.internal.Intrinsics;

import android.view.Gravity;

import androidx.lifecycle.Observer;

import app.ext.CommonExtKt;
import app.lowcode.cache.UserInfoStore;

import com.norvivex.slm.R;
import com.norvivex.slm.bean.vo.HttpResult;
import com.norvivex.slm.ui.me.obveNex.phone.BindPhoneActivity;

public final class BindPhoneFinishObserver implements Observer {
    public final BindPhoneActivity activity;

    public BindPhoneFinishObserver(BindPhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object obj) {
        BindPhoneActivity bindPhoneActivity = this.activity;
        HttpResult httpResult = (HttpResult) obj;
        Intrinsics.checkNotNullParameter(bindPhoneActivity, "this$0");
        // Dismissed before the success check, so neither branch leaves the loading indicator up.
        bindPhoneActivity.dismissLoading();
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
        UserInfoStore.INSTANCE.updateUserInfo(new BindPhoneUserInfoSetter(bindPhoneActivity));
        CommonExtKt.showToast(bindPhoneActivity.getString(R.string.activity_bind_phone_toast3));
        bindPhoneActivity.finish();
    }
}
