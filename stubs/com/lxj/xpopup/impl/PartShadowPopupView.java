// Stand-in for XPopup's PartShadowPopupView (not served): the content across the screen just below
// popupInfo.atView, the rest of the screen below it shaded.
package com.lxj.xpopup.impl;

import android.content.Context;

import com.lxj.xpopup.core.AttachPopupView;

public class PartShadowPopupView extends AttachPopupView {
    public PartShadowPopupView(Context context) {
        super(context);
    }
}
