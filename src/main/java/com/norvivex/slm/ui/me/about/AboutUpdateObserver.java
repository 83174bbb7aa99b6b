/*
 * Shows update status on the about screen from the result of an update check. Only a successful
 * result with non-null data changes anything: getLast() sets the visibility of tvIsLastVersion and
 * tvUpdateTipRedPoint. A failed result, or one without data, leaves both views as they were. Each
 * read of binding throws if the activity has not set it.
 */
package com.norvivex.slm.ui.me.about;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import androidx.lifecycle.Observer;

import com.norvivex.slm.bean.AppUpdateInfo;
import com.norvivex.slm.bean.vo.HttpResult;
import com.norvivex.slm.databinding.ActivityAboutBinding;

public final class AboutUpdateObserver implements Observer {
    public final AboutActivity activity;

    public AboutUpdateObserver(AboutActivity aboutActivity) {
        this.activity = aboutActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        AboutActivity aboutActivity = this.activity;
        HttpResult httpResult = (HttpResult) obj;
        Intrinsics.checkNotNullParameter(aboutActivity, "this$0");
        // Both checks are needed, because the data is cast to AppUpdateInfo and getLast() is
        // called on it twice below.
        if (httpResult.isSuccessful() && httpResult.getData() != null) {
            ActivityAboutBinding activityAboutBinding = aboutActivity.binding;
            if (activityAboutBinding != null) {
                View versionView = activityAboutBinding.tvIsLastVersion;
                Intrinsics.checkNotNullExpressionValue(versionView, "binding.tvIsLastVersion");
                // The two views get opposite values, so true shows the label and hides the dot.
                versionView.setVisibility(((AppUpdateInfo) httpResult.getData()).getLast() ? View.VISIBLE : View.GONE);
                // binding is read again for the second view, with the same uninitialised check as
                // the first read.
                ActivityAboutBinding activityAboutBinding2 = aboutActivity.binding;
                if (activityAboutBinding2 != null) {
                    View view = activityAboutBinding2.tvUpdateTipRedPoint;
                    Intrinsics.checkNotNullExpressionValue(view, "binding.tvUpdateTipRedPoint");
                    // Example: getLast() false makes tvIsLastVersion GONE and tvUpdateTipRedPoint
                    // VISIBLE. GONE also removes the view's space from the layout, unlike
                    // INVISIBLE.
                    view.setVisibility(!((AppUpdateInfo) httpResult.getData()).getLast() ? View.VISIBLE : View.GONE);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }
}
