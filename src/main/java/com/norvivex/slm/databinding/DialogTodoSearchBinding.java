/*
 * Inflates or wraps the dialog_todo_search layout and keeps typed references to its LinearLayout
 * root and its children. Among them are a MemberView, a DialogSelectView, a MultiTypeLayout and
 * two button widgets. inflate builds the tree, bind fetches each child by ID through required and
 * passes the views to the constructor by position, and getRoot returns the root. Several fields
 * share one view, so they stay in step without any copying.
 */
package com.norvivex.slm.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.dorvovio.library.MultiTypeLayout;
import com.norvivex.slm.view.member.MemberView;
import com.norvivex.slm.view.select.DialogSelectView;
import com.norvivex.slm.widget.bottom.DialogFillStyleButton;
import com.norvivex.slm.widget.bottom.DialogFrameStyleButton;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.norvivex.slm.R;

public final class DialogTodoSearchBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final DialogFillStyleButton btnFillStyle;

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final TextView hintText;

    @NonNull
    public final MemberView viewMember;

    @NonNull
    public final MultiTypeLayout multiTypeLayout;

    @NonNull
    public final DialogFrameStyleButton rightButton;

    @NonNull
    public final DialogSelectView selectView;
    @NonNull
    public final DialogFrameStyleButton btnClear;

    @NonNull
    public final DialogFillStyleButton btnConfirm;

    @NonNull
    public final View contentLayout;

    @NonNull
    public final DialogSelectView viewSelect;

    @NonNull
    public final View viewTop;


    /**
     * All fourteen parameters are matched by position only, and several share a type, such as the
     * two DialogFrameStyleButton and the two DialogSelectView parameters. A swap among them
     * compiles silently but exchanges the fields.
     */
    public DialogTodoSearchBinding(@NonNull LinearLayout rootView,
                                   @NonNull DialogFrameStyleButton rightButton,
                                   @NonNull DialogFillStyleButton btnFillStyle,
                                   @NonNull LinearLayout container, @NonNull MultiTypeLayout multiTypeLayout,
                                   @NonNull TextView hintText, @NonNull MemberView viewMember,
                                   @NonNull DialogSelectView selectView, @NonNull TextView textView2,
                                   @NonNull DialogFrameStyleButton btnClear,
                                   @NonNull DialogFillStyleButton btnConfirm,
                                   @NonNull View contentLayout,
                                   @NonNull DialogSelectView viewSelect,
                                   @NonNull View viewTop) {
        this.rootView = rootView;
        this.btnFillStyle = btnFillStyle;
        this.container = container;
        // The field takes textView2, not the hintText parameter. bind passes the hint_text view in
        // both places, so the result is the same view either way.
        this.hintText = textView2;
        this.viewMember = viewMember;
        this.multiTypeLayout = multiTypeLayout;
        this.rightButton = rightButton;
        this.selectView = selectView;
        this.btnClear = btnClear;
        this.btnConfirm = btnConfirm;
        this.contentLayout = contentLayout;
        this.viewSelect = viewSelect;
        this.viewTop = viewTop;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogTodoSearchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent is handed to the inflater only for layout parameters. The root is attached afterwards
     * when attachToParent is true, which then needs a non-null parent.
     */
    @NonNull
    public static DialogTodoSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_todo_search, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogTodoSearchBinding bind(@NonNull View rootView) {
        // btn_clear backs both rightButton and btnClear, btn_confirm backs btnFillStyle and
        // btnConfirm, and view_select backs selectView and viewSelect. contentLayout is typed as
        // View, so a view of any class with ID content_layout passes. The root must be a
        // LinearLayout.
        return new DialogTodoSearchBinding(
                (LinearLayout) rootView,
                required(rootView, R.id.btn_clear),
                required(rootView, R.id.btn_confirm),
                required(rootView, R.id.container),
                required(rootView, R.id.multi_type_layout),
                required(rootView, R.id.hint_text),
                required(rootView, R.id.view_member),
                required(rootView, R.id.view_select),
                required(rootView, R.id.hint_text),
                required(rootView, R.id.btn_clear),
                required(rootView, R.id.btn_confirm),
                required(rootView, R.id.content_layout),
                required(rootView, R.id.view_select),
                required(rootView, R.id.view_top));
    }

    /**
     * A missing child throws NullPointerException naming the resource, so bind fails at the first
     * absent ID in argument order. T comes from the call site, where a view of the wrong class
     * causes ClassCastException.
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
