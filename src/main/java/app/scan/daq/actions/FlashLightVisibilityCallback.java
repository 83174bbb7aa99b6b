package app.scan.daq.actions;

import com.huawei.hms.hmsscankit.OnLightVisibleCallBack;
import com.norvivex.slm.databinding.ActivityScanCodeBinding;
import com.norvivex.slm.ui.scanQRCode.ScanCodeActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * Shows the flashlight button only while the scan kit reports the light control as visible.
 */
public final class FlashLightVisibilityCallback implements OnLightVisibleCallBack {
    public final ScanCodeActivity activity;

    @Override
    public final void onVisibleChanged(boolean z) {
        ScanCodeActivity scanCodeActivity = this.activity;
        ScanCodeActivity.Companion companion = ScanCodeActivity.Companion;
        Intrinsics.checkNotNullParameter(scanCodeActivity, "this$0");
        ActivityScanCodeBinding activityScanCodeBinding = scanCodeActivity.viewBinding;
        if (activityScanCodeBinding != null) {
            // 0 is View.VISIBLE and 8 is View.GONE, so a hidden button takes no layout space.
            activityScanCodeBinding.flashLightButton.setVisibility(z ? 0 : 8);
        } else {
            // Throws if the callback fires before viewBinding was set.
            Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
            throw null;
        }
    }

    public FlashLightVisibilityCallback(ScanCodeActivity scanCodeActivity) {
        this.activity = scanCodeActivity;
    }
}
