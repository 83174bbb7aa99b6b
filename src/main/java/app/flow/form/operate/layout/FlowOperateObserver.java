/*
 * Receives form data from the observed LiveData, hides the activity's loading indicator, and hands
 * the data to the form activity as it arrives.
 */
package app.flow.form.operate.layout;

import androidx.lifecycle.Observer;

import com.norvivex.slm.ui.form.flow.action.operate.AbsFlowFormOperateActivity;

public final class FlowOperateObserver implements Observer {
    public final AbsFlowFormOperateActivity activity;

    public FlowOperateObserver(AbsFlowFormOperateActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object obj) {
        AbsFlowFormOperateActivity activity = this.activity;
        // Loading is dismissed before setFormData, so the indicator is already gone even if
        // filling the form throws.
        activity.dismissLoading();
        activity.setFormData(obj);
    }
}
