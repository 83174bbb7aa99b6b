/*
 * Supplies the default footer for refresh layouts. Each call recolors the layout to a transparent
 * primary color with the smart_refresh_layout_text_color resource, then returns a new classic
 * footer with a short finish duration.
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

public final class RefreshFooterFactoryA implements DefaultRefreshFooterCreator {
    /**
     * A single shared instance is enough, because the creator holds no fields.
     */
    public static final RefreshFooterFactoryA INSTANCE = new RefreshFooterFactoryA();

    @Override
    public final RefreshFooter createRefreshFooter(Context context, RefreshLayout layout) {
        // The layout is cast to SmartRefreshLayout below, so any other RefreshLayout
        // implementation would raise ClassCastException.
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(layout, "layout");
        ((SmartRefreshLayout) layout).setPrimaryColorsId(android.R.color.transparent, R.color.smart_refresh_layout_text_color);
        ClassicsFooter footer = new ClassicsFooter(context);
        // Sets how long the footer shows its finished state to 20.
        footer.setFinishDuration(20);
        return footer;
    }
}
