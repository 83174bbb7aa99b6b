// Stand-in for XPopup's BottomPopupView (not served): the content across the bottom of the screen.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

public class BottomPopupView extends BasePopupView {
    public BottomPopupView(Context context) {
        super(context);
    }

    /** The content sits in a vertical LinearLayout, as in XPopup's drag container (SmartDragLayout), whose layout params it may set. */
    @Override
    void addImplView(View impl) {
        LinearLayout container = new LinearLayout(getContext());
        container.setOrientation(LinearLayout.VERTICAL);
        // content that fills the height (e.g. the pickers' lists) gets the window's height
        boolean fill = impl.getLayoutParams() != null && impl.getLayoutParams().height == ViewGroup.LayoutParams.MATCH_PARENT;
        container.addView(impl, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                fill ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT));
        FrameLayout.LayoutParams params = implLayoutParams();
        if (fill) params.height = ViewGroup.LayoutParams.MATCH_PARENT;
        addView(container, params);
    }

    @Override
    FrameLayout.LayoutParams implLayoutParams() {
        return new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM);
    }
}
