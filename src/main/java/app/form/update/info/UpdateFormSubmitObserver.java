/*
 * Handles the update form's submit response. The loading indicator is closed on every outcome, and
 * a failure only shows the server message as a toast. On success it reports back to the calling
 * screen, clears the cached form data, notifies listeners of the change and closes the activity.
 */
package app.form.update.info;

import app.config.AppConfig;

import android.app.Activity;
import android.content.Intent;
import android.view.Gravity;

import androidx.lifecycle.Observer;

import app.ext.CommonExtKt;
import app.form.cache.FormEventsKt;
import com.norvivex.slm.R;
import com.norvivex.slm.bean.vo.HttpResult;
import com.norvivex.slm.ui.form.common.action.update.UpdateCommonFormActivity;
import app.support.outline.text.TextHelper;

import java.util.HashMap;

public final class UpdateFormSubmitObserver implements Observer {
    public final UpdateCommonFormActivity activity;
    public final HashMap submitMap;

    public UpdateFormSubmitObserver(UpdateCommonFormActivity activity, HashMap submitMap) {
        this.activity = activity;
        this.submitMap = submitMap;
    }

    @Override
    public final void onChanged(Object obj) {
        HttpResult result = (HttpResult) obj;
        activity.dismissLoading();
        if (!result.isSuccessful()) {
            String msg = result.getMsg();
            // The toast appears only when toasts are allowed and the message is non-null and
            // non-empty.
            if (AppConfig.canShowToast() && msg != null && msg.length() != 0) {
                TextHelper.showIconToast(R.layout.toast_tip_icon, Gravity.CENTER, msg);
            }
        } else {
            CommonExtKt.toast(CommonExtKt.getResString(R.string.submit_successfully));
            Object data = result.getData();
            Intent intent = new Intent();
            // The form id and submitted values go into the result only when the server data is a
            // String. Otherwise the intent stays empty, but `RESULT_OK` is still returned.
            if (data instanceof String) {
                intent.putExtra("formId", (String) data);
                // The submitted field map is sent back as a JSON string.
                intent.putExtra("submitValue", CommonExtKt.toJson(submitMap));
            }
            // The result must be set before `finish()` for the caller to receive it.
            activity.setResult(Activity.RESULT_OK, intent);
            // The cache is cleared before listeners are notified; both use the same form
            // parameter.
            FormEventsKt.clearFormCache(activity.getViewModel().getFormParameter());
            FormEventsKt.notifyFormChanged(activity.getViewModel().getFormParameter());
            activity.finish();
        }
    }
}
