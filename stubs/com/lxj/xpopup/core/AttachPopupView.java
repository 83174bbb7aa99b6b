// Stand-in for XPopup's AttachPopupView (not served): the content in a PopupWindow just below
// popupInfo.atView (moved right by offsetX); with no atView on screen it shows in the middle instead.
package com.lxj.xpopup.core;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import com.lxj.xpopup.impl.PartShadowPopupView;

public class AttachPopupView extends BasePopupView {
    private PopupWindow window;

    public AttachPopupView(Context context) {
        super(context);
    }

    @Override
    boolean showInHost() {
        View anchor = popupInfo.atView;
        if (anchor == null || anchor.getWindowToken() == null || PopupInfo.on(popupInfo.positionByWindowCenter, false)) {
            return false;
        }
        boolean partShadow = this instanceof PartShadowPopupView;
        setBackgroundColor(partShadow && PopupInfo.on(popupInfo.hasShadowBg, true) ? 0x7F000000 : 0);
        final PopupWindow shown = new PopupWindow(this,
                partShadow ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT,
                partShadow ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT,
                PopupInfo.on(popupInfo.isDismissOnBackPressed, true));
        window = shown;
        shown.setBackgroundDrawable(new ColorDrawable(0));
        shown.setOutsideTouchable(PopupInfo.on(popupInfo.isDismissOnTouchOutside, true));
        shown.setOnDismissListener(() -> {
            if (window == shown) {
                window = null;
                hostClosed();
            }
        });
        setCloseHost(() -> {
            window = null;
            shown.dismiss();
        });
        // The popup always drops below the anchor and is shifted only by offsetX. XPopup shows it
        // above the anchor when there is too little room below.
        shown.showAsDropDown(anchor, popupInfo.offsetX, 0);
        return true;
    }

    @Override
    FrameLayout.LayoutParams implLayoutParams() {
        boolean partShadow = this instanceof PartShadowPopupView;
        return new FrameLayout.LayoutParams(partShadow ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.START);
    }
}
