// Stand-in for XPopup's PopupPosition (not served): where a popup sits on the screen.
package com.lxj.xpopup.enums;

public enum PopupPosition {
    Left, Right, Top, Bottom
}
