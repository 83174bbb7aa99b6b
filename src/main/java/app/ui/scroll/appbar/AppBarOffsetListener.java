/*
 * Records on a scroll host whether the app bar is fully expanded or fully collapsed whenever its
 * offset changes.
 */
package app.ui.scroll.appbar;

import app.ui.scroll.impl.DefaultScrollHost;
import app.ui.scroll.listener.ScrollHost;

import com.google.android.material.appbar.AppBarLayout;

public final class AppBarOffsetListener implements AppBarLayout.OnOffsetChangedListener {
    public final ScrollHost target;

    public AppBarOffsetListener(ScrollHost target) {
        this.target = target;
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        ScrollHost t = target;
        boolean top = verticalOffset >= 0;
        // With a scroll range of 200, an offset of -200 gives 0, so bottom is true.
        boolean bottom = appBarLayout.getTotalScrollRange() + verticalOffset <= 0;
        // Throws ClassCastException if target is not a DefaultScrollHost.
        DefaultScrollHost host = (DefaultScrollHost) t;
        host.appBarAtTop = top;
        host.appBarAtBottom = bottom;
    }
}
