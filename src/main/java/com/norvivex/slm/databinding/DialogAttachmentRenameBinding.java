/*
 * Gives typed handles on the dialog_attachment_rename layout, whose root is a FrameLayout. inflate
 * builds it and passes the root to bind, which makes eight lookups over seven ids through required
 * and calls the constructor. Two pairs of fields are aliases: nameEditText and edit both come from
 * R.id.edit, and btnCancel is copied from cancelButton once that is set. Views for card_view and
 * input_field must exist with their expected classes for bind to succeed.
 */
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
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.norvivex.slm.R;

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
    public final DialogFillStyleButton btnConfirm;

    /**
     * Filled from R.id.edit, so it is the same ThemeEditText as edit, and reading the text through
     * either field gives the same value.
     */
    @NonNull
    public final ThemeEditText nameEditText;

    @NonNull
    public final ImageView ivCancel;

    @NonNull
    public final ImageView ivClear;
    @NonNull
    public final ThemeEditText edit;
    /**
     * Copied from cancelButton rather than looked up, so both fields are the cancel_button view.
     */
    @NonNull
    public final DialogFrameStyleButton btnCancel;



    /**
     * cardView and inputField are accepted but kept in no field. btnTips becomes ivCancel and
     * btnDelete becomes ivClear. Both are ImageView, so passing them in the wrong order still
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
            @NonNull ImageView btnDelete,
            @NonNull ThemeEditText edit) {
        this.rootLayout = root;
        this.cancelButton = btnCancel;
        this.btnConfirm = btnSubmit;
        this.nameEditText = etName;
        this.ivCancel = btnTips;
        this.ivClear = btnDelete;
        this.edit = edit;
        // Must come after cancelButton is assigned. Reading the final field as this.cancelButton
        // any earlier would not compile under definite-assignment rules.
        this.btnCancel = this.cancelButton;
    }

    /**
     * 获取根视图
     *
     * @return 根布局FrameLayout
     */
    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static DialogAttachmentRenameBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the FrameLayout root gets no layout params from the inflater.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogAttachmentRenameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot false returns the FrameLayout root, which bind casts.
        View root = inflater.inflate(R.layout.dialog_attachment_rename, parent, false);
        // parent must be non-null when the flag is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogAttachmentRenameBinding bind(@NonNull View rootView) {
        // edit is searched at the fifth and eighth lookups. Both return the same first match,
        // producing the nameEditText and edit alias.
        return new DialogAttachmentRenameBinding(
                (FrameLayout) rootView,
                required(rootView, R.id.cancel_button),
                required(rootView, R.id.btn_confirm),
                required(rootView, R.id.card_view),
                required(rootView, R.id.input_field),
                required(rootView, R.id.edit),
                required(rootView, R.id.iv_cancel),
                required(rootView, R.id.iv_clear),
                required(rootView, R.id.edit));
    }

    /**
     * Throws on the first absent id, so partial bindings are never built.
     */
    private static <T extends View> T required(View rootView, int id) {
        T view = rootView.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }
        return view;
    }
}
