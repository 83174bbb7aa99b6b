// Stand-in for XPopup's PopupInfo (not served): the options a popup is shown with. A null flag counts
// as its default.
package com.lxj.xpopup.core;

import android.view.View;

import com.lxj.xpopup.enums.PopupPosition;

public class PopupInfo {
    public Boolean isDismissOnBackPressed = true;
    public Boolean isDismissOnTouchOutside = true;
    public Boolean hasShadowBg = true;
    public Boolean hasBlurBg = false;
    public Boolean autoOpenSoftInput = false;
    public Boolean isMoveUpToKeyboard = true;
    public Boolean enableDrag = true;
    public Boolean isDestroyOnDismiss = false;
    public Boolean hasStatusBar = true;
    public Boolean hasStatusBarShadow = false;
    public Boolean hasNavigationBar = true;
    public Boolean isRequestFocus = true;
    public Boolean isDarkTheme = false;
    public Boolean isViewMode = false;
    /** An attach list closes itself after an item click. */
    public Boolean autoDismiss = true;
    /** A positioned popup is placed at the middle of the window rather than at its anchor. */
    public Boolean positionByWindowCenter = false;
    public Boolean isCoverStatusBar = false;
    public Boolean enableShowWhenAppBackground = false;
    /** Told when the popup shows and dismisses. */
    public com.lxj.xpopup.interfaces.XPopupCallback xPopupCallback;
    public View atView;
    public PopupPosition popupPosition;
    public int offsetX;

    public static boolean on(Boolean flag, boolean defaultValue) {
        return flag == null ? defaultValue : flag;
    }
}
