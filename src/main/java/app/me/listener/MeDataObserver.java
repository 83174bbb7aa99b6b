/*
 * Applies the result of a user-info request to the Me screen. It first dismisses the popup and
 * then stops the pull-to-refresh spinner. On success the user info is saved to UserInfoStore and
 * bindUserInfo is called. On failure a toast with the server message appears only in debug mode,
 * and only when the message is non-empty.
 */
package app.me.listener;

import app.config.AppConfig;
import app.lowcode.cache.UserInfoStore;
import app.support.outline.text.TextHelper;

import kotlin.jvm.internal.Intrinsics;

import android.view.Gravity;

import androidx.lifecycle.Observer;

import com.norvivex.slm.R;
import com.norvivex.slm.bean.UserInfo;
import com.norvivex.slm.bean.vo.HttpResult;
import com.norvivex.slm.databinding.FragmentMeBinding;
import com.norvivex.slm.ui.me.MeFragment;

public final class MeDataObserver implements Observer {
    public final MeFragment fragment;

    public MeDataObserver(MeFragment meFragment) {
        this.fragment = meFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        MeFragment meFragment = this.fragment;
        HttpResult httpResult = (HttpResult) obj;
        Intrinsics.checkNotNullParameter(meFragment, "this$0");
        meFragment.dismissPopup();
        FragmentMeBinding fragmentMeBinding = meFragment.binding;
        if (fragmentMeBinding != null) {
            // The spinner is stopped before the result is checked, so a failed request also ends
            // it.
            fragmentMeBinding.nestedRefreshLayout.setRefreshing(false);
            if (httpResult.isSuccessful()) {
                // The store is written before bindUserInfo is called.
                UserInfoStore.INSTANCE.saveUserInfo((UserInfo) httpResult.getData());
                meFragment.bindUserInfo();
                return;
            }

            String msg = httpResult.getMsg();
            // In non-debug builds a failed result shows nothing beyond the stopped spinner.
            if (AppConfig.isDebugMode()) {
                if (msg != null && msg.length() != 0) {
                    TextHelper.showStyledToast(R.layout.toast_tip_icon, Gravity.CENTER, msg);
                    return;
                }
                return;
            }
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }
}
