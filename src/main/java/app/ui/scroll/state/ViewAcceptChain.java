package app.ui.scroll.state;

import app.ui.scroll.appbar.ViewAcceptChecks;

import android.graphics.PointF;
import android.view.View;

/** Chain of view checks: each link defers to the next one, the last link runs the static checks. */
public class ViewAcceptChain {
    public boolean strict = true;
    public ViewAcceptChain next;
    public PointF point;

    /**
     * Only the last link, where next is null, uses its point and strict; earlier links' values are
     * ignored. Links must not form a loop.
     */
    public boolean accepts(View v) {
        if (next != null) {
            return next.accepts(v);
        }
        return ViewAcceptChecks.accepts(v, point, strict);
    }

    public boolean acceptsPoint(View v) {
        if (next != null) {
            return next.acceptsPoint(v);
        }
        return ViewAcceptChecks.acceptsPoint(v, point);
    }
}
