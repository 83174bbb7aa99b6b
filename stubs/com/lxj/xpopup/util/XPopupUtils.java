// Stand-in for XPopup's XPopupUtils (not served): the layout direction and the width of the app window.
package com.lxj.xpopup.util;

import android.content.Context;
import android.view.View;

public class XPopupUtils {
    public static boolean isLayoutRtl(Context context) {
        return context.getResources().getConfiguration().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
    }

    public static int getAppWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
