/*
 * Handles the result of a bind-device request made from the scan screen. It always dismisses the
 * loading state first. On success it shows a success toast and notifies the details and manager
 * activities with code 200; on failure it shows the response's message. Scanning restarts either
 * way.
 */
package app.scan.daq.actions;

import androidx.lifecycle.Observer;

import com.norvivex.slm.R;
import com.norvivex.slm.bean.vo.HttpResult;
import com.norvivex.slm.ui.daq.DAQManagerActivity;
import com.norvivex.slm.ui.daq.details.DAQDetailsActivity;
import com.norvivex.slm.ui.scanQRCode.ScanCodeActivity;

import kotlin.jvm.internal.Intrinsics;
import app.ext.CommonExtKt;
import app.res.ids.CollectionUtils.ViewUtils;

public final class BindDeviceObserver implements Observer {
    public final ScanCodeActivity activity;

    @Override
    public final void onChanged(Object obj) {
        ScanCodeActivity scanCodeActivity = this.activity;
        HttpResult httpResult = (HttpResult) obj;
        Intrinsics.checkNotNullParameter(scanCodeActivity, "this$0");
        scanCodeActivity.dismissLoading();
        if (httpResult.isSuccessful()) {
            ViewUtils.showToast(CommonExtKt.getString(R.string.activity_scan_qr_code_bind_device_success));
            // Both activities are sent the same code 200 with no payload.
            ViewUtils.notifyActivity(DAQDetailsActivity.class, 200, null);
            ViewUtils.notifyActivity(DAQManagerActivity.class, 200, null);
        } else {
            ViewUtils.showToast(httpResult.getMsg());
        }
        // This runs after either branch, so a failed bind also returns to scanning.
        scanCodeActivity.restartScan();
    }

    public BindDeviceObserver(ScanCodeActivity scanCodeActivity) {
        this.activity = scanCodeActivity;
    }
}
