package com.norvivex.slm.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.norvivex.slm.widget.bottom.DialogFillStyleButton;
import com.norvivex.slm.widget.bottom.DialogFrameStyleButton;
import com.mitara.app.view.text.ThemeEditText;

/**
 * 附件重命名对话框视图绑定类
 * ViewBinding generated from XML: dialog_attachment_rename.xml
 */
public final class DialogAttachmentRenameBinding implements ViewBinding {

    /**
     * 根布局（FrameLayout）
     */
    @NonNull
    public final FrameLayout rootLayout;

    @NonNull
    public final DialogFrameStyleButton cancelButton;

    @NonNull
    public final DialogFillStyleButton confirmButton;

    @NonNull
    public final ThemeEditText nameEditText;

    @NonNull
    public final ImageView closeIcon;

    @NonNull
    public final ImageView clearIcon;

    /**
     * cardView and inputField are accepted but kept in no field. btnTips becomes closeIcon and
     * btnDelete becomes clearIcon. Both are ImageView, so passing them in the wrong order still
     * compiles.
     */
    public DialogAttachmentRenameBinding(
            @NonNull FrameLayout root,
            @NonNull DialogFrameStyleButton btnCancel,
            @NonNull DialogFillStyleButton btnSubmit,
            @NonNull CardView cardView,
            @NonNull FrameLayout inputField,
            @NonNull ThemeEditText etName,
            @NonNull ImageView btnTips,
            @NonNull ImageView btnDelete) {
        this.rootLayout = root;
        this.cancelButton = btnCancel;
        this.confirmButton = btnSubmit;
        this.nameEditText = etName;
        this.closeIcon = btnTips;
        this.clearIcon = btnDelete;
    }

    /**
     * 获取根视图
     *
     * @return 根布局FrameLayout
     */
    @Override
    @NonNull
    public View getRoot() {
        // Returns the root argument unchanged.
        return rootLayout;
    }

}
