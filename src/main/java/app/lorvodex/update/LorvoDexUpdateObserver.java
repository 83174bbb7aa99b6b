/*
 * Handles the submit result on the report update screen. Loading is dismissed in both branches. On
 * failure the activity stays open and at most a toast appears.
 */
package app.lorvodex.update;

import androidx.lifecycle.Observer;

import app.support.outline.text.TextHelper;
import app.config.AppConfig;
import app.res.ids.CollectionUtils.ViewUtils;

import kotlin.jvm.internal.Intrinsics;

import android.view.Gravity;

import com.norvivex.slm.R;
import com.norvivex.slm.bean.vo.HttpResult;
import com.norvivex.slm.ui.lorvoDex.LorvoDexManagementListFragment;
import com.norvivex.slm.ui.lorvoDex.details.LorvoDexDetailsFragment;
import com.norvivex.slm.ui.lorvoDex.update.LorvoDexUpdateActivity;

/**
 * 日报提交结果：成功后通知列表和详情并关闭页面
 */
public final class LorvoDexUpdateObserver implements Observer<HttpResult<Object>> {

    public final LorvoDexUpdateActivity activity;

    public LorvoDexUpdateObserver(LorvoDexUpdateActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(HttpResult<Object> it) {
        LorvoDexUpdateActivity this$0 = activity;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.dismissLoading();
        if (it.isSuccessful()) {
            // On every success, event code 1 goes to the list fragment. Code 2, carrying the id,
            // goes to the details fragment only when an id is present.
            ViewUtils.postEvent(LorvoDexManagementListFragment.class, 1);
            String str = this$0.getViewModel().getLorvoDexId();
            // A null or empty id skips the details event. The id is read again for the post, not
            // reused from this local.
            if (!(str == null || str.length() == 0)) {
                ViewUtils.postEvent(LorvoDexDetailsFragment.class, 2, this$0.getViewModel().getLorvoDexId());
            }
            // finish is called after both events are posted, so they are sent before the screen
            // closes.
            this$0.finish();
        } else {
            String msg = it.getMsg();
            // A toast appears only when toasts are allowed and the message is non-empty, so a null
            // or "" message shows nothing.
            if (AppConfig.canShowToast() && !(msg == null || msg.length() == 0)) { // 提示错误信息
                TextHelper.showToast(R.layout.toast_tip_icon, Gravity.CENTER, msg);
            }
        }
    }
}
