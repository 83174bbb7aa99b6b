/*
 * Toggles the scanner's flashlight from a button. It reads the light status from the activity's
 * RemoteView and calls switchLight. If the light was on, the button icon is set to the off image;
 * otherwise it is set to the on image. A missing RemoteView skips the switch, but the icon still
 * changes. A null viewBinding throws UninitializedPropertyAccessException.
 */
package app.scan.daq.actions;

import android.view.View;

import com.huawei.hms.hmsscankit.RemoteView;
import com.norvivex.slm.R;
import com.norvivex.slm.databinding.ActivityScanCodeBinding;
import com.norvivex.slm.ui.scanQRCode.ScanCodeActivity;

import kotlin.jvm.internal.Intrinsics;

public final class FlashLightClickListener implements View.OnClickListener {
    public final ScanCodeActivity activity;

    @Override
    public final void onClick(View view) {
        ScanCodeActivity scanCodeActivity = this.activity;
        Intrinsics.checkNotNullParameter(scanCodeActivity, "this$0");
        RemoteView remoteView = scanCodeActivity.remoteView;
        // A null RemoteView yields null, which is not TRUE, so that case falls through to the
        // turn-on branch below.
        if (Intrinsics.areEqual(remoteView == null ? null : Boolean.valueOf(remoteView.getLightStatus()), Boolean.TRUE)) {
            RemoteView remoteView2 = scanCodeActivity.remoteView;
            if (remoteView2 != null) {
                remoteView2.switchLight();
            }
            ActivityScanCodeBinding activityScanCodeBinding = scanCodeActivity.viewBinding;
            if (activityScanCodeBinding != null) {
                activityScanCodeBinding.flashLightButton.setImageResource(R.drawable.scankit_flashlight_off);
                // Returning here keeps the turn-on code below from running right after the light
                // was switched off.
                return;
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
                throw null;
            }
        }
        RemoteView remoteView3 = scanCodeActivity.remoteView;
        if (remoteView3 != null) {
            remoteView3.switchLight();
        }
        ActivityScanCodeBinding activityScanCodeBinding2 = scanCodeActivity.viewBinding;
        if (activityScanCodeBinding2 != null) {
            activityScanCodeBinding2.flashLightButton.setImageResource(R.drawable.scankit_flashlight_on);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
            throw null;
        }
    }

    public FlashLightClickListener(ScanCodeActivity scanCodeActivity) {
        this.activity = scanCodeActivity;
    }
}
