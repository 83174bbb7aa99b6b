/*
 * Handles the form search dialog's submit response. Success is passed to the dialog. A failure
 * shows a centered icon toast, but only when toasts are allowed and the server message is
 * non-empty.
 */
package app.form.search;

import app.config.AppConfig;

import android.view.Gravity;

import androidx.lifecycle.Observer;

import com.norvivex.slm.R;
import com.norvivex.slm.bean.vo.HttpResult;
import com.norvivex.slm.ui.form.search.FormSearchDialog;
import app.support.outline.text.TextHelper;

public final class FormSearchObserver implements Observer {
    public final FormSearchDialog dialog;

    public FormSearchObserver(FormSearchDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onChanged(Object obj) {
        HttpResult result = (HttpResult) obj;
        if (!result.isSuccessful()) {
            String msg = result.getMsg();
            // A null or empty message shows nothing at all, not a blank toast.
            if (AppConfig.canShowToast() && msg != null && msg.length() != 0) {
                TextHelper.showIconToast(R.layout.toast_tip_icon, Gravity.CENTER, msg);
            }
        } else {
            dialog.onSubmitSuccess();
        }
    }
}
