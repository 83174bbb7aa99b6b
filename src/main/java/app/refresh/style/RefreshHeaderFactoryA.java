/*
 * Supplies the default refresh header. Each call recolors the layout to a transparent primary
 * color with the smart_refresh_layout_text_color resource, then returns a new classic header.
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

public final class RefreshHeaderFactoryA implements DefaultRefreshHeaderCreator {
    /**
     * One shared instance serves every layout, because the creator holds no fields.
     */
    public static final RefreshHeaderFactoryA INSTANCE = new RefreshHeaderFactoryA();

    @Override
    public final RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
        // The layout is cast to SmartRefreshLayout below, so any other RefreshLayout
        // implementation would raise ClassCastException.
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(layout, "layout");
        ((SmartRefreshLayout) layout).setPrimaryColorsId(android.R.color.transparent, R.color.smart_refresh_layout_text_color);
        // Returns a new header on every call, so layouts never share one view.
        return new ClassicsHeader(context);
    }
}
