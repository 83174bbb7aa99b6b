// Stand-in for XPopup's AttachListPopupView (not served): a list of texts (with their icons) below the
// anchor view; a tap on one tells the OnSelectListener its position and text and closes the list. The
// two layout ids are taken but the list is always built in code.
package com.lxj.xpopup.impl;

import com.lxj.xpopup.core.PopupInfo;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lxj.xpopup.core.AttachPopupView;
import com.lxj.xpopup.interfaces.OnSelectListener;

public class AttachListPopupView extends AttachPopupView {
    private String[] data = new String[0];
    private int[] iconIds;
    private int contentGravity = Gravity.CENTER;
    private OnSelectListener selectListener;

    /**
     * Both layout ids are ignored in this stub, whereas XPopup's AttachListPopupView uses
     * bindLayoutId and bindItemLayoutId, when they are not 0, in place of its default list and
     * item layouts.
     */
    public AttachListPopupView(Context context, int bindLayoutId, int bindItemLayoutId) {
        super(context);
    }

    public AttachListPopupView setStringData(String[] data, int[] iconIds) {
        this.data = data != null ? data : new String[0];
        this.iconIds = iconIds;
        return this;
    }

    public AttachListPopupView setContentGravity(int gravity) {
        this.contentGravity = gravity;
        return this;
    }

    public AttachListPopupView setOnSelectListener(OnSelectListener listener) {
        this.selectListener = listener;
        return this;
    }

    @Override
    protected View createDefaultContent() {
        LinearLayout list = new LinearLayout(getContext());
        list.setOrientation(LinearLayout.VERTICAL);
        list.setBackgroundColor(0xFFFFFFFF);
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < data.length; i++) {
            final int position = i;
            TextView item = new TextView(getContext());
            item.setText(data[i]);
            item.setGravity(contentGravity | Gravity.CENTER_VERTICAL);
            item.setPadding(padding * 2, padding, padding * 2, padding);
            if (iconIds != null && i < iconIds.length && iconIds[i] != 0) {
                item.setCompoundDrawablesRelativeWithIntrinsicBounds(iconIds[i], 0, 0, 0);
                item.setCompoundDrawablePadding(padding);
            }
            item.setOnClickListener(v -> {
                if (selectListener != null) {
                    selectListener.onSelect(position, data[position]);
                }
                if (PopupInfo.on(popupInfo.autoDismiss, true)) dismiss();
            });
            list.addView(item);
        }
        return list;
    }
}
