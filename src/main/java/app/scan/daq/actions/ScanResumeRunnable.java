/*
 * Resumes the activity's RemoteView when run, as the counterpart to the onPause call in
 * ScanResultCallback. If the activity has no RemoteView, it does nothing.
 */
package app.scan.daq.actions;

import kotlin.jvm.internal.Intrinsics;

import com.huawei.hms.hmsscankit.RemoteView;
import com.norvivex.slm.ui.scanQRCode.ScanCodeActivity;

public final class ScanResumeRunnable implements Runnable {
    public final ScanCodeActivity activity;

    @Override
    public final void run() {
        ScanCodeActivity scanCodeActivity = this.activity;
        Intrinsics.checkNotNullParameter(scanCodeActivity, "this$0");
        RemoteView remoteView = scanCodeActivity.remoteView;
        if (remoteView == null) {
            return;
        }
        remoteView.onResume();
    }

    public ScanResumeRunnable(ScanCodeActivity scanCodeActivity) {
        this.activity = scanCodeActivity;
    }
}
