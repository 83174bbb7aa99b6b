/*
 * Handles the result of saving the layout configuration. Both outcomes hide the loading indicator
 * first. On success, the forms currently in the common view become the activity's original forms,
 * a success toast appears and event 1 is posted to WorkbenchFragment. On failure, the server
 * message is shown as a centred styled toast, but only when toasts are enabled and the message is
 * non-empty.
 */
package app.layoutconfig.update;

import app.ext.CommonExtKt;
import app.config.AppConfig;
import app.support.outline.text.TextHelper;
import app.res.ids.CollectionUtils;

import kotlin.jvm.internal.Intrinsics;

import android.view.Gravity;

import androidx.lifecycle.Observer;

import com.norvivex.slm.R;
import com.norvivex.slm.bean.vo.HttpResult;
import com.norvivex.slm.databinding.ActivityLayoutConfigBinding;
import com.norvivex.slm.ui.me.layoutConfig.LayoutConfigActivity;
import com.norvivex.slm.ui.workbench.WorkbenchFragment;

public final class LayoutConfigObserver implements Observer {
    public final LayoutConfigActivity activity;

    public LayoutConfigObserver(LayoutConfigActivity layoutConfigActivity) {
        this.activity = layoutConfigActivity;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        ActivityLayoutConfigBinding activityLayoutConfigBinding;
        LayoutConfigActivity this$0 = this.activity;
        HttpResult httpResult = (HttpResult) obj;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.dismissLoading();
        if (httpResult.isSuccessful()) {
            activityLayoutConfigBinding = this$0.binding;
            if (activityLayoutConfigBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // The forms are read from the view after the save succeeded, so they reflect what was
            // just saved.
            this$0.setOriginalForms(activityLayoutConfigBinding.viewCommon.getLayoutConfigForms());
            CommonExtKt.showToast(CommonExtKt.getStringRes(R.string.save_successfully));
            // the open workbench shows the saved common applications
            CollectionUtils.postEvent(WorkbenchFragment.class, 1, null);
            // The return skips the failure handling below.
            return;
        }
        String msg = httpResult.getMsg();
        if (AppConfig.isToastEnabled()) {
            // z stays true for a null or empty message. For example, msg "" returns without a
            // toast, while "Save failed" is shown.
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
