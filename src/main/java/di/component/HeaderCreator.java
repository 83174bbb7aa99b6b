/*
 * Supplies the default header for refresh layouts: each call sets the layout's primary colors to a
 * transparent background with the app's refresh text color, then returns a new ClassicsHeader for
 * the given context. The shared INSTANCE holds no state and can serve as the default creator.
 */
package di.component;

import android.content.Context;

import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.DefaultRefreshHeaderCreator;
import com.norvivex.slm.R;
import com.norvivex.slm.SLMApplication;

/**
 * @Desc：default header
 */
public final class HeaderCreator implements DefaultRefreshHeaderCreator {
    public static final HeaderCreator INSTANCE = new HeaderCreator();

    @Override
    public final RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
        SLMApplication application = SLMApplication.getInstance();
        ((SmartRefreshLayout)layout).setPrimaryColorsId(android.R.color.transparent, R.color.smart_refresh_layout_text_color);
        return new ClassicsHeader(context);
    }
}
