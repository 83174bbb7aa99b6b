/*
 * Supplies the default refresh header for the dialog style. Each call recolors the layout to a
 * transparent primary color with the dialog_smart_refresh_layout_text_color resource, then returns
 * a new classic header.
 */
package app.refresh.style;

import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.DefaultRefreshHeaderCreator;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;

import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.norvivex.slm.R;

public final class RefreshHeaderFactoryB implements DefaultRefreshHeaderCreator {
    /**
     * A single instance is enough, since the creator keeps no state.
     */
    public static final RefreshHeaderFactoryB INSTANCE = new RefreshHeaderFactoryB();

    @Override
    public final RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
        // The layout is cast to SmartRefreshLayout below, so another RefreshLayout implementation
        // would throw ClassCastException.
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(layout, "layout");
        ((SmartRefreshLayout) layout).setPrimaryColorsId(android.R.color.transparent, R.color.dialog_smart_refresh_layout_text_color);
        // Returns a fresh header each time, so no two layouts share a view.
        return new ClassicsHeader(context);
    }
}
