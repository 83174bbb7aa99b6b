/*
 * Supplies the default footer for refresh layouts: each call sets the layout's primary colors to a
 * transparent background with the app's refresh text color, then returns a ClassicsFooter whose
 * finished state is held only briefly. The shared INSTANCE can be registered once as the layout's
 * default creator.
 */
package di.component;

import android.content.Context;

import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.DefaultRefreshFooterCreator;
import com.norvivex.slm.R;
import com.norvivex.slm.SLMApplication;

/**
 * @Desc：default footer
 */
public final class FooterCreator implements DefaultRefreshFooterCreator {
    /**
     * One shared instance, since the creator keeps no state.
     */
    public static final FooterCreator INSTANCE = new FooterCreator();

    @Override
    public final RefreshFooter createRefreshFooter(Context context, RefreshLayout layout) {
        SLMApplication application = SLMApplication.getInstance();
        ((SmartRefreshLayout)layout).setPrimaryColorsId(android.R.color.transparent, R.color.smart_refresh_layout_text_color);
        ClassicsFooter footer = new ClassicsFooter(context);
        // Sets the finish duration to 20, which the refresh library reads as milliseconds, so the
        // finished state shows only briefly.
        footer.setFinishDuration(20);
        return footer;
    }
}
