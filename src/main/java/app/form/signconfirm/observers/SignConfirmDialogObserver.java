/*
 * On a successful sign-confirm result it does not close the screen. Instead it opens a bottom list
 * dialog titled with the electronic-report string, offering view and download entries. The tap is
 * handled by ReportOptionClickHandler, which receives the activity and the successful HttpResult.
 * On failure the server message is shown in a centered icon toast, but only when AppConfig.key()
 * is true and the message is present.
 */
package app.form.signconfirm.observers;

import app.config.AppConfig;

import android.view.Gravity;

import androidx.lifecycle.Observer;

import com.norvivex.slm.R;
import com.norvivex.slm.bean.DialogBottomItem;
import com.norvivex.slm.bean.vo.HttpResult;
import com.norvivex.slm.ui.form.flow.action.operate.signConfirm.FlowFormSignConfirmOperateActivity;
import app.ext.CommonExtKt;
import app.support.outline.text.TextHelper;

public final class SignConfirmDialogObserver implements Observer {
    public final FlowFormSignConfirmOperateActivity activity;

    public SignConfirmDialogObserver(FlowFormSignConfirmOperateActivity flowFormSignConfirmOperateActivity) {
        this.activity = flowFormSignConfirmOperateActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        FlowFormSignConfirmOperateActivity activity = this.activity;
        HttpResult httpResult = (HttpResult) obj;
        // Loading is hidden before either branch, so the indicator never stays up behind the
        // dialog or the error toast.
        activity.dismissLoading();
        if (httpResult.isSuccessful()) {
            // Bottom dialog offering to view (1) or download (2) the electronic report
            CommonExtKt.showBottomListDialog(activity, CommonExtKt.getString(R.string.electronic_report), null, kotlin.collections.CollectionsKt.listOf(new DialogBottomItem[]{new DialogBottomItem(CommonExtKt.getString(R.string.view_electronic_reports), 1, 0, 0), new DialogBottomItem(CommonExtKt.getString(R.string.download_electronic_report), 2, 0, 0)}), null, new ReportOptionClickHandler(activity, httpResult));
            return;
        }
        String msg = httpResult.getMsg();
        if (AppConfig.key()) {
            if (msg != null && msg.length() != 0) {
                TextHelper.showToast(R.layout.toast_tip_icon, Gravity.CENTER, msg);
            }
        }
    }
}
