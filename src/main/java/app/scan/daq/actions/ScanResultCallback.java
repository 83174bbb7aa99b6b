/*
 * Takes the scanner's decode results and passes the first code's original value to the activity's
 * view model through scanQRCode, pausing the RemoteView first. It returns without pausing or
 * sending anything when the array is null or empty, when the first entry is null, or when its
 * value is empty.
 */
package app.scan.daq.actions;

import android.text.TextUtils;

import com.huawei.hms.hmsscankit.OnResultCallback;
import com.huawei.hms.hmsscankit.RemoteView;
import com.huawei.hms.ml.scan.HmsScan;
import com.norvivex.slm.ui.scanQRCode.ScanCodeActivity;
import com.norvivex.slm.ui.scanQRCode.ScanCodeViewModel;

import kotlin.jvm.internal.Intrinsics;

public final class ScanResultCallback implements OnResultCallback {
    public final ScanCodeActivity activity;

    @Override
    public final void onResult(HmsScan[] hmsScanArr) {
        ScanCodeActivity scanCodeActivity = this.activity;
        Intrinsics.checkNotNullParameter(scanCodeActivity, "this$0");
        if (hmsScanArr == null) {
            return;
        }
        // Only element 0 is used; any further codes in the same result array are ignored.
        if (!(!(hmsScanArr.length == 0)) || hmsScanArr[0] == null || TextUtils.isEmpty(hmsScanArr[0].getOriginalValue())) {
            return;
        }
        String originalValue = hmsScanArr[0].originalValue;
        // The field is read directly and checked again, since the check above went through
        // getOriginalValue.
        boolean valueEmpty = true;
        if (originalValue != null && originalValue.length() != 0) {
            valueEmpty = false;
        }
        if (valueEmpty) {
            return;
        }
        RemoteView remoteView = scanCodeActivity.remoteView;
        if (remoteView != null) {
            remoteView.onPause();
        }
        ScanCodeViewModel viewModel = scanCodeActivity.getViewModel();
        Intrinsics.checkNotNullExpressionValue(originalValue, "data");
        viewModel.scanQRCode(originalValue);
    }

    public ScanResultCallback(ScanCodeActivity scanCodeActivity) {
        this.activity = scanCodeActivity;
    }
}
