/*
 * Handles the result of a DAQ access request from the scan screen. It dismisses loading, then
 * toasts either a localized success string or the response's message. Scanning restarts whatever
 * the outcome.
 */
package app.scan.daq.actions;

import androidx.lifecycle.Observer;

import com.norvivex.slm.R;
import com.norvivex.slm.bean.vo.HttpResult;
import com.norvivex.slm.ui.scanQRCode.ScanCodeActivity;

import kotlin.jvm.internal.Intrinsics;
import app.res.ids.CollectionUtils.ViewUtils;

public final class DaqAccessObserver implements Observer {
    public final ScanCodeActivity activity;

    @Override
    public final void onChanged(Object obj) {
        ScanCodeActivity scanCodeActivity = this.activity;
        HttpResult httpResult = (HttpResult) obj;
        Intrinsics.checkNotNullParameter(scanCodeActivity, "this$0");
        scanCodeActivity.dismissLoading();
        if (httpResult.isSuccessful()) {
            // The string is read through the activity here, whereas the bind observer uses
            // CommonExtKt.getString.
            ViewUtils.showToast(scanCodeActivity.getString(R.string.activity_scan_qr_code_daq_access_success));
        } else {
            ViewUtils.showToast(httpResult.getMsg());
        }
        scanCodeActivity.restartScan();
    }

    public DaqAccessObserver(ScanCodeActivity scanCodeActivity) {
        this.activity = scanCodeActivity;
    }
}
