/*
 * Reacts to the result of a request on the collector details screen. On success it asks the view
 * model to fetch the details and leaves loading shown, since dismissLoading is not called on that
 * branch. On failure it hides loading and toasts the server message.
 */
package app.daq.details;

import androidx.lifecycle.Observer;

import app.res.ids.CollectionUtils.ViewUtils;

import kotlin.jvm.internal.Intrinsics;

import com.norvivex.slm.bean.vo.HttpResult;
import com.norvivex.slm.ui.daq.details.DAQDetailsActivity;

public final class DaqDetailsLoadObserver implements Observer<HttpResult<Object>> {

    public final DAQDetailsActivity activity;

    public DaqDetailsLoadObserver(DAQDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(HttpResult<Object> it) {
        DAQDetailsActivity this$0 = activity;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // Only the failure branch dismisses loading here.
        if (it.isSuccessful()) {
            this$0.getViewModel().getDAQDetails();
        } else {
            this$0.dismissLoading();
            ViewUtils.showToast(it.getMsg());
        }
    }
}
