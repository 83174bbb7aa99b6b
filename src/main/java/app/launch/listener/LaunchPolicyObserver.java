/*
 * Handles the user's answer to the launch policy. On each emitted Boolean it initialises the
 * application's SDKs and stores a true "launch_policy" flag in the default MMKV store. It then
 * replaces the launch screen with the guide screen. The Boolean is cast, but its value never
 * changes the path taken.
 */
package app.launch.listener;

import app.res.ids.CollectionUtils.ViewUtils;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import androidx.lifecycle.Observer;

import com.norvivex.slm.SLMApplication;
import com.norvivex.slm.ui.launch.LaunchActivity;
import com.norvivex.slm.ui.launch.guide.GuideActivity;
import com.tencent.mmkv.MMKV;

public final class LaunchPolicyObserver implements Observer {
    public final LaunchActivity launchActivity;

    public LaunchPolicyObserver(LaunchActivity launchActivity) {
        this.launchActivity = launchActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        LaunchActivity launchActivity = this.launchActivity;
        Boolean bool = (Boolean) obj;
        Intrinsics.checkNotNullParameter(launchActivity, "this$0");
        SLMApplication application = SLMApplication.getInstance();
        SLMApplication.getInstance().initSdks();
        Intrinsics.checkNotNullParameter("launch_policy", "key");
        Intrinsics.checkNotNullParameter("launch_policy", "key");
        // Remember that the launch policy was accepted
        MMKV mmkv = MMKV.defaultMMKV();
        // If defaultMMKV returns null, the flag is not written, but SDK setup and navigation still
        // go ahead.
        if (mmkv != null) {
            mmkv.encode("launch_policy", true);
        }
        // Passing 0 and 0 turns off the transition animation. Finishing afterwards takes the
        // launch activity off the back stack, so Back does not return to it.
        launchActivity.overridePendingTransition(0, 0);
        ViewUtils.startActivity(launchActivity, Reflection.getOrCreateKotlinClass(GuideActivity.class));
        launchActivity.finish();
    }
}
