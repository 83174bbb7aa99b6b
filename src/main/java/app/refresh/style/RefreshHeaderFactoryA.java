package app.refresh.style;

import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.DefaultRefreshHeaderCreator;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;

import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.norvivex.slm.R;
import com.norvivex.slm.base.BaseSmartRefreshBottomPopupView;

/**
 * Shared header creator that gives the layout a transparent background and the regular text color.
 */
public final class RefreshHeaderFactoryA implements DefaultRefreshHeaderCreator {
    public static final RefreshHeaderFactoryA INSTANCE = new RefreshHeaderFactoryA();

    @Override
    public final RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
        int defaultValue = BaseSmartRefreshBottomPopupView.defaultValue;
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(layout, "layout");
        // 17170445 is android.R.color.transparent
        ((SmartRefreshLayout) layout).setPrimaryColorsId(17170445, R.color.smart_refresh_layout_text_color);
        return new ClassicsHeader(context);
    }
}
