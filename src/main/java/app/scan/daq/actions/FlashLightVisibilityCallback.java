/*
 * Keeps the flashlight button's visibility in step with the scanner's light-visibility callback:
 * the button is shown when the callback passes true and hidden when it passes false. The button
 * lives in the activity's viewBinding, so a callback that arrives before the binding is set throws
 * UninitializedPropertyAccessException.
 */
package app.scan.daq.actions;

import android.view.View;

import com.huawei.hms.hmsscankit.OnLightVisibleCallBack;
import com.norvivex.slm.databinding.ActivityScanCodeBinding;
import com.norvivex.slm.ui.scanQRCode.ScanCodeActivity;

import kotlin.jvm.internal.Intrinsics;

public final class FlashLightVisibilityCallback implements OnLightVisibleCallBack {
    public final ScanCodeActivity activity;

    @Override
    public final void onVisibleChanged(boolean visible) {
        ScanCodeActivity scanCodeActivity = this.activity;
        Intrinsics.checkNotNullParameter(scanCodeActivity, "this$0");
        ActivityScanCodeBinding activityScanCodeBinding = scanCodeActivity.viewBinding;
        if (activityScanCodeBinding != null) {
            // A hidden button takes no layout space.
            activityScanCodeBinding.flashLightButton.setVisibility(visible ? View.VISIBLE : View.GONE);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
            throw null;
        }
    }

    public FlashLightVisibilityCallback(ScanCodeActivity scanCodeActivity) {
        this.activity = scanCodeActivity;
    }
}
