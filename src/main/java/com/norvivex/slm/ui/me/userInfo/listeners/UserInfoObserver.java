/*
 * Sets up the corporate info row of the user info screen from a list result. A failed result shows
 * the empty state. A successful result shows content and counts the entries. With zero or one
 * entry, the row's drawables are cleared and no click listener is set. With two or more, a click
 * listener receives the activity and the whole result.
 */
package com.norvivex.slm.ui.me.userInfo.listeners;

import app.res.ids.CollectionUtils.ViewUtils;

import java.util.Collections;
import kotlin.jvm.internal.Intrinsics;

import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.norvivex.slm.bean.vo.HttpResult;
import com.norvivex.slm.databinding.ActivityUserInfoBinding;
import com.norvivex.slm.ui.me.userInfo.UserInfoActivity;

import java.util.List;

public final class UserInfoObserver implements Observer {
    /**
     * The activity whose binding and empty/content states this observer updates.
     */
    public final UserInfoActivity activity;

    public UserInfoObserver(UserInfoActivity userInfoActivity) {
        this.activity = userInfoActivity;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        ActivityUserInfoBinding activityUserInfoBinding;
        UserInfoActivity activity = this.activity;
        HttpResult httpResult = (HttpResult) obj;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        if (!httpResult.isSuccessful()) {
            activity.showEmpty();
            return;
        }
        activity.showContent();
        List list = (List) httpResult.getData();
        // A null list is treated as empty, so the size check below is null-safe and takes the
        // single-entry branch.
        if (list == null) {
            list = Collections.emptyList();
        }
        // For example, one entry clears the drawables and returns, while three entries go on to
        // set the click listener.
        if (list.size() <= 1) {
            activityUserInfoBinding = activity.binding;
            if (activityUserInfoBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            TextView textView = activityUserInfoBinding.tvCorporateInfo;
            Intrinsics.checkNotNullExpressionValue(textView, "binding.tvCorporateInfo");
            // Passing 0 for all four drawable arguments removes any compound drawables from the
            // row.
            ViewUtils.setDrawables(textView, 0, 0, 0, 0);
            return;
        }
        activityUserInfoBinding = activity.binding;
        if (activityUserInfoBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // The listener is given the full HttpResult, not the extracted list, so it reads the data
        // itself.
        activityUserInfoBinding.tvCorporateInfo.setOnClickListener(new CorporateInfoListClickListener(activity, httpResult));
    }
}
