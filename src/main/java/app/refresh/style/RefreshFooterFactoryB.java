/*
 * Supplies the default refresh footer for the dialog style. Each call recolors the layout to a
 * transparent primary color with the dialog_smart_refresh_layout_text_color resource, then returns
 * a new classic footer with a short finish duration.
 */
package app.refresh.style;

import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.DefaultRefreshFooterCreator;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;

import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.norvivex.slm.R;

public final class RefreshFooterFactoryB implements DefaultRefreshFooterCreator {
    /**
     * One shared instance is enough, since the creator keeps no state.
     */
    public static final RefreshFooterFactoryB INSTANCE = new RefreshFooterFactoryB();

    @Override
    public final RefreshFooter createRefreshFooter(Context context, RefreshLayout layout) {
        // The layout is cast to SmartRefreshLayout below, so a different RefreshLayout
        // implementation would throw ClassCastException.
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(layout, "layout");
        ((SmartRefreshLayout) layout).setPrimaryColorsId(android.R.color.transparent, R.color.dialog_smart_refresh_layout_text_color);
        ClassicsFooter footer = new ClassicsFooter(context);
        // Sets the footer's finished-state display time to 20.
        footer.setFinishDuration(20);
        return footer;
    }
}
