/*
 * Handles the DAQ save response. The loading indicator is closed on every outcome. On success it
 * posts events to the details and manager screens and closes this screen; on failure it shows the
 * server message.
 */
package app.daq.edit.observer;

import androidx.lifecycle.Observer;

import app.res.ids.CollectionUtils;
import com.norvivex.slm.bean.vo.HttpResult;
import com.norvivex.slm.ui.daq.DAQManagerActivity;
import com.norvivex.slm.ui.daq.details.DAQDetailsActivity;
import com.norvivex.slm.ui.daq.edit.DAQNewEditActivity;

public final class DaqEditSubmitObserver implements Observer {
    public final DAQNewEditActivity activity;

    public DaqEditSubmitObserver(DAQNewEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object obj) {
        HttpResult result = (HttpResult) obj;
        // Runs before the branch, so a failed save never leaves the spinner showing.
        activity.dismissLoading();
        if (result.isSuccessful()) {
            // let the details and manager screens reload before closing
            CollectionUtils.postEvent(DAQDetailsActivity.class, 200, null);
            CollectionUtils.postEvent(DAQManagerActivity.class, 200, null);
            activity.finish();
        } else {
            CollectionUtils.showToast(result.getMsg());
        }
    }
}
